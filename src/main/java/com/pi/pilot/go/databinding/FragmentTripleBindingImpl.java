/*
 * Binds a LinearLayout root and five FrameLayouts found by id, with no included layouts and no
 * observed fields. mapBindings fills six slots from sViewsWithIds, root at 0 and layoutFirst to
 * layoutFifth at 1 to 5, and the constructor casts them into the base fields. A single dirty bit,
 * 0x1, set by invalidateAll, is the only state, and executeBindings just clears it.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentTripleBindingImpl extends FragmentTripleBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes, so mapBindings reads only the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pi.pi8895.R.id.layout_first, 1);
        sViewsWithIds.put(com.pi.pi8895.R.id.layout_second, 2);
        sViewsWithIds.put(com.pi.pi8895.R.id.layout_third, 3);
        sViewsWithIds.put(com.pi.pi8895.R.id.layout_fourth, 4);
        sViewsWithIds.put(com.pi.pi8895.R.id.layout_fifth, 5);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    // pending rebind flags
    public long mDirtyFlags = -1L;

    public FragmentTripleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentTripleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; slots 5, 1, 4, 2, 3 follow the base parameter order fifth, first,
        // fourth, second, third.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate flag and notify if needed
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void executeBindings() {
        // Only the flag reset happens; there are no expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
