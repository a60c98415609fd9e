/*
 * Concrete binding for the live-mode selection layout: it takes the root ConstraintLayout and the
 * DiscreteScrollView from the mapped views and has no observable fields. The constructor calls
 * invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings then clears the bits
 * and paints the scroll view's background from GradientPalette's colour and stop arrays.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.databanding.ViewGroupBindingAdapter;
import com.pi.pilot.go.ui.control.live.platform.switcher.DiscreteScrollView;

import app.camera.control.GradientPalette;

public class FragmentLiveModeSelectBindingImpl extends FragmentLiveModeSelectBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public FragmentLiveModeSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 2-slot array: slot 0 is the root layout and slot 1 the scroll view;
        // no extra view ids are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentLiveModeSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots are registered, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (DiscreteScrollView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x1 is set only by invalidateAll, so the gradient background is applied again only
        // after invalidateAll.
        if ((dirtyFlags & 0x1L) != 0L) {
            ViewGroupBindingAdapter.setBackgroundDrawable(this.scrollView, GradientPalette.gradientColors, GradientPalette.fadeColors, GradientPalette.gradientStops, false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
