/*
 * An option-save callback that, only when the save was started to go live, posts the Facebook
 * capture mode and refreshes the view model once saving ends.
 */
package com.pi.pilot.go.ui.control2.live.facebook

import app.capture.ui.postCaptureMode
import app.camera.control.OptionDataModel

class LiveStartCallback(
    private val isLive: Boolean,
    private val viewModel: SetPlatformFacebookViewModel
) :
    OptionDataModel.OptionCallback {
    override fun onEnd() {
        if (isLive) {
            postCaptureMode("_facebook")
            viewModel.refreshView()
        }
    }
}
