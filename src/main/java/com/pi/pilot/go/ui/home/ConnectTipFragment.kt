/*
 * Activity base that implements the two ConnectView calls: connection status comes from
 * isInActiveState, and a tip shows as a cancelable dialog.
 */
package com.pi.pilot.go.ui.home

import dialogs.DialogHelper
import app.image.base.ProgressActivity
import com.pi.basic.utils.AppUtils
import com.pi.pi8895.R
import com.pi.pilot.go.dialog.CommonDialogFragment
import com.pi.pilot.go.dialog.TagDialogListener

open class ConnectTipFragment : ProgressActivity() {

    open fun isConnected(): Boolean {
        return isInActiveState
    }


    fun showTip(tip: String) {
        // Skips the dialog when another activity is in front, so tips from background events are
        // dropped and not queued.
        if (AppUtils.isTopActivity(this).not()) return
        DialogHelper.show(
            this, CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title)).cancelText(tip).cancelable(true)
                .title(getString(R.string.file_ok)).listener(TagDialogListener()).build()
        )
    }
}
