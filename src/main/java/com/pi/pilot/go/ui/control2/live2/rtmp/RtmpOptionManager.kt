/*
 * Holds the RTMP live options as one manager built on LiveCaptureOptions, using the "_rtmp" prefix
 * and the PiRtmpOption type.
 */
package com.pi.pilot.go.ui.control2.live2.rtmp

import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.go.ui.control2.live2.common.LiveCaptureOptions
import com.pi.pilot.osc2.options.PiRtmpOption

class RtmpOptionManager : LiveCaptureOptions<PiRtmpOption>("_rtmp", PiRtmpOption::class.java) {
    companion object {
        @JvmField
        val TAG101 = RtmpOptionManager::class.java.simpleName
        /**
         * Every screen in this package reaches the RTMP options through this call, reading
         * liveData and writing with saveOption.
         */
        fun getInstance(): RtmpOptionManager = ViewModelHelper.createAppViewModel(
            PilotGoApplication.instance,
            RtmpOptionManager::class.java
        )
    }
}
