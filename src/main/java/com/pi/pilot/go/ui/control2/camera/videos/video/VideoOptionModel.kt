/*
 * Declares the video option model: a ProParams for PiVideoOption with the key "video".
 * VideoTopFragment gets it through getInstance, which uses the application instance, and observes
 * its liveData.
 */
package com.pi.pilot.go.ui.control2.camera.videos.video

import com.pi.pilot.go.PilotGoApplication
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper
import com.pi.pilot.osc2.options.PiVideoOption
import app.camera.options.ProParams

open class VideoOptionModel: ProParams<PiVideoOption>("video", PiVideoOption::class.java) {
    companion object {
        private val TAG = VideoOptionModel::class.java.simpleName
        fun getInstance(): VideoOptionModel {
            return ViewModelHelper.createAppViewModel(PilotGoApplication.instance, VideoOptionModel::class.java)
        }
    }
}
