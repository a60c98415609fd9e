/*
 * Maps a root layout and two text views and gives callers direct access to them, without binding
 * any data. The binding observes no fields and keeps no variables. Its flag only records that the
 * single pass after invalidateAll has not yet run, and executeBindings clears it without writing
 * to any view.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public class ResolutionFpsBindingImpl extends ResolutionFpsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Both text views are found by resource id, at slots 1 and 2; the root comes from slot 0.
        sViewsWithIds.put(R.id.tv_resolution, 1);
        sViewsWithIds.put(R.id.tv_fps, 2);
    }

    public long mDirtyFlags = -1L;

    public ResolutionFpsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ResolutionFpsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 observed fields means nothing is ever registered, so onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Only the root's tag is cleared, because the text views were located by id.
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
            // Any nonzero value marks a pending pass; only this one bit is used.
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
        // Returns true for every id, even though nothing is stored, so callers are told the
        // variable was taken.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending state only; no view is written.
            mDirtyFlags = 0;
        }
    }
}
