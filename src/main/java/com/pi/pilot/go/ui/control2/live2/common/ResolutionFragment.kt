/*
 * Shows the resolution and fps panels in the first two slots for a live mode, and an aspect-ratio
 * panel in the third only when the capture type is "screen". Every option-model emission redraws
 * these panels, and observers left from an earlier onStart are removed first so each emission is
 * handled once.
 */
package com.pi.pilot.go.ui.control2.live2.common

import app.camera.control.TripleFragment
import com.pi.pi8895.R
import com.pi.pilot.open.annotation.LiveCaptureMode

class ResolutionFragment(@LiveCaptureMode val mode: String) : TripleFragment() {

    override fun onStart() {
        super.onStart()

        getOptionModel(mode)?.liveData?.removeObservers(this)
        getOptionModel(mode)?.liveData?.observe(this) {
            var title = getString(R.string.comm_video_resolution)
            showOptionDialog(
                mode,
                "definition",
                title,
                R.id.layout_first
            )
            title = getString(R.string.view_export_fps)
            showOptionDialog(
                mode,
                "fps",
                title,
                R.id.layout_second,
                true
            )
            if (getCaptureType(mode) == "screen") {
                title = getString(R.string.frame_ratio)
                showOptionDialog(
                    mode,
                    "aspectRatio",
                    title,
                    R.id.layout_third,
                    true
                )
            }
        }
    }
}
