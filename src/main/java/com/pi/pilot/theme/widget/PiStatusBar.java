/*
 * A relative layout that inflates its own title and divider after XML inflation and looks them up
 * by id. It offers setTitle, which works once inflation has finished. After each layout pass, if
 * the title's right edge runs past the divider's left edge, the divider is pushed down to the
 * bar's measured height.
 */
package com.pi.pilot.theme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pi.pilot.theme.ConfigLayouts;
import com.pi.pilot.theme.StyleIds;
import com.pi.pilot.theme.ThemeAttrIds;
import com.pi.pilot.theme.ViewIds;

public class PiStatusBar extends RelativeLayout {

    public TextView title;
    public View divider;

    public PiStatusBar(Context context, AttributeSet attrs) {
        this(context, attrs, ThemeAttrIds.STATUS_BAR_STYLE);
    }

    public PiStatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, StyleIds.STATUS_BAR);
    }

    public PiStatusBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Inflating in onFinishInflate places this content after any children declared in XML, and
        // the title and divider fields stay null until this runs.
        LayoutInflater.from(getContext()).inflate(ConfigLayouts.STATUS_BAR, this, true);
        title = findViewById(ViewIds.TITLE);
        divider = findViewById(ViewIds.DIVIDER);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (title != null && divider != null) {
            // Example: title right edge 300 and divider left edge 280 gives collapse. The
            // divider's top moves to the bar's measured height while its bottom stays, which
            // leaves it no height inside the bar when its bottom lies within it.
            final boolean collapse = title.getRight() > divider.getLeft();
            if (collapse) {
                divider.layout(divider.getLeft(), getMeasuredHeight(), divider.getRight(), divider.getBottom());
            }
        }
    }

    public void setTitle(int resId) {
        // Before onFinishInflate, or when the layout has no title view, the call does nothing.
        if (title != null) title.setText(resId);
    }

    public void setTitle(CharSequence text) {
        if (title != null) title.setText(text);
    }
}
