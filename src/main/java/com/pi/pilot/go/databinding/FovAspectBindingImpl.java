/*
 * Binds the fov aspect layout by looking up its root ConstraintLayout and one TextView by id and
 * handing them to the FovAspectBinding base. The layout has no variables or expressions. The
 * dirty-flag cycle therefore only marks the binding stale on construction and clears it when
 * executeBindings runs.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pi.pi8895.R;

public class FovAspectBindingImpl extends FovAspectBinding {

    public static final IncludedLayouts sIncludes = null;
    // Maps layout view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 1 is the only id-mapped slot and slot 0 holds the root, so mapBindings is asked
        // for 2 slots.
        sViewsWithIds.put(R.id.tv_aspect, 1);
    }

    public long mDirtyFlags;

    public FovAspectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FovAspectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Every bit is set first; invalidateAll below narrows this to bit 0 and schedules the
        // first rebind.
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            return true;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}
