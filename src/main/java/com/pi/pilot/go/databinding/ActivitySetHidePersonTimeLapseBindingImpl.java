/*
 * Binds the time-lapse list layout without pushing any values. The constructor hands the
 * RecyclerView and the top bar to the base class, and setViewModel only stores the reference.
 * executeBindings just clears the dirty flags, so hasPendingBindings turns false.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.setting.SetHidePersonTimeLapseViewModel;

public class ActivitySetHidePersonTimeLapseBindingImpl extends ActivitySetHidePersonTimeLapseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * top_layout fills slot 1 and recycler_view fills slot 2; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public ActivitySetHidePersonTimeLapseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2, which executeBindings clears without reading.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is handled. A whole-object change (field id 0) sets
        // 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SetHidePersonTimeLapseViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 72 is stored as the view model; any other id returns false.
        if (72 == variableId) {
            setViewModel((SetHidePersonTimeLapseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeViewModel(SetHidePersonTimeLapseViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the reference only. It neither registers for property changes nor requests a rebind.
     */
    public void setViewModel(SetHidePersonTimeLapseViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole pass; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public ActivitySetHidePersonTimeLapseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the view model. The RecyclerView comes from slot 2 and the top bar
        // from slot 1.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (View) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
