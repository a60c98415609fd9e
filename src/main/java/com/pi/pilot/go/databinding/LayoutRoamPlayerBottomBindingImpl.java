/*
 * Locates the delete, upload and more icons in the roam player bottom bar layout and passes them
 * to the parent binding. The layout has no variables and no observed fields, so setVariable
 * accepts any id and onFieldChange ignores every change. The dirty flags only let invalidateAll
 * schedule a pass, which executeBindings ends by clearing them.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public class LayoutRoamPlayerBottomBindingImpl extends LayoutRoamPlayerBottomBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_delete, 1);
        sViewsWithIds.put(R.id.iv_upload, 2);
        sViewsWithIds.put(R.id.iv_more, 3);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public LayoutRoamPlayerBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three icons at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutRoamPlayerBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order (delete, more, upload), so slots 1, 3 and
        // 2 are passed in that order; reordering them would put the wrong icon in each field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules a pass, so hasPendingBindings is true until that pass clears
        // it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Returns true for any variableId without storing anything, since the layout binds no
            // data.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
