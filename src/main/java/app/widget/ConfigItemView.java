/*
 * Abstract base for a settings row showing a name, a value, an optional icon, an end icon and a
 * checked flag. The constructor reads the styled attributes and lets the subclass inflate its
 * layout through applyStyle. It then looks up the child views by fixed ids and applies each
 * attribute through the overridable setters. Any child view may be missing, and every setter skips
 * the missing ones. Checked changes go through updateChecked, which mirrors the flag into the
 * view's selected state and can notify a single listener. Because all of this runs inside the
 * constructor, subclass overrides execute before the subclass's own fields are initialized.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pi.pilot.theme.ConfigStrings;
import com.pi.pilot.theme.StyleIds;
import com.pi.pilot.theme.ThemeStyleable;
import com.pi.pilot.theme.ViewIds;

public abstract class ConfigItemView extends FrameLayout {
    /**
     * Receives the view id, the new checked value and the previous one.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(int id, boolean isChecked,boolean oldChecked);
    }
    public TextView valueView;
    public TextView nameView;
    public ImageView iconView;
    public ImageView endIconView;
    /**
     * Pixel size used for square icon bounds; 0 leaves each drawable's bounds as they were.
     */
    public int iconSize;
    /**
     * When false, the icon setters ignore every drawable.
     */
    public boolean showIcon;

    public boolean checked;
    public OnCheckedChangeListener checkedChangeListener;

    public ConfigItemView(Context context,AttributeSet attrs) {
        this(context,attrs,0);
    }
    public ConfigItemView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        this(context, attrs, defStyleAttr, StyleIds.configItemStyle);
    }

    public ConfigItemView(Context context, AttributeSet attrs,
                          int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs, defStyleAttr, defStyleRes);
    }

    public final void initAttributes(AttributeSet attrs,
                                int defStyle,
                                int defStyleRes) {
        TypedArray ta = getContext().obtainStyledAttributes(
                attrs, ThemeStyleable.configItem,
                defStyle,
                defStyleRes);
        // The subclass inflates its children here, so the lookups that follow can find them. Any
        // id missing from that layout leaves its field null.
        applyStyle(ta);
        iconView = findViewById( ViewIds.configIcon);
        nameView = (TextView) findViewById(ViewIds.configName);
        valueView = (TextView) findViewById( ViewIds.configValue);
        endIconView = (ImageView) findViewById( ViewIds.configEndIcon);
        Drawable checkedIcon = ta.getDrawable(ThemeStyleable.configItemIcon);

        iconSize =  ta.getDimensionPixelOffset(ThemeStyleable.configItemIconSize,0);
        if(checkedIcon != null && iconSize > 0) {
            checkedIcon.setBounds(0,0,iconSize,iconSize);
        }

        // Read before setConfigIcon, which checks both showIcon and iconSize.
        showIcon = ta.getBoolean(ThemeStyleable.configItemShowIcon, false);
        setConfigIcon(checkedIcon);
        setConfigName(ta.getText(ThemeStyleable.configItemName));
        setConfigValue(ta.getText(ThemeStyleable.configItemValue));
        setEndIcon(ta.getDrawable(ThemeStyleable.configItemEndIcon));
        // No callback fires during construction, because the listener can only be set afterwards.
        // A false attribute also leaves checked unchanged.
        setConfigChecked(ta.getBoolean(ThemeStyleable.configItemChecked, false));

        // Must come last, because the TypedArray cannot be read after it is recycled.
        ta.recycle();
    }

    public abstract void applyStyle(TypedArray ta);

    /**
     * Does nothing when the value is unchanged. For example, calling it twice with true notifies
     * at most once. On a change it sets selected so that state-based drawables follow, and it
     * notifies the listener only if requestCallback is true.
     */
    public void updateChecked(boolean isChecked, boolean requestCallback) {
        boolean oldChecked = checked;
        if (oldChecked != isChecked) {
            checked = isChecked;
            setSelected(checked);
            if (requestCallback) {
                OnCheckedChangeListener callback = checkedChangeListener;
                if (callback != null) {
                    callback.onCheckedChanged(getId(), checked, oldChecked);
                }
            }
        }
    }

    /**
     * Returns whether a view took the drawable, so a subclass can place it elsewhere when this
     * returns false.
     */
    public boolean setEndIcon(Drawable drawable) {
        if (endIconView != null) {
            endIconView.setImageDrawable(drawable);
            return true;
        }
        return false;
    }

    public void setConfigChecked(boolean isChecked) {
        // Always requests the callback; call updateChecked with false to change the flag silently.
        updateChecked(isChecked, true);
    }
    public void setConfigIcon(Drawable drawable) {
        if(iconView != null && showIcon ) {
            if(drawable != null && iconSize > 0) {
                drawable.setBounds(0,0,iconSize,iconSize);
            }
            iconView.setImageDrawable(drawable);
        }

    }

    public void setConfigName(int id) {
        if(nameView != null)
            setConfigName(getResources().getText(id));

    }
    public void setConfigName(CharSequence text) {
        if(nameView != null) {
            nameView.setText(text);
        }
    }
    public void setConfigValue(int id) {
        if(valueView != null)
            setConfigValue(getResources().getText(id));

    }

    public void setConfigValue(boolean isChecked) {
        // Shows the on or off string for the flag, going through the same null check on the value
        // view.
        setConfigValue(isChecked? ConfigStrings.valueOn:ConfigStrings.valueOff);
    }
    public void setConfigValue(CharSequence text) {
        if(valueView != null) {
            valueView.setText(text);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the name and value text views follow the enabled flag; the icon views do not.
        super.setEnabled(enabled);
        if(nameView != null) {
            nameView.setEnabled(enabled);
        }
        if(valueView != null) {
            valueView.setEnabled(enabled);
        }

    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
       checkedChangeListener = listener;
    }
}
