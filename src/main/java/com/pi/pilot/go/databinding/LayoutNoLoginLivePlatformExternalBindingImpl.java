/*
 * Binds the not-logged-in external live-platform layout: a linear-layout root with a platform icon
 * and a text view, none of them driven by data. The dirty flag only records that a first pass is
 * due, and executeBindings just clears it.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public class LayoutNoLoginLivePlatformExternalBindingImpl extends LayoutNoLoginLivePlatformExternalBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The icon and the text are found by id at slots 1 and 2. The root at slot 0 is found through
     * its tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_platform_icon, 1);
        sViewsWithIds.put(R.id.tv_live_not_login, 2);
    }

    public LayoutNoLoginLivePlatformExternalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutNoLoginLivePlatformExternalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.layoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored for any id, and the call reports true regardless.
        boolean variableSet = true;
        return variableSet;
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
    /**
     * The constructor's invalidateAll replaces the all-ones start value with 0x1. executeBindings
     * then resets it to 0, after which hasPendingBindings returns false.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
