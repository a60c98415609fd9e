/*
 * Contract for a live capture screen covering loading display, capture enabling, error dialogs and
 * back-state changes.
 */
package app.live.view

import app.image.base.BackPressHandler

interface LiveCaptureView : BackPressHandler {

    fun showLoading()
    fun dismissLoading()

    fun setCaptureEnabled(enable: Boolean)

    @Deprecated("use showNoNetworkAndRetryDialog")
    fun showNoNetworkDialog()

    fun onBackStateChanged(isBack: Boolean)
}
