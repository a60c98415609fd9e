/*
 * Extends FrameListener with notices for camera side changes, deferred work, capture failure and
 * refresh.
 */
package app.capture.ui

import app.camera.control.FrameListener

internal interface CaptureCallback : FrameListener {
    fun onBackCameraChanged(back: Boolean)
    fun runWhenReady(runnable: Runnable?)
    fun onCaptureFailed(errorMessage: String)
    fun onRefresh()
}
