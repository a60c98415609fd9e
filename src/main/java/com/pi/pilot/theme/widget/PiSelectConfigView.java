/*
 * A compound config row that inflates its select layout into itself and hides the value text when
 * the value is null. The constructors chain down to the four-argument one, with
 * StyleIds.SELECT_CONFIG as the default style resource.
 */
package com.pi.pilot.theme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.widget.CompoundConfigItemView;

import com.pi.pilot.theme.ConfigLayouts;
import com.pi.pilot.theme.StyleIds;

public class PiSelectConfigView extends CompoundConfigItemView {

    public PiSelectConfigView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PiSelectConfigView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, StyleIds.SELECT_CONFIG);
    }

    public PiSelectConfigView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void applyStyle(TypedArray a) {
        // The typed array is not read; only the layout is inflated and attached as this view's
        // content.
        LayoutInflater.from(getContext()).inflate(ConfigLayouts.SELECT, this, true);
    }

    @Override
    public void setConfigValue(CharSequence value) {
        super.setConfigValue(value);
        // Only a null value hides the value view; an empty string leaves it visible.
        if (valueView != null) valueView.setVisibility(value != null ? VISIBLE : GONE);
    }

}
