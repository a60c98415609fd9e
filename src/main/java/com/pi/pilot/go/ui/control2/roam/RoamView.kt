/*
 * Callbacks a roam screen implements to receive preview streams, calibration-reset and size-limit
 * updates, and stop-tour prompts, on top of FrameListener.
 */
package com.pi.pilot.go.ui.control2.roam

import app.camera.control.FrameListener
import java.io.InputStream

interface RoamView : FrameListener {
    fun showPreview(inputStream: InputStream?)
    fun onCalibrationReset()
    fun showSizeLimits(height: String, minHeight: String, maxHeight: String)
    fun showStopTourDialog(shouldExit: Boolean)
    fun onLastFile()
}
