/*
 * Builds the image detail binding. mapBindings fills eight slots from the id table, and the second
 * constructor casts slots 1 to 7 into the base class's fields while keeping the root
 * ConstraintLayout from slot 0 in a field of its own. With no variables or expressions, the
 * binding state is just mDirtyFlags, set at construction and cleared by executeBindings.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pi.pi8895.R;

public class FragmentDetailImageBindingImpl extends FragmentDetailImageBinding {

    public static final IncludedLayouts sIncludes = null;
    // Maps layout view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_path, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_resolution, 4);
        sViewsWithIds.put(R.id.tv_size, 5);
        sViewsWithIds.put(R.id.tv_camera, 6);
        // Seven ids plus the root at slot 0 give the 8 slots requested from mapBindings.
        sViewsWithIds.put(R.id.iv_close, 7);
    }

    public long mDirtyFlags;
    /**
     * Kept here because the base class declares no root field for this layout.
     */
    public final ConstraintLayout rootLayout;
    public FragmentDetailImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentDetailImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the base constructor's order, so slots are passed out of order: the
        // close icon at slot 7 goes first and the name text at slot 1 goes third.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is needed only during mapping; clearing it and then calling
        // setRootTag leaves this binding recorded on the root view.
        rootLayout.setTag(null);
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}
