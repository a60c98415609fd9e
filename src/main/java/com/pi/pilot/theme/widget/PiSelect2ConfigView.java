/*
 * A compound config row that inflates its select2 layout into itself. The config icon goes into a
 * separate image view, and the value text is hidden when the value is null. The constructors chain
 * down to the four-argument one, with StyleIds.SELECT2_CONFIG as the default style resource.
 */
package com.pi.pilot.theme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import app.widget.CompoundConfigItemView;

import com.pi.pilot.theme.ConfigLayouts;
import com.pi.pilot.theme.StyleIds;

public class PiSelect2ConfigView extends CompoundConfigItemView {

    public PiSelect2ConfigView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PiSelect2ConfigView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, StyleIds.SELECT2_CONFIG);
    }

    public PiSelect2ConfigView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void applyStyle(TypedArray a) {
        // The typed array is not read; only the layout is inflated and attached to this view.
        LayoutInflater.from(getContext()).inflate(ConfigLayouts.SELECT2, this, true);
    }

    @Override
    public void setConfigIcon(@Nullable Drawable icon) {
        // When there is no icon view or showIcon is false, the call does nothing, and even a null
        // icon leaves the old image in place.
        if (iconView != null && showIcon) {
            // The bounds are set only for a non-null icon and a positive iconSize; otherwise the
            // drawable is passed on as it is.
            if (icon != null && iconSize > 0) {
                icon.setBounds(0, 0, iconSize, iconSize);
            }
            iconView.setImageDrawable(icon);
        }
    }

    @Override
    public void setConfigValue(CharSequence value) {
        super.setConfigValue(value);
        // Only null hides the value: an empty string stays visible, unlike the arrow row, which
        // treats empty as hidden.
        if (valueView != null) valueView.setVisibility(value != null ? VISIBLE : GONE);
    }

}
