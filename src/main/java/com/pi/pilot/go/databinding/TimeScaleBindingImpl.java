/*
 * Maps a root layout and one text view for callers to use directly, with no data bound to them.
 * With no observed fields or variables, the only state is a flag set by invalidateAll and cleared
 * by executeBindings, which writes no view. setVariable and onFieldChange therefore never change
 * what is shown.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public class TimeScaleBindingImpl extends TimeScaleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The text view is found by resource id at slot 1, and the root is at slot 0.
        sViewsWithIds.put(R.id.tv_timelapse_scale, 1);
    }

    public long mDirtyFlags = -1L;

    public TimeScaleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TimeScaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 observed fields means no registration ever reaches onFieldChange.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Only the root's tag is cleared, because the text view was found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the one pending pass; nothing else is tracked.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as accepted, even though the value is discarded.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the pending flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
