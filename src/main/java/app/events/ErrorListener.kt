/*
 * Declares a dialog callback with one extra hook for errors.
 */
package app.events

import app.ui.base.DialogCallback

interface ErrorListener : DialogCallback {
    fun onError()
}
