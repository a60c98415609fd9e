/*
 * Binds a layout that has no variables and no expressions. The constructor captures the root
 * LinearLayout and two views found by id, then schedules a single rebind. executeBindings() only
 * clears mDirtyFlags, so hasPendingBindings() is true from construction until that first pass
 * runs.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;

public class ActivityLiveSetPrivacy2BindingImpl extends ActivityLiveSetPrivacy2Binding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are filled by id lookup; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    public final LinearLayout rootLayout;
    /**
     * Holds -1 only until the constructor's invalidateAll() sets it to 0x1.
     */
    public long mDirtyFlags = -1L;
    public ActivityLiveSetPrivacy2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the top view at 1 and the list at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityLiveSetPrivacy2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0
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
            // 0x1 is the only dirty bit. Nothing reads it, because executeBindings() has nothing to bind.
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, so every variable looks accepted to a
        // caller.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
