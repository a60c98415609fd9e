/*
 * Binds the activity_set_time_lapse layout: three mapped views are fetched and stored, and none of
 * them is given a value from the view model. setViewModel stores the reference without registering
 * it or scheduling a rebind, while onChangeViewModel and invalidateAll set dirty bits.
 * executeBindings clears those bits and writes no views, and hasPendingBindings reports on the
 * same bits.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.setting.SetTimeLapseViewModel;

public class ActivitySetTimeLapseBindingImpl extends ActivitySetTimeLapseBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // top_layout fills slot 1 and recycler_view fills slot 2; they are passed to the base
        // class as overlayView and recyclerView, and slot 0 is the root.
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bits: 0x1 view model field change, 0x2 full refresh; the start value with every bit set
     * keeps the binding pending until the first rebind.
     */
    public long mDirtyFlags = -1L;

    public ActivitySetTimeLapseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivitySetTimeLapseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // 72 is the id of the viewModel variable
        if (72 == variableId) {
            setViewModel((SetTimeLapseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SetTimeLapseViewModel ViewModel) {
        // Adds no listener and schedules no rebind, so this call leaves the pending state as it
        // was.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SetTimeLapseViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(SetTimeLapseViewModel ViewModel, int fieldId) {
        // Field 0, meaning all properties changed, marks bit 0x1; other ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole rebind; hasPendingBindings returns false until a
            // callback or invalidateAll sets a bit again.
            mDirtyFlags = 0;
        }
    }
}
