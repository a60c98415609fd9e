/*
 * A PopupWindow base that takes a ready content view and sizes itself to wrap that content in both
 * directions; the record popups build on it.
 */
package com.pi.pilot.go.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class WrapPopupWindow extends PopupWindow {
    public static final String TAG = WrapPopupWindow.class.getSimpleName();


    public WrapPopupWindow(View contentView) {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }



}
