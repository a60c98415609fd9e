package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.pi.pi8895.R;

/**
 * A layout with no bound variables. M observes nothing, and t() only clears the dirty flags.
 */
public class CountDownBindingImpl extends CountDownBinding {

    public static final ViewDataBinding.i_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon and the text are found by id at indices 1 and 2. Only the container at index 0
        // has its tag cleared.
        sViewsWithIds.put(R.id.iv_count_down, 1);
        sViewsWithIds.put(R.id.tv_count_down, 2);
    }
    public long mDirtyFlags = -1L;

    public CountDownBindingImpl(e_2 bindingComponent, View root) {
        this(bindingComponent, root, L(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CountDownBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // The count is 0 because this layout observes no objects.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.container.setTag(null);
        V(root);
        I();
    }

    @Override
    public boolean G() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void I() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        Q();
    }

    @Override
    public boolean M(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean W(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void t() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
