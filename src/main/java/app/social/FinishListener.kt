/*
 * Declares a dialog callback with one extra hook for finishing.
 */
package app.social

import app.ui.base.DialogCallback

interface FinishListener : DialogCallback {
    fun onFinished()
}
