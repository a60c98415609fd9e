/*
 * Binds a LiveCaptureOptions store to the "_facebook" prefix and the PiFacebookOption type, so the
 * Facebook screens read its liveData and write single keys through it.
 */
package com.pi.pilot.go.ui.control2.live2.facebook

import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.go.ui.control2.live2.common.LiveCaptureOptions
import com.pi.pilot.osc2.options.PiFacebookOption

class FacebookOptionStore : LiveCaptureOptions<PiFacebookOption>(
    "_facebook",
    PiFacebookOption::class.java
) {
    companion object {
        private val TAG: String =
            FacebookOptionStore::class.java.getSimpleName()
        /**
         * Each read calls ViewModelHelper.createAppViewModel with the application instance, so
         * what comes back depends on that helper rather than on a field here.
         */
        val instance: FacebookOptionStore
            get() {
                return ViewModelHelper.createAppViewModel(
                    PilotGoApplication.instance,
                    FacebookOptionStore::class.java
                )
            }
    }
}
