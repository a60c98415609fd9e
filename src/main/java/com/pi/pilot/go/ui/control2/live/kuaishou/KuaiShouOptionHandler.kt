/*
 * Binds the generic LiveCaptureOptions to PiKuaiShouOption under the "_kuaiShou" prefix.
 * SetPlatformKwaiViewModel reaches it through getInstance to save the push URL option.
 */
package com.pi.pilot.go.ui.control2.live.kuaishou

import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.go.ui.control2.live2.common.LiveCaptureOptions
import com.pi.pilot.osc2.options.PiKuaiShouOption

class KuaiShouOptionHandler : LiveCaptureOptions<PiKuaiShouOption>(
    "_kuaiShou", PiKuaiShouOption::class.java
) {
    companion object {
        private val TAG: String = KuaiShouOptionHandler::class.java.simpleName
        /**
         * Builds the instance through ViewModelHelper.createAppViewModel with the application
         * object rather than with a screen.
         */
        fun getInstance(): KuaiShouOptionHandler =
            ViewModelHelper.createAppViewModel(
                PilotGoApplication.instance, KuaiShouOptionHandler::class.java
            )
    }
}
