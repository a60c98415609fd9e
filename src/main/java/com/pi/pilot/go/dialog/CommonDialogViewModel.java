/*
 * Holds everything a common dialog shows and forwards its button clicks. The builder fills it
 * through the constructor and the drawable setters. The click methods pass this model to the
 * registered listener, so the callback can call dismissDialog on it.
 */
package com.pi.pilot.go.dialog;

import com.pi.pi8895.R;

import java.io.File;

public class CommonDialogViewModel extends DialogModel {

    public String title;
    public String subtitle;
    public String content;
    public String confirmText;
    public String cancelText;
    public CommonDialogFragment.CommonDialogListener listener;
    public boolean autoDismiss;
    public String detail;
    public File file;
    public CommonDialogFragment.CloseListener closeListener;
    public int icon;
    public int buttonCount;
    /**
     * The drawable fields start at the same defaults the builder compares against, so an unset
     * builder value leaves them unchanged.
     */
    public int blueDrawable = R.drawable.common_blue;
    public int redDrawable = R.drawable.common_red;
    public int grayDrawable = R.drawable.common_gray;

    /**
     * Drawables are not constructor parameters; they come only from the setters below.
     */
    public CommonDialogViewModel(String title, String subtitle, String content, String confirmText,
                                 String cancelText, int buttonCount, int icon, String detail, File file, CommonDialogFragment.CommonDialogListener listener,
                                 boolean autoDismiss, CommonDialogFragment.CloseListener closeListener) {
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.listener = listener;
        this.autoDismiss = autoDismiss;
        this.detail = detail;
        this.file = file;
        this.closeListener = closeListener;
        this.icon = icon;
        this.buttonCount = buttonCount;
    }

    /**
     * With a null listener a click does nothing, and these methods never dismiss the dialog
     * themselves.
     */
    public final void onPositiveClick() {
        if (listener != null) {
            listener.onPositive(this);
        }
    }

    public final void onNegativeClick() {
        if (listener != null) {
            listener.onNegative(this);
        }
    }

    public final void setRedDrawable(int redDrawable) {
        this.redDrawable = redDrawable;
    }

    public final void setGrayDrawable(int grayDrawable) {
        this.grayDrawable = grayDrawable;
    }

    public final void setBlueDrawable(int blueDrawable) {
        this.blueDrawable = blueDrawable;
    }

    public final void onNeutralClick() {
        if (listener != null) {
            listener.onNeutral(this);
        }
    }

    /**
     * Close uses the separate closeListener, so it fires even when listener is null.
     */
    public final void onCloseClick() {
        if (closeListener != null) {
            closeListener.onClose(this);
        }
    }

    public final void reset() {

    }
}
