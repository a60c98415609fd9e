/*
 * A text view for time readouts whose selected state alternates with each second, set either from
 * seconds or from a time string.
 */
package com.pi.pilot.go.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pi.pi8895.R;
import com.pi.pilot.go.utils.TimeFormatUtils;

public class TickTextView extends AppCompatTextView {
    public TickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void applyTime(TickTextView view, String time) {
        if (TextUtils.isEmpty(time)) {
            view.setText(view.getContext().getString(R.string.live_status_no_time));
            view.setSelected(false);
        } else {
            view.setText(time);
            // Selected on even seconds as parsed by TimeFormatUtils; null or empty text shows the
            // no-time string unselected instead.
            view.setSelected((TimeFormatUtils.parseHmsToSeconds(time)) % 2 == 0);
        }
    }

    public void setTime(int seconds) {
        setText(TimeFormatUtils.formatSecondsToHms(seconds));
        // For example 61 leaves it unselected and 62 selects it.
        setSelected(seconds % 2 == 0);
    }
}
