/*
 * Lets the view model ask its screen for a logout confirmation; back presses are also handled
 * here.
 */
package com.pi.pilot.go.ui.control2.live2.douYin

import app.image.base.BackPressHandler

interface DouYinSetPlatformView : BackPressHandler {

    fun showLogoutDialog()

}
