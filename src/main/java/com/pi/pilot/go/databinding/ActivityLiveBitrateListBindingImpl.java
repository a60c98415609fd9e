/*
 * Binds the live bitrate list layout to its view model using change bits in mDirtyFlags, but none
 * of those bits updates a view. The constructor fills three slots from mapBindings: the root at 0,
 * and the id-bearing top and recycler views at 1 and 2. It then calls invalidateAll to schedule a
 * first pass. Changes set bits while holding the instance lock, and executeBindings resets them to
 * zero. hasPendingBindings only reports whether any bit remains.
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
 * Dirty bits: 1L means the view model changed and 2L means a full rebind. executeBindings() clears them without
 * updating any view.
 */
public class ActivityLiveBitrateListBindingImpl extends ActivityLiveBitrateListBinding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public ActivityLiveBitrateListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityLiveBitrateListBindingImpl(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // One local field, index 0, is the view model that onFieldChange watches.
        super(bindingComponent, root, 1, (RecyclerView)bindings[2], (View)bindings[1]);
        // -1L keeps every bit set until invalidateAll() replaces it with 2L.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        // Removes the binding tag from the root now that mapBindings has resolved it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // Requests a binding pass. executeBindings then clears the 2L set above.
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

    @Override
    public void setViewModel(BitrateListViewModel ViewModel) {
        // Keeps the reference only. It sets no bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    public final boolean onChangeViewModel(BitrateListViewModel ViewModel, int fieldId) {
        // Only a change to the whole object, field id 0, sets 1L. Any other id is left unhandled.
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
            this.mDirtyFlags = 0L;
        }
    }
}
