package com.pi.pilot.go.ui.home

import app.image.base.ActivityHost

/**
 * The calls the connect view model makes for tips and connection state.
 */
interface ConnectView : ActivityHost {
    fun showTip(tip: String)
    fun isConnected(): Boolean
}
