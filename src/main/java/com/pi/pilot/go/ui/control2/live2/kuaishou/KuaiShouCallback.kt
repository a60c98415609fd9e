package com.pi.pilot.go.ui.control2.live2.kuaishou

import app.image.base.BackPressHandler

// Callbacks of the Kuaishou live platform view.
interface KuaiShouCallback : BackPressHandler {
    fun onStart()
    /**
     * Reports a failure with its message; the url may be null.
     */
    fun onError(message :String, url: String?)
    fun onFinish()

    fun showLogoutDialog()
}
