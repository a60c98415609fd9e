/*
 * Contract that BaseConnectViewModel uses to show connection tips and to query connection state.
 */
package com.pi.pilot.go.ui.home

import app.image.base.BackPressHandler

interface ConnectView : BackPressHandler {
    fun showTip(tip: String)
    fun isConnected(): Boolean
}
