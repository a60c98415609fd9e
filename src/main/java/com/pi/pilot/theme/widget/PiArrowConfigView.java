/*
 * A config row view that inflates its arrow layout into itself and changes where the icon and
 * value appear. The config icon is drawn on the left side of the name text. The end icon falls
 * back to the right side of the value text when the base class reports no change. The value text
 * is hidden for empty values when an end icon view exists. The constructors chain down to the
 * four-argument one, with StyleIds.ARROW_CONFIG as the default style resource.
 */
package com.pi.pilot.theme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import app.widget.ConfigItemView;

import com.pi.pilot.theme.ConfigLayouts;
import com.pi.pilot.theme.StyleIds;

public class PiArrowConfigView extends ConfigItemView {

	public PiArrowConfigView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PiArrowConfigView(Context context, AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, StyleIds.ARROW_CONFIG);
	}

	public PiArrowConfigView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
	}

    @Override
    public void applyStyle(TypedArray a) {
        // The typed array is not read; the layout is inflated and attached to this view as its
        // content.
        LayoutInflater.from(getContext()).inflate(ConfigLayouts.ARROW, this, true);
    }

    @Override
    public boolean setEndIcon(Drawable icon) {
        // The value-text fallback is used only when the base class returns false; a true result
        // from it short-circuits here.
        boolean changed = super.setEndIcon(icon);
        if (changed) return true;
        if (valueView != null) {
            valueView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            return true;
        }
        return false;
    }

    @Override
    public void setConfigIcon(@Nullable Drawable icon) {
        if (nameView != null && showIcon) {
            if (icon != null && iconSize > 0) {
                // setCompoundDrawables uses the drawable's current bounds, so they are sized here;
                // with an iconSize of zero or less the icon keeps whatever bounds it already had.
                icon.setBounds(0, 0, iconSize, iconSize);
            }
            nameView.setCompoundDrawables(icon, null, null, null);
        }
    }

    @Override
    public void setConfigValue(CharSequence value) {
        super.setConfigValue(value);
        // The value is hidden only when it is empty and an end icon view exists, so an empty value
        // stays visible in a row without an end icon.
        if (TextUtils.isEmpty(value) && endIconView != null) {
            valueView.setVisibility(GONE);
        } else {
            valueView.setVisibility(VISIBLE);
        }
    }
}
