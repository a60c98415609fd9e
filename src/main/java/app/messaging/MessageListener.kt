package app.messaging

import app.live.view.LiveCaptureView

/**
 * Adds showing message text and dismissing to the live capture view contract.
 */
interface MessageListener : LiveCaptureView {

    fun showMessage(message: String)

    fun dismiss()
}
