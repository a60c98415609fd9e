/*
 * Ties the "_itp" option group to PiIntervalOption through ProParams and exposes one instance,
 * created with ViewModelHelper against the application, which IntervalTopFragment observes for the
 * current interval.
 */
package com.pi.pilot.go.ui.control2.camera.photos.interval

import app.camera.options.ProParams
import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.osc2.options.PiIntervalOption

class IntervalOptionViewModel : ProParams<PiIntervalOption>("_itp", PiIntervalOption::class.java) {
    companion object {
        private val TAG = IntervalOptionViewModel::class.java.getSimpleName()
        fun getInstance(): IntervalOptionViewModel {
            return ViewModelHelper.createAppViewModel(
                PilotGoApplication.instance,
                IntervalOptionViewModel::class.java
            )
        }
    }
}
