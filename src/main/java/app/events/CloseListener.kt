/*
 * Declares a dialog callback with one extra hook for closing.
 */
package app.events

import app.ui.base.DialogCallback

interface CloseListener : DialogCallback {
    fun onClose()
}
