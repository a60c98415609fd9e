/*
 * Dismisses the dialog on any of the three buttons and then notifies DialogHelper. It uses the
 * stored tag, or makes the untagged call when the tag is empty.
 */
package com.pi.pilot.go.dialog;

import android.text.TextUtils;

import dialogs.DialogHelper;

public class TagDialogListener implements CommonDialogFragment.CommonDialogListener {

    public final String tag;

    /**
     * Defaults to the tag TAG_LOCAL, so only an explicit null or empty tag reaches the untagged
     * call.
     */
    public TagDialogListener() {
        this("TAG_LOCAL");
    }

    public TagDialogListener(String tag) {
        this.tag = tag;
    }

    @Override
    public void onPositive(DialogModel dialog) {
        dialog.dismissDialog();
        // TextUtils.isEmpty is true for null as well as for an empty string.
        if (TextUtils.isEmpty(tag)) {
            DialogHelper.onDialogDismissed();
        } else {
            DialogHelper.onTaggedDialogDismissed(tag);
        }
    }

    @Override
    public void onNegative(DialogModel dialog) {
        dialog.dismissDialog();
        if (TextUtils.isEmpty(tag)) {
            DialogHelper.onDialogDismissed();
        } else {
            DialogHelper.onTaggedDialogDismissed(tag);
        }
    }

    @Override
    public void onNeutral(DialogModel dialog) {
        dialog.dismissDialog();
        if (TextUtils.isEmpty(tag)) {
            DialogHelper.onDialogDismissed();
        } else {
            DialogHelper.onTaggedDialogDismissed(tag);
        }
    }

}
