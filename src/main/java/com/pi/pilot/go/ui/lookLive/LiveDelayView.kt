/*
 * Screen contract for enabling or disabling the delay, with back handling.
 */
package com.pi.pilot.go.ui.lookLive

import app.image.base.BackPressHandler

interface LiveDelayView : BackPressHandler {

    fun setDelayEnabled(isDelay: Boolean)
}
