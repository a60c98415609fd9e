/*
 * A content-sized popup holding a TickTextView with an optional leading icon; each change of its
 * text flips the view's selected state.
 */
package com.pi.pilot.go.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.pi.pi8895.R;
import com.pi.pilot.go.utils.DensityUtils;
import androidx.appcompat.content.res.AppCompatResources;

public class RecordVideoPopup extends WrapPopupWindow {
    public static final String TAG130 = RecordVideoPopup.class.getSimpleName();
    public final Context context;
    public final TickTextView recordText;

    public RecordVideoPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_record_video, null));
        this.context = context;
        recordText = getContentView().findViewById(R.id.tv_record);
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so they are set first:
     * compoundDrawableSize wide and icSize high. A resource that fails to load leaves the view
     * unchanged.
     */
    public void setIconRes(int resId, int icSize, int compoundDrawableSize, int compoundDrawablePadding) {
        Drawable recordDrawable = AppCompatResources.getDrawable(context, resId);
        if (recordDrawable != null) {
            recordDrawable.setBounds(0, 0, compoundDrawableSize, icSize);
            recordText.setCompoundDrawables(recordDrawable, null, null, null);
            recordText.setCompoundDrawablePadding(compoundDrawablePadding);
        }
    }

    public void setRecordText(String text) {
        // Only a different text flips the selected state: repeating "00:05" keeps it, going on to
        // "00:06" flips it.
        if (!TextUtils.equals(text, recordText.getText().toString())) {
            recordText.setSelected(!recordText.isSelected());
        }
        recordText.setText(text);
    }

    /**
     * Sets 6 dp start and 14 dp end padding, a 4.5 dp gap beside the icon and a square icon icSize
     * on each side.
     */
    public RecordVideoPopup(Context context, int resId, int icSize) {
        this(context);
        int paddingStart = DensityUtils.dpToPx(context, 6);
        int paddingEnd = DensityUtils.dpToPx(context, 14);
        int compoundDrawablePadding = DensityUtils.dpToPx(context, 4.5f);
        recordText.setPadding(paddingStart, 0, paddingEnd, 0);
        setIconRes(resId, icSize, icSize, compoundDrawablePadding);
    }
}
