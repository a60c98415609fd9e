/*
 * Extends LiveCaptureView with onDone for completion and onError carrying a failure message.
 */
package messaging

import app.live.view.LiveCaptureView

interface MessageCallback : LiveCaptureView {
    fun onDone()
    fun onError(message: String)
}
