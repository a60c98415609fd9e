/*
 * Builds the camera mode select binding from an inflated view tree. mapBindings fills a six-slot
 * array using the id table below, and the second constructor casts each slot to its view type and
 * hands them to the base class. The layout declares no variables or expressions, so the dirty flag
 * is the only state. Construction sets it and schedules a rebind, and executeBindings only clears
 * it.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;

public class FragmentCameraModeSelectBindingImpl extends FragmentCameraModeSelectBinding {

    public static final IncludedLayouts sIncludes = null;
    // Maps layout view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content_background, 1);
        sViewsWithIds.put(R.id.rv_camera_mode, 2);
        sViewsWithIds.put(R.id.fl_content_mask, 3);
        sViewsWithIds.put(R.id.iv_arrow_right, 4);
        // Slot numbers follow this table, not the order of the base constructor's parameters; the
        // left arrow sits at 5 and the right arrow at 4.
        sViewsWithIds.put(R.id.iv_arrow_left, 5);
    }

    public long mDirtyFlags;

    public FragmentCameraModeSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentCameraModeSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (MotionLayout) bindings[0]
                , (RecyclerView) bindings[2]
        );
        mDirtyFlags = -1L;
        ((MotionLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction or invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int index, Object o) {
        switch (index) {
        default:
            return true;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}
