/*
 * Holds the self-stream options as a PiSelfOption under the "_self" prefix, and every screen in
 * this package reads and writes options through it. getInstance obtains it from
 * ViewModelHelper.createAppViewModel using the application instance rather than any activity.
 */
package com.pi.pilot.go.ui.control2.live.self

import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.go.ui.control2.live2.common.LiveCaptureOptions
import com.pi.pilot.osc2.options.PiSelfOption

class SelfOptionViewModel :
    LiveCaptureOptions<PiSelfOption>("_self", PiSelfOption::class.java) {

    companion object SelfOptionCompanion {
        val TAG: String = SelfOptionViewModel::class.java.getSimpleName()
        fun getInstance(): SelfOptionViewModel {
            return ViewModelHelper.createAppViewModel(
                PilotGoApplication.instance,
                SelfOptionViewModel::class.java
            )
        }
    }
}
