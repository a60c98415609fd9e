/*
 * Holds the slow-motion capture options as a ProParams of PiSlowMotionOption under the "_smv" key;
 * getInstance obtains it through ViewModelHelper.createAppViewModel with the application instance,
 * not a caller's own ViewModelStoreOwner.
 */
package com.pi.pilot.go.ui.control2.camera.videos.slowmotion

import app.camera.options.ProParams
import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.osc2.options.PiSlowMotionOption

open class SlowMotionDataModel : ProParams<PiSlowMotionOption>("_smv", PiSlowMotionOption::class.java) {
    companion object {
        fun getInstance(): SlowMotionDataModel {
            return ViewModelHelper.createAppViewModel(PilotGoApplication.instance, SlowMotionDataModel::class.java)
        }
        val TAG = SlowMotionDataModel::class.java.simpleName
    }
}
