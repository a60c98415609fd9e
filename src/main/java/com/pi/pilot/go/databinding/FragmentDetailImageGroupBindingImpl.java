/*
 * Builds the image group detail binding from an inflated view tree. mapBindings fills ten slots
 * using the id table, and the second constructor casts slots 1 to 9 into the base fields while
 * keeping the root ConstraintLayout from slot 0 locally. Nothing is bound from data, so
 * executeBindings only clears mDirtyFlags, which construction sets before scheduling a rebind.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pi.pi8895.R;

public class FragmentDetailImageGroupBindingImpl extends FragmentDetailImageGroupBinding {

    public static final IncludedLayouts sIncludes = null;
    // Maps layout view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_group_path, 1);
        sViewsWithIds.put(R.id.tv_count, 2);
        sViewsWithIds.put(R.id.tv_total_size, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_resolution, 6);
        sViewsWithIds.put(R.id.tv_size, 7);
        sViewsWithIds.put(R.id.tv_camera, 8);
        // Nine ids at slots 1 to 9 plus the root at 0 make the 10 slots passed to mapBindings.
        sViewsWithIds.put(R.id.iv_close, 9);
    }

    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    public FragmentDetailImageGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentDetailImageGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters, so tvCount reads slot 2 and tvGroupPath reads slot 1,
        // even though tvCount is passed first.
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        // Starts with every bit set; invalidateAll then replaces the flags with 0x1 and requests
        // the rebind.
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the scheduled executeBindings resets the flags to zero.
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
