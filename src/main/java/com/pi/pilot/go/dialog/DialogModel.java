/*
 * Base model that lets a dialog's view model dismiss its own dialog through a weak reference set
 * by setDialog.
 */
package com.pi.pilot.go.dialog;

import androidx.databinding.BaseObservable;

import dialogbase.DismissibleDialog;

import java.lang.ref.WeakReference;

public class DialogModel extends BaseObservable {

    public WeakReference<DismissibleDialog> dialogRef;

    public void setDialog(DismissibleDialog dialog) {
        dialogRef = new WeakReference<>(dialog);
    }

    public void releaseDialog() {
        dialogRef.clear();
    }

    /**
     * Does nothing if setDialog was never called or the dialog has already been collected.
     */
    public final void dismissDialog(){
        if (dialogRef != null) {
            DismissibleDialog dialog = dialogRef.get();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

}
