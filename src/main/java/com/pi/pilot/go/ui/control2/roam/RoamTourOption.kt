/*
 * Ties the "_tour" key to the PiRoamOption type through ProParams, and exposes an instance created
 * through ViewModelHelper with the application object.
 */
package com.pi.pilot.go.ui.control2.roam

import app.camera.options.ProParams
import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.osc2.options.PiRoamOption

open class RoamTourOption : ProParams<PiRoamOption>("_tour", PiRoamOption::class.java) {
    companion object {
        @JvmField
        val TAG = RoamTourOption::class.java.simpleName
        /**
         * Each read calls createAppViewModel again, and the cast assumes its result is a
         * RoamTourOption.
         */
        val instance: RoamTourOption
            get() = ViewModelHelper.createAppViewModel(
                PilotGoApplication.instance,
                RoamTourOption::class.java
            ) as RoamTourOption
    }
}
