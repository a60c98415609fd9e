package app.live.kwai

import app.events.PlatformListener

/**
 * The Kwai live-platform screen as its view model sees it: log out, face verification, cover
 * picking and errors.
 */
interface PlatformViewHandler : PlatformListener {

    fun showLogoutDialog()

    /**
     * redirectUrl opens the Kwai app to verify the user's face.
     */
    fun showVerifyDialog(fullMsg: String, redirectUrl: String?)

    fun pickImage()

    fun showErrorDialog(msg: String)
}
