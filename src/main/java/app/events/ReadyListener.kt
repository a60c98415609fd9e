/*
 * Declares a dialog callback with one extra hook for readiness.
 */
package app.events

import app.ui.base.DialogCallback

interface ReadyListener : DialogCallback {
    fun onReady()
}
