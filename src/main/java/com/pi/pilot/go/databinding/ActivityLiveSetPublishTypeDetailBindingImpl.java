/*
 * Binds a layout to a SetPubTypeDetailViewModel under variable id 72, yet executeBindings()
 * changes no view and only resets mDirtyFlags. setViewModel records the reference, and
 * onFieldChange sets bit 0x1 when slot 0 reports field 0. The constructor captures the root and
 * two id-mapped views and then schedules one pass with bit 0x2.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.live.platform.external.pubtype.SetPubTypeDetailViewModel;

public class ActivityLiveSetPublishTypeDetailBindingImpl extends ActivityLiveSetPublishTypeDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are looked up by id; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;
    public ActivityLiveSetPublishTypeDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityLiveSetPublishTypeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field slot, 0, which onFieldChange forwards to the typed overload.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (View) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 requests a full rebind; 0x1 is kept for view model field changes.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 72 is the only one accepted; passing another type under it throws ClassCastException.
        if (72 == variableId) {
            setViewModel((SetPubTypeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SetPubTypeDetailViewModel ViewModel) {
        // Records the reference only; it marks no dirty bit and schedules no rebind.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChange((SetPubTypeDetailViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onFieldChange(SetPubTypeDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field 0 sets 0x1; any other field id returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
