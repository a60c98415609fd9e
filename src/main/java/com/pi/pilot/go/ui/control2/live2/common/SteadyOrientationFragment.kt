/*
 * Shows a single steady-orientation panel in the first slot for a live mode, redrawn on each
 * option-model emission after clearing observers left from a previous onStart.
 */
package com.pi.pilot.go.ui.control2.live2.common

import app.camera.control.TripleFragment
import com.pi.pi8895.R
import com.pi.pilot.open.annotation.LiveCaptureMode

class SteadyOrientationFragment(@LiveCaptureMode val mode: String) : TripleFragment() {

    override fun onStart() {
        super.onStart()

        val liveData = getOptionModel(mode)?.liveData
        liveData?.removeObservers(this)
        liveData?.observe(this) {
            val title = getString(R.string.common_steady)
            showOptionDialog(
                mode,
                "steadyOrientation",
                title,
                R.id.layout_first
            )
        }
    }
}
