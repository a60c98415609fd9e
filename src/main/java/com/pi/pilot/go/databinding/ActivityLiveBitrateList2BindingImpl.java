/*
 * Wires the live bitrate list layout to a view model through change bits in mDirtyFlags, without
 * writing any view values. The constructor maps three slots: the root at 0, plus the top view and
 * the recycler view found by id. It then calls invalidateAll, so one rebind is scheduled. View
 * model field changes and invalidateAll set bits while holding the instance lock. executeBindings
 * clears the bits, so hasPendingBindings returns false until the next change.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.live.platform.BitrateListViewModel;

/**
 * Dirty bits: 1L means the view model changed and 2L means a full rebind. No bit updates any view,
 * because executeBindings() only clears flags.
 */
public class ActivityLiveBitrateList2BindingImpl extends ActivityLiveBitrateList2Binding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    /**
     * The root of the layout is kept here because the parent type exposes only the two id-bearing
     * views.
     */
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public ActivityLiveBitrateList2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityLiveBitrateList2BindingImpl(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // A local field count of 1 covers the single case in onFieldChange, id 0 for the view
        // model.
        super(bindingComponent, root, 1, (RecyclerView)bindings[2], (View)bindings[1]);
        // -1L marks every bit until invalidateAll() sets 2L.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the binding tag that mapBindings used to find the root.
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
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModel((BitrateListViewModel)object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModel(BitrateListViewModel ViewModel, int fieldId) {
        // Only field id 0, a change to the whole object, sets 1L. Specific property ids return
        // false.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean viewModelSet = true;
        // 72 is the variable id that carries the view model
        if (72 == variableId) {
            this.setViewModel((BitrateListViewModel)variable);
        } else {
            viewModelSet = false;
        }
        return viewModelSet;
    }

    public void setViewModel(BitrateListViewModel ViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
