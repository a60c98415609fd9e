/*
 * Image view that gives press and disabled feedback through its background. Every non-null
 * background is wrapped in a single-layer drawable that reacts to state changes. When the view is
 * enabled and pressed, the layer is drawn through a lighting filter at full opacity. When it is
 * enabled but not pressed, the layer is drawn unfiltered at full opacity. When it is disabled, the
 * layer is drawn unfiltered at alpha 100 out of 255, whether or not it is pressed.
 */
package app.widget;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 背景随按压/禁用状态变化的imageview
 */
public class StatefulImageView extends AppCompatImageView {

    public StatefulImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        // The platform View's setBackground delegates to this method, so backgrounds set that way
        // are wrapped too. Null clears the background without wrapping.
        if (drawable != null) {
            super.setBackgroundDrawable(new PressFeedbackDrawable(drawable));
        } else {
            super.setBackgroundDrawable(null);
        }
    }

    public static class PressFeedbackDrawable extends LayerDrawable {
        public final ColorFilter pressFilter;
        public int disabledAlpha;

        public PressFeedbackDrawable(Drawable drawable) {
            super(new Drawable[]{drawable});
            this.pressFilter = new LightingColorFilter(0xFFCCCCCC, 1);
            // Alpha applied while disabled, on the 0 to 255 scale.
            this.disabledAlpha = 100;
        }

        @Override
        public boolean onStateChange(int[] stateSet) {
            boolean enabled = false;
            boolean pressed = false;

            // Only the enabled and pressed flags are read; every other state in the set is
            // ignored.
            for (int state : stateSet) {
                if (state == android.R.attr.state_enabled)
                    enabled = true;
                else if (state == android.R.attr.state_pressed)
                    pressed = true;
            }

            // mutate keeps the filter and alpha changes from affecting other drawables that share
            // the same constant state.
            mutate();
            if (enabled && pressed) {
                setColorFilter(pressFilter);
                setAlpha(255);
            } else {
                setColorFilter(null);
                setAlpha(enabled ? 255 : disabledAlpha);
            }
            // Forces a redraw even when the wrapped layer reports no state change of its own.
            invalidateSelf();
            return super.onStateChange(stateSet);
        }

        @Override
        public boolean isStateful() {
            return true;
        }
    }
}
