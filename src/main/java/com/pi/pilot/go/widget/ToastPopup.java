/*
 * A full-width, non-touchable popup showing one line of text that dismisses itself 1000 ms after
 * either show method is called.
 */
package com.pi.pilot.go.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pi.pi8895.R;
import com.pi.pilot.go.utils.DensityUtils;

public class ToastPopup extends PopupWindow {
    public final int toastHeight;
    public final View contentView;

    public ToastPopup(Context context, String text) {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_toast, null);
        TextView toastText = contentView.findViewById(R.id.tv_toast);
        toastText.setText(text);

        setContentView(contentView);
        // Height is the text view's text size passed through DensityUtils.dpToPx, fixed at
        // construction; getToastHeight exposes it for positioning.
        toastHeight = DensityUtils.dpToPx(context, toastText.getTextSize());
        setHeight(toastHeight);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not touchable, so touches go to the window below.
        setTouchable(false);
    }

    public int getToastHeight() {
        return toastHeight;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        // Posted on the content view, so the timer runs on its handler; showing twice queues two
        // dismiss calls.
        contentView.postDelayed(this::dismiss,1000);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        contentView.postDelayed(this::dismiss,1000);
    }
}
