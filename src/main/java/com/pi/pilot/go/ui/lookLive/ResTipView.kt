/*
 * Screen contract for showing a message from a string resource id.
 */
package com.pi.pilot.go.ui.lookLive

import app.image.base.BackPressHandler

interface ResTipView : BackPressHandler {
    fun showMessage(textRes: Int)
}
