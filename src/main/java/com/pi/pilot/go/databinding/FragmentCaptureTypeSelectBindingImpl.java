/*
 * Builds the capture type select binding in two steps. The first constructor maps the inflated
 * tree into six slots with the id table below, and the second casts those slots to the base
 * class's view fields. No variables or expressions exist, so the only state is mDirtyFlags. It is
 * set, and a rebind scheduled, at construction, and it is cleared by executeBindings.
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

public class FragmentCaptureTypeSelectBindingImpl extends FragmentCaptureTypeSelectBinding {

    public static final IncludedLayouts sIncludes = null;
    // Maps layout view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content_background, 1);
        sViewsWithIds.put(R.id.rv_capture_type, 2);
        sViewsWithIds.put(R.id.fl_content_mask, 3);
        sViewsWithIds.put(R.id.iv_arrow_right, 4);
        // The root takes slot 0 and these ids take 1 to 5, which is why mapBindings gets 6.
        sViewsWithIds.put(R.id.iv_arrow_left, 5);
    }

    public long mDirtyFlags;

    public FragmentCaptureTypeSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentCaptureTypeSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (MotionLayout) bindings[0]
                , (RecyclerView) bindings[2]
        );
        // Every bit is set, then invalidateAll narrows the flags to bit 0 and calls requestRebind,
        // so a first executeBindings is scheduled.
        mDirtyFlags = -1L;
        ((MotionLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Every variable id is reported as handled even though nothing is stored, since this
            // layout binds none.
            return true;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the runtime that no tracked field changed, so no rebind follows.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}
