/*
 * Dialog callback that adds a single hook run on dismissal.
 */
package app.dismiss

import app.ui.base.DialogCallback

interface DismissListener : DialogCallback {
    fun onDismiss()
}
