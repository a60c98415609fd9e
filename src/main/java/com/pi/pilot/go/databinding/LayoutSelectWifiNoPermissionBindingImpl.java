/*
 * Binds a layout of root RelativeLayout, button, icon and text to a SelectWifiViewModel, so that
 * tapping the button calls openAppSettings on the view model present at tap time. The constructors
 * map the views, clear tags on the root and button, create a PositionClickListener with source id
 * 1 and call invalidateAll. executeBindings attaches that listener only when the initial-binding
 * bit 0x2 is set. Model assignment and change notices set bit 0x1, which triggers a pass but
 * changes no view.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.addManually.SelectWifiViewModel;

import app.ui.listeners.PositionClickListener;

public class LayoutSelectWifiNoPermissionBindingImpl extends LayoutSelectWifiNoPermissionBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon and the text go to slots 2 and 3 by id; the root and the button take slots 0
        // and 1.
        sViewsWithIds.put(R.id.iv_no_wifi, 2);
        sViewsWithIds.put(R.id.tv_no_permission, 3);
    }
    // views
    public final RelativeLayout rootLayout;
    public final Button button;
    // listeners
    public final View.OnClickListener mCallback;

    public LayoutSelectWifiNoPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 4 gives room for slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutSelectWifiNoPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot (index 0) is reserved for the view model.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button = (Button) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // initiate
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared as one step under the lock; bits set after this point
            // start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes from the initial flags or from invalidateAll, so the listener is set on
        // those passes only.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback);
        }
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
            // Replaces all pending bits with the initial-binding bit, then asks for a rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than the one setViewModel announces, so a caller can tell
        // that the variable was not used.
        if (72 == variableId) {
            setViewModel((SelectWifiViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SelectWifiViewModel ViewModel) {
        // updateRegistration in slot 0 routes this model's change notices through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((SelectWifiViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(SelectWifiViewModel ViewModel, int fieldId) {
        // fieldId 0 sets bit 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SelectWifiViewModel viewModel = mViewModel;

        // A null model, before one is set, makes the tap a no-op.
        if (viewModel != null) {
            viewModel.openAppSettings();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: initial binding
    */
}
