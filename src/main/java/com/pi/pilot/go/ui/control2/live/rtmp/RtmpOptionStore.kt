/*
 * Keeps the live RTMP options under the "_rtmp" prefix through LiveCaptureOptions and hands out
 * the store as an app-level view model.
 */
package com.pi.pilot.go.ui.control2.live.rtmp

import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.go.ui.control2.live2.common.LiveCaptureOptions
import com.pi.pilot.osc2.options.PiRtmpOption

class RtmpOptionStore : LiveCaptureOptions<PiRtmpOption>("_rtmp", PiRtmpOption::class.java) {

    companion object {
        val tag: String = RtmpOptionStore::class.java.simpleName

        fun getInstance(): RtmpOptionStore {
            // Screens reach the store only through this call, which builds or fetches the store
            // via ViewModelHelper against the application.
            val viewModelWithFactory = ViewModelHelper.createAppViewModel(PilotGoApplication.instance, RtmpOptionStore::class.java)
            return viewModelWithFactory as RtmpOptionStore
        }
    }
}
