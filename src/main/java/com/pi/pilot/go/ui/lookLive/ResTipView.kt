package com.pi.pilot.go.ui.lookLive

import app.image.base.ActivityHost

/**
 * showMessage takes a string resource id, not text.
 */
interface ResTipView : ActivityHost {
    fun showMessage(textRes: Int)
}
