/*
 * Holds the Facebook live-capture options, under the "_facebook" prefix and typed as
 * PiFacebookOption, as a view model obtained through the application.
 */
package com.pi.pilot.go.ui.control2.live.facebook

import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.go.ui.control2.live2.common.LiveCaptureOptions
import com.pi.pilot.osc2.options.PiFacebookOption

class FacebookOptionStore : LiveCaptureOptions<PiFacebookOption>(
    "_facebook",
    PiFacebookOption::class.java
) {
    companion object {
        val TAG = FacebookOptionStore::class.java.simpleName
        /**
         * Each call asks ViewModelHelper for the store tied to the application instance, so the
         * fragment and view model here reach it without keeping a reference.
         */
        fun getInstance(): FacebookOptionStore {
            return ViewModelHelper.createAppViewModel(
                PilotGoApplication.instance,
                FacebookOptionStore::class.java
            )
        }
    }
}
