/*
 * Actions the Kwai live setup view model calls on its screen, plus back-press handling.
 */
package com.pi.pilot.go.ui.control2.live.kuaishou

import app.image.base.BackPressHandler

interface KwaiLiveView : BackPressHandler {
    fun showFaceVerifyDialog(message: String, url: String?)

    fun openLiveCamera()

    fun close()

}
