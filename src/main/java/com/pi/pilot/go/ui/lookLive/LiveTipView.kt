/*
 * Screen contract for showing a text tip, with back handling.
 */
package com.pi.pilot.go.ui.lookLive

import app.image.base.BackPressHandler

interface LiveTipView : BackPressHandler {
    fun showTip(tip: String)
}
