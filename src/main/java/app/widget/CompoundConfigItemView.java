/*
 * Config row variant that inflates the compound layout and draws its icons on the text views as
 * compound drawables. The config icon goes to the left of the name text. The end icon goes to the
 * right of the value text, but only when the layout has no separate end image view.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.pi.pilot.theme.ConfigLayouts;
import com.pi.pilot.theme.StyleIds;

public class CompoundConfigItemView extends ConfigItemView {
    public CompoundConfigItemView(Context context,AttributeSet
            attrs) {
        this(context,attrs,0);
    }


    public CompoundConfigItemView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        // Defaults to the compound style resource, which the base constructor passes on when it
        // reads the attributes.
        this(context, attrs, defStyleAttr, StyleIds.compoundConfigItemStyle);
    }


    public CompoundConfigItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void applyStyle(TypedArray ta) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(ConfigLayouts.compoundConfigItem, this, true);
    }

    @Override
    public boolean setEndIcon(Drawable drawable) {
        boolean ret = super.setEndIcon(drawable);
        // Falls back to the value text only when the base class had no end image view to use. It
        // then reports success.
        if(!ret && valueView != null) {
            valueView.setCompoundDrawablesWithIntrinsicBounds(null, null,drawable, null);
            ret = true;
        }
        return ret ;
    }
    @Override
    public void setConfigIcon(Drawable drawable) {
        if(nameView != null && showIcon) {
            // setCompoundDrawables uses the drawable's own bounds. With no icon size set, the icon
            // keeps whatever bounds it already had, and the separate icon view is never used.
            if(drawable != null && iconSize > 0) {
                drawable.setBounds(0,0,iconSize,iconSize);
            }
            nameView.setCompoundDrawables(drawable,null,null,null);
        }
    }
}
