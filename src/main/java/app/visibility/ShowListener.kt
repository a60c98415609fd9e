/*
 * Declares a dialog callback with one extra hook for showing.
 */
package app.visibility

import app.ui.base.DialogCallback

interface ShowListener : DialogCallback {
    fun onShow()
}
