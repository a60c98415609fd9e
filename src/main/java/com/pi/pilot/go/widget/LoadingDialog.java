/*
 * A progress dialog with one message line that the user cannot close by back press or outside
 * touch; setMessage changes the text while it shows.
 */
package com.pi.pilot.go.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pi.pi8895.R;

public class LoadingDialog extends Dialog {
    public TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // The transparent window background leaves only the inflated layout visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_text_process, null);
        messageView = contentView.findViewById(R.id.tvMsg);
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Assigning flags replaces all existing window flags; FLAG_NOT_FOCUSABLE keeps key focus
        // off this window, and the dim flag with dimAmount 0 leaves the screen behind undimmed.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0;
        window.setAttributes(layoutParams);
    }

    public void setMessage(String msg) {
        messageView.setText(msg);
    }
}
