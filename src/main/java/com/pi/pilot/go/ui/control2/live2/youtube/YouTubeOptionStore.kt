/*
 * Keeps the YouTube live options under the "_youTube" prefix as PiYouTubeOption. instance does not
 * cache the store in a field; each read asks ViewModelHelper.createAppViewModel for it, using the
 * application instance.
 */
package com.pi.pilot.go.ui.control2.live2.youtube

import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.go.ui.control2.live2.common.LiveCaptureOptions
import com.pi.pilot.osc2.options.PiYouTubeOption

class YouTubeOptionStore : LiveCaptureOptions<PiYouTubeOption>("_youTube", PiYouTubeOption::class.java) {
    companion object {
        private val TAG = YouTubeOptionStore::class.java.simpleName
        val instance: YouTubeOptionStore
            get() {
                return ViewModelHelper.createAppViewModel(
                    PilotGoApplication.instance,
                    YouTubeOptionStore::class.java
                )
            }
    }
}
