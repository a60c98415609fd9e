/*
 * A text view that, on each configuration change, sets its minimum line count from one of two
 * integer resources, one for landscape and one for portrait. Nothing here sets the count when the
 * view is created; only later configuration changes apply these resources.
 */
package com.pi.pilot.theme.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pi.pilot.theme.ThemeResourceIds;

public class PiDialogTextView extends AppCompatTextView {

    public PiDialogTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // When getMinHeight() reports 0, the orientation switch is skipped and the current minimum
        // is left as it is.
        if (getMinHeight() != 0) {
            // Any orientation other than landscape, including undefined, uses the portrait value.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setMinLines(getResources().getInteger(ThemeResourceIds.MIN_LINES_LANDSCAPE));
            } else {
                setMinLines(getResources().getInteger(ThemeResourceIds.MIN_LINES_PORTRAIT));
            }
        }
    }
}
