/*
 * Keeps PiPhotoOption settings through ProParams, which is built with the "_np" key and the option
 * class.
 */
package com.pi.pilot.go.ui.control2.camera.photos.photo

import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.osc2.options.PiPhotoOption
import app.camera.options.ProParams

open class PhotoOptionStore : ProParams<PiPhotoOption>("_np",
     PiPhotoOption::class.java) {
    companion object {
        private val TAG = PhotoOptionStore::class.java.simpleName
        fun getInstance() : PhotoOptionStore {
            // Obtained from ViewModelHelper.createAppViewModel with the application object, not
            // constructed directly.
            return ViewModelHelper.createAppViewModel(
                PilotGoApplication.instance, PhotoOptionStore::class.java)
        }
    }
}
