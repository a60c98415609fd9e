/*
 * Binds the video encode screen's layout. The root and bottom LinearLayouts are found by position,
 * and the top layout and recycler view by id; the SetEncodeViewModel handed in is kept in a field.
 * No view receives a value from the view model. A binding pass only clears the dirty flags, so
 * pending bindings are reported only between an invalidation and the next pass.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.setting.SetEncodeViewModel;

public class ActivityVideoEncodeBindingImpl extends ActivityVideoEncodeBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 2 and 3; slots 0 and 1 are the root and bottom layouts, which the
        // constructor reads by index.
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    /**
     * Slot 0, the root layout, is kept apart from the base class's topLayout, which is slot 2.
     */
    public final LinearLayout topLayout2;
    public final LinearLayout bottomLayout;
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVideoEncodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityVideoEncodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.view.View) bindings[2]
        );
        this.topLayout2 = (android.widget.LinearLayout) bindings[0];
        this.topLayout2.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; 0x1 is the view model bit set by onChangeViewModel.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SetEncodeViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(SetEncodeViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 72 is the only one accepted; other ids return false.
        if (72 == variableId) {
            setViewModel((SetEncodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SetEncodeViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
