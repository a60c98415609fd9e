/*
 * Declares a dialog callback with one extra hook, invoked on click.
 */
package app.events

import app.ui.base.DialogCallback

interface ClickListener : DialogCallback {
    fun onClick()
}
