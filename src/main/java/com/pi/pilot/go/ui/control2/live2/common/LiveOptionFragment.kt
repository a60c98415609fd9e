/*
 * Shows the AI mode option list whenever the capture mode's option data changes. Earlier observers
 * owned by this fragment are removed first, so repeated onStart calls don't stack them.
 */
package com.pi.pilot.go.ui.control2.live2.common

import com.pi.pi8895.R
import com.pi.pilot.open.annotation.LiveCaptureMode
import app.camera.control.TripleFragment

class LiveOptionFragment(@LiveCaptureMode val captureMode: String) : TripleFragment() {
    override fun onStart() {
        super.onStart()
        getOptionModel(captureMode)?.liveData?.removeObservers(this)
        getOptionModel(captureMode)?.liveData?.observe(this) { o ->
            showOptionDialog(captureMode, "aiMode", getString(R.string.live_option_ai), R.id.layout_first)
        }
    }
}
