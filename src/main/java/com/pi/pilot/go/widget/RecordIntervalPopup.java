/*
 * A content-sized popup from the popup_record_interval layout whose one text view is set through
 * setIntervalText.
 */
package com.pi.pilot.go.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.pi.pi8895.R;

public class RecordIntervalPopup extends WrapPopupWindow {
    public static final String TAG131 = RecordVideoPopup.class.getSimpleName();

    /**
     * Looked up once in the constructor, so setIntervalText works right after construction.
     */
    public final TextView intervalText;

    public RecordIntervalPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_record_interval, null));
        intervalText = getContentView().findViewById(R.id.tv_record);
    }


    public void setIntervalText(String text) {
        intervalText.setText(text);
    }
}
