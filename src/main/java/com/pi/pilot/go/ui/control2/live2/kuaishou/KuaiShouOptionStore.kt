/*
 * Keeps the Kuaishou live capture options under the "_kuaiShou" prefix as PiKuaiShouOption values,
 * typed through the LiveCaptureOptions base.
 */
package com.pi.pilot.go.ui.control2.live2.kuaishou

import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.go.ui.control2.live2.common.LiveCaptureOptions
import com.pi.pilot.osc2.options.PiKuaiShouOption

// Kuaishou live options, obtained through ViewModelHelper with the application.
class KuaiShouOptionStore : LiveCaptureOptions<PiKuaiShouOption>(
    "_kuaiShou",
    PiKuaiShouOption::class.java
) {
    companion object {
        private val TAG = KuaiShouOptionStore::class.java.simpleName
        fun getInstance() : KuaiShouOptionStore{
            // Asks ViewModelHelper for an application-scoped view model of this class and casts
            // the result; the cast throws if the helper returns another type.
            return ViewModelHelper.createAppViewModel(PilotGoApplication.instance, KuaiShouOptionStore::class.java) as KuaiShouOptionStore
        }
    }

}
