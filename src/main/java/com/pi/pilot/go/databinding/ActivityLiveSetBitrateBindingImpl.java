/*
 * Connects the live set-bitrate layout to its view model with change bits in mDirtyFlags that no
 * view reads. The constructor maps three slots, then invalidateAll sets 2L and requests a pass.
 * View model changes add 1L while holding the instance lock. executeBindings sets the flags to
 * zero, so hasPendingBindings returns false until the next invalidation or change.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.live.platform.SetBitrateViewModel;

/**
 * Dirty bits: 1L means the view model changed and 2L means a full rebind. executeBindings() only clears them.
 */
public class ActivityLiveSetBitrateBindingImpl extends ActivityLiveSetBitrateBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public ActivityLiveSetBitrateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityLiveSetBitrateBindingImpl(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // A local field count of 1 matches the one case in onFieldChange, the view model at id 0.
        super(bindingComponent, root, 1, (RecyclerView)bindings[2], (View)bindings[1]);
        // -1L sets every bit until invalidateAll narrows the flags to 2L.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's binding tag once mapBindings has found it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 has no observer here, so the method reports no change.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModel((SetBitrateViewModel)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean viewModelSet = true;
        // 72 is the variable id that carries the view model
        if (72 == variableId) {
            this.setViewModel((SetBitrateViewModel)variable);
        } else {
            viewModelSet = false;
        }
        return viewModelSet;
    }

    @Override
    public void setViewModel(SetBitrateViewModel ViewModel) {
        // Stores the reference only. No bit is set and no rebind follows.
        this.mViewModel = ViewModel;
    }

    public final boolean onChangeViewModel(SetBitrateViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed. Specific property ids are ignored.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
