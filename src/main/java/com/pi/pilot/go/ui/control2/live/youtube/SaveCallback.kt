/*
 * When an option save ends, switches capture mode to YouTube and refreshes the view model, but
 * only if nextStep is true.
 */
package com.pi.pilot.go.ui.control2.live.youtube

import app.camera.control.OptionDataModel
import app.capture.ui.postCaptureMode

internal class SaveCallback(private val nextStep : Boolean, private val model: SetPlatformYouTubeViewModel) : OptionDataModel.OptionCallback {
    override fun onEnd() {
        if(nextStep){
            postCaptureMode("_youTube")
            model.refreshView()
        }
    }
}
