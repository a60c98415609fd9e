/*
 * Backs the edit dialog. The getters expose title, hint, content and cancelable to the layout, and
 * the setters update hint and content with change notifications. submit and confirm route the
 * entered text or the confirmation to the listener.
 */
package com.pi.pilot.go.dialog;

import com.pi.pilot.core.media.util.LogHelper;

public class EditDialogViewModel extends DialogModel {

    public static final String TAG = EditDialogViewModel.class.getSimpleName();
    public String title;
    public String hint;
    public String content;
    public boolean cancelable;
    public EditDialogFragment.EditDialogListener listener;

    public EditDialogViewModel(String title, String hint, String content, boolean cancelable, EditDialogFragment.EditDialogListener listener) {
        this.title = title;
        this.hint = hint;
        this.content = content;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    public String getHint() {
        return hint;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * Dismisses the dialog before calling onSubmit, passing hint as the key. With no listener
     * nothing happens and the dialog stays open.
     */
    public void submit() {
        LogHelper.log(TAG, "onBtnClick dialogListener = " + listener);
        if (listener != null) {
            dismissDialog();
            listener.onSubmit(this, hint, content);
        }
    }

    public final void confirm() {
        // Without a listener the model dismisses itself; with one, dismissing is left to
        // onConfirm.
        if (listener == null) {
            dismissDialog();
        } else {
            listener.onConfirm(this);
        }
    }

    public void setHint(String hint) {
        this.hint = hint;
        // data binding id of the hint property
        notifyPropertyChanged(12);
    }

    public void setContent(String content) {
        this.content = content;
        // data binding id of the content property
        notifyPropertyChanged(116);
    }
}
