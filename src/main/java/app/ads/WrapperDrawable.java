/*
 * A Drawable that passes drawing, sizing, state, tint and bounds calls to one wrapped Drawable. It
 * registers itself as the wrapped drawable's callback, so invalidate and schedule requests from
 * the inner drawable go up through the wrapper's own callback, such as a hosting View. When
 * nothing is wrapped, setters do nothing and getters return neutral defaults.
 */
package app.ads;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

public class WrapperDrawable extends Drawable implements Drawable.Callback {

    public Drawable wrapped;

    public WrapperDrawable(final Drawable wrapped) {
        if (this.wrapped != null) {
            this.wrapped.setCallback(null);
        }
        this.wrapped = wrapped;
        if (wrapped != null) {
            // This registration is what routes the inner drawable's requests to
            // invalidateDrawable, scheduleDrawable and unscheduleDrawable below.
            wrapped.setCallback((Callback)this);
        }
    }

    public Drawable getWrapped() {
        return this.wrapped;
    }

    @Override
    public void draw(final Canvas canvas) {
        if (this.wrapped != null) {
            this.wrapped.draw(canvas);
        }
    }

    public int getChangingConfigurations() {
        if (this.wrapped != null) {
            return this.wrapped.getChangingConfigurations();
        }
        return 0;
    }

    public Drawable getCurrent() {
        if (this.wrapped != null) {
            return this.wrapped.getCurrent();
        }
        // With nothing wrapped, callers still get a non-null drawable: the wrapper itself.
        return (Drawable)this;
    }

    public int getIntrinsicHeight() {
        if (this.wrapped != null) {
            return this.wrapped.getIntrinsicHeight();
        }
        return super.getIntrinsicHeight();
    }

    public int getIntrinsicWidth() {
        if (this.wrapped != null) {
            return this.wrapped.getIntrinsicWidth();
        }
        return super.getIntrinsicWidth();
    }

    public int getMinimumHeight() {
        if (this.wrapped != null) {
            return this.wrapped.getMinimumHeight();
        }
        return super.getMinimumHeight();
    }

    public int getMinimumWidth() {
        if (this.wrapped != null) {
            return this.wrapped.getMinimumWidth();
        }
        return super.getMinimumWidth();
    }

    public int getOpacity() {
        if (this.wrapped != null) {
            return this.wrapped.getOpacity();
        }
        // 0 is PixelFormat.UNKNOWN, so with nothing wrapped no claim is made about transparency.
        return 0;
    }

    public boolean getPadding(final Rect rect) {
        if (this.wrapped != null) {
            return this.wrapped.getPadding(rect);
        }
        return false;
    }

    public int[] getState() {
        if (this.wrapped != null) {
            return this.wrapped.getState();
        }
        // WILD_CARD is an empty state set, which matches any state.
        return StateSet.WILD_CARD;
    }

    public Region getTransparentRegion() {
        if (this.wrapped != null) {
            return this.wrapped.getTransparentRegion();
        }
        return null;
    }

    /**
     * The argument is ignored: any invalidation from the inner drawable becomes an invalidation of
     * the wrapper, which its own callback then handles.
     */
    public void invalidateDrawable(final Drawable drawable) {
        this.invalidateSelf();
    }

    public boolean isAutoMirrored() {
        return this.wrapped != null && this.wrapped.isAutoMirrored();
    }

    public boolean isStateful() {
        return this.wrapped != null && this.wrapped.isStateful();
    }

    public void jumpToCurrentState() {
        if (this.wrapped != null) {
            this.wrapped.jumpToCurrentState();
        }
    }

    /**
     * Drawable.setBounds calls this on the wrapper, and passing the same rect makes the wrapped
     * drawable fill exactly the wrapper's area.
     */
    public void onBoundsChange(final Rect bounds) {
        if (this.wrapped != null) {
            this.wrapped.setBounds(bounds);
        }
    }

    @Override
    public boolean onLevelChange(final int level) {
        // The wrapped drawable's answer is returned as the wrapper's, so setLevel reports an
        // appearance change only when the inner drawable reports one.
        return this.wrapped != null && this.wrapped.setLevel(level);
    }

    /**
     * The runnable is scheduled through the wrapper's own callback, so the host sees the wrapper
     * as the drawable asking.
     */
    public void scheduleDrawable(final Drawable drawable, final Runnable runnable, final long when) {
        this.scheduleSelf(runnable, when);
    }

    @Override
    public void setAlpha(final int alpha) {
        if (this.wrapped != null) {
            this.wrapped.setAlpha(alpha);
        }
    }

    @Override
    public void setAutoMirrored(final boolean autoMirrored) {
        if (this.wrapped != null) {
            this.wrapped.setAutoMirrored(autoMirrored);
        }
    }

    @Override
    public void setChangingConfigurations(final int changingConfigurations) {
        if (this.wrapped != null) {
            this.wrapped.setChangingConfigurations(changingConfigurations);
        }
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        if (this.wrapped != null) {
            this.wrapped.setColorFilter(colorFilter);
        }
    }

    @Override
    public void setDither(final boolean dither) {
        if (this.wrapped != null) {
            this.wrapped.setDither(dither);
        }
    }

    @Override
    public void setFilterBitmap(final boolean filterBitmap) {
        if (this.wrapped != null) {
            this.wrapped.setFilterBitmap(filterBitmap);
        }
    }

    public void setHotspot(final float x, final float y) {
        if (this.wrapped != null) {
            this.wrapped.setHotspot(x, y);
        }
    }

    public void setHotspotBounds(final int left, final int top, final int right, final int bottom) {
        if (this.wrapped != null) {
            this.wrapped.setHotspotBounds(left, top, right, bottom);
        }
    }

    /**
     * Overriding setState itself, instead of onStateChange, keeps the state only in the wrapped
     * drawable; getState reads it back from there. With nothing wrapped, this returns false.
     */
    public boolean setState(final int[] state) {
        return this.wrapped != null && this.wrapped.setState(state);
    }

    public void setTint(final int tint) {
        if (this.wrapped != null) {
            this.wrapped.setTint(tint);
        }
    }

    public void setTintList(final ColorStateList tintList) {
        if (this.wrapped != null) {
            this.wrapped.setTintList(tintList);
        }
    }

    public void setTintMode(final PorterDuff.Mode tintMode) {
        if (this.wrapped != null) {
            this.wrapped.setTintMode(tintMode);
        }
    }

    @Override
    public boolean setVisible(final boolean visible, final boolean restart) {
        // Visibility is kept only by the wrapped drawable, because the base method that records
        // the wrapper's own flag is not called. The result is true only when the inner drawable's
        // visibility changed.
        return this.wrapped != null && this.wrapped.setVisible(visible, restart);
    }

    /**
     * Mirrors scheduleDrawable: the runnable is removed through the wrapper's callback, whichever
     * drawable asked.
     */
    public void unscheduleDrawable(final Drawable drawable, final Runnable runnable) {
        this.unscheduleSelf(runnable);
    }
}
