/*
 * Holds the fisheye option under the "_nv_u" key through ProParams. getInstance builds it with
 * ViewModelHelper and the application instance, so callers such as the top fragment observe its
 * live data.
 */
package com.pi.pilot.go.ui.control2.camera.videos.fisheye

import app.camera.options.ProParams
import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.osc2.options.PiFisheyeOption

open class FisheyeViewModel : ProParams<PiFisheyeOption>("_nv_u", PiFisheyeOption::class.java) {

    companion object {
        private val TAG = FisheyeViewModel::class.java.simpleName

        fun getInstance(
        ): FisheyeViewModel {
            return ViewModelHelper.createAppViewModel(
                PilotGoApplication.instance,
                FisheyeViewModel::class.java
            )
        }
    }
}
