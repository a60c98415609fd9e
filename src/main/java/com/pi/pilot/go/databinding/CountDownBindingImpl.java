/*
 * Concrete countdown binding that locates the three views through mapBindings and then only runs
 * the dirty-flag cycle. The view content is left to other code that uses the exposed fields.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pi.pi8895.R;

/**
 * A layout with no bound variables. onFieldChange observes nothing, and executeBindings() only clears the dirty flags.
 */
public class CountDownBindingImpl extends CountDownBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These entries place iv_count_down at slot 1 (icon) and tv_count_down at slot 2
        // (countDownText), while the root container takes slot 0.
        sViewsWithIds.put(R.id.iv_count_down, 1);
        sViewsWithIds.put(R.id.tv_count_down, 2);
    }
    /**
     * The field starts at -1, so hasPendingBindings is true before the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public CountDownBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CountDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 only marks pending work, which the next executeBindings clears.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
