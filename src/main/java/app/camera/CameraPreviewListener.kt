/*
 * Combines the dialog callback and camera tip view contracts and adds preview hooks: per-frame
 * data with size and timestamp, several warning and message dialogs, and video loading by URL.
 */
package app.camera

import app.ui.base.DialogCallback
import com.pi.pilot.go.ui.control.camera.CameraTipView

interface CameraPreviewListener : DialogCallback, CameraTipView {

    fun onFrameAvailable(frameData: Long, width: Int, height: Int, timestamp: Long)

    fun showNoInternetDialog()

    fun showHeatWarningDialog()

    fun showStopLiveDialog(isBackCamera: Boolean)

    fun hidePro()

    fun showIcon(iconPrompt: Int?)

    fun showMessageDialog(text: String)

    fun showError(text: String)

    fun showDialog(title: String, message: String)

    fun loadVideo(url: String)
}
