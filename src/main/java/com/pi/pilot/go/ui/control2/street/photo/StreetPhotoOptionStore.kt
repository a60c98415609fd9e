/*
 * Holds the street-photo options as a ProParams keyed by "_stp" with PiStreetPhotoOption as its
 * type. getInstance obtains it through ViewModelHelper.createAppViewModel against the application
 * instance, and the top fragment reads and observes its liveData.
 */
package com.pi.pilot.go.ui.control2.street.photo

import app.camera.options.ProParams
import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.osc2.options.PiStreetPhotoOption

open class StreetPhotoOptionStore : ProParams<PiStreetPhotoOption>("_stp", PiStreetPhotoOption::class.java) {
    companion object {
        private val tag = StreetPhotoOptionStore::class.java.simpleName

        fun getInstance(): StreetPhotoOptionStore =
            ViewModelHelper.createAppViewModel(PilotGoApplication.instance, StreetPhotoOptionStore::class.java) as StreetPhotoOptionStore
    }
}
