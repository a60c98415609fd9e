/*
 * Holds street-video options as PiStreetVideoOption under the "_stv" key. getInstance obtains it
 * through ViewModelHelper.createAppViewModel with the application instance rather than an activity
 * or fragment owner.
 */
package com.pi.pilot.go.ui.control2.street.video

import app.camera.options.ProParams
import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.osc2.options.PiStreetVideoOption

open class StreetVideoDataModel : ProParams<PiStreetVideoOption>("_stv", PiStreetVideoOption::class.java) {

  companion object {
    private val TAG = StreetVideoDataModel::class.java.simpleName
    fun getInstance(): StreetVideoDataModel {
      return ViewModelHelper.createAppViewModel(
        PilotGoApplication.instance,
        StreetVideoDataModel::class.java
      )
    }
  }

}
