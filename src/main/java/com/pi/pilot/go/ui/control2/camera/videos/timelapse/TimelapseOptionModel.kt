/*
 * Declares the timelapse option model: a ProParams for PiTimelapseOption with the key "_tlv".
 * getInstance gets it from ViewModelHelper.createAppViewModel using the application instance
 * instead of building it with the constructor.
 */
package com.pi.pilot.go.ui.control2.camera.videos.timelapse

import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.osc2.options.PiTimelapseOption
import app.camera.options.ProParams

open class TimelapseOptionModel : ProParams<PiTimelapseOption>("_tlv", PiTimelapseOption::class.java) {
    companion object {
        private val TAG = TimelapseOptionModel::class.java.simpleName
        fun getInstance(): TimelapseOptionModel {
            return ViewModelHelper.createAppViewModel(PilotGoApplication.instance, TimelapseOptionModel::class.java)
        }
    }
}
