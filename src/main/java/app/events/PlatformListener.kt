/*
 * Declares a dialog callback that receives a platform chosen as an integer.
 */
package app.events

import app.ui.base.DialogCallback

interface PlatformListener : DialogCallback {
    fun selectPlatform(platform: Int)
}
