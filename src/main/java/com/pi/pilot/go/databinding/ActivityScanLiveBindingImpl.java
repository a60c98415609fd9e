/*
 * Binds a live-stream options screen with two tappable layouts, one for scanning and one for
 * typing an address, a RecyclerView of addresses, and a hint text that shows only when that list
 * is empty. setModel registers the model and sets a dirty bit. executeBindings then reads the
 * model's select listener and address list, hands both to liveSelectData for the list, and sets
 * the hint's visibility. Clicks go through two PositionClickListener objects, whose source ids
 * decide whether the model scans a code or opens address input.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.listeners.PositionClickListener;

import com.pi.pilot.go.databanding.SelectItemRecycleViewDataBindingKt;
import com.pi.pilot.go.ui.lookLive.LiveAddress;
import com.pi.pilot.go.ui.lookLive.LiveOptionsViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ActivityScanLiveBindingImpl extends ActivityScanLiveBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 are views found by id; slots 0 to 4 hold the root, the two tappable
        // layouts, the list and the hint.
        sViewsWithIds.put(com.pi.pi8895.R.id.top_layout, 5);
        sViewsWithIds.put(com.pi.pi8895.R.id.iv_scan, 6);
        sViewsWithIds.put(com.pi.pi8895.R.id.iv_input, 7);
        sViewsWithIds.put(com.pi.pi8895.R.id.tv_live_title, 8);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final androidx.recyclerview.widget.RecyclerView mboundView3;
    public final android.widget.TextView mboundView4;
    // listeners
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback2;

    public ActivityScanLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityScanLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are nine view slots but only one observed field, the model in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.scanLayout.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 2);
        mCallback2 = new PositionClickListener(this, 1);
        // Sets only the invalidateAll bit, so the first pass binds the list and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.pi.pilot.go.ui.lookLive.LiveOptionsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (72 == variableId) {
            setModel((LiveOptionsViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeModel(com.pi.pilot.go.ui.lookLive.LiveOptionsViewModel Model, int fieldId) {
        // fieldId 0 sets 0x1 and fieldId 1 sets 0x2; both fall inside the 0x7 mask that re-reads
        // the model in executeBindings. Other fieldIds return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(com.pi.pilot.go.ui.lookLive.LiveOptionsViewModel Model) {
        // Moves slot-0 observation to the new model, so only its changes trigger rebinds.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing in one locked step means changes made during the pass set new
            // bits and schedule another pass.
            mDirtyFlags = 0;
        }
        com.pi.pilot.go.ui.lookLive.LiveOptionsViewModel model = mModel;
        long dirtyModelFlags = dirtyFlags & 0x7L;
        // Stays null when the model is null, so the list is then bound with null data and a null
        // listener.
        ArrayList<LiveAddress> modelLoadAddresses = null;
        // 0 is View.VISIBLE; it is switched to GONE below whenever the list is not known to be
        // empty.
        int mboundView4Visibility = 0;
        Function1<LiveAddress, Unit> modelSelectListener;

        if (dirtyModelFlags != 0) {
            if (model != null) {
                modelSelectListener = model.getSelectListener();
                // loadAddresses is called again on every pass that has a model-related bit set.
                modelLoadAddresses = model.loadAddresses();
            } else {
                modelSelectListener = null;
            }
            // read model.loadAddresses != null ? model.loadAddresses.isEmpty() : false
            boolean modelLoadAddressesIsEmpty;
            if (modelLoadAddresses != null) {
                modelLoadAddressesIsEmpty = modelLoadAddresses.isEmpty();
            } else {
                // A null list counts as not empty, so the hint is hidden when there is no model.
                // For example, an empty list keeps visibility 0 and shows the hint, while a list
                // of two addresses hides it.
                modelLoadAddressesIsEmpty = false;
            }
            if (dirtyModelFlags != 0) {
                dirtyFlags |= modelLoadAddressesIsEmpty ? 0x10L : 0x8L;
            }
            // the empty-list hint is only shown when there are no addresses
            if (!modelLoadAddressesIsEmpty) {
                mboundView4Visibility = android.view.View.GONE;
            }
        } else {
            modelSelectListener = null;
        }
        // This is the same mask as dirtyModelFlags, so the list and hint refresh on any model bit
        // or on invalidateAll.
        if ((dirtyFlags & 0x7L) != 0) {
            SelectItemRecycleViewDataBindingKt.liveSelectData(mboundView3, modelLoadAddresses, modelSelectListener);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        // Listeners are attached only on invalidateAll because they do not depend on the model.
        if ((dirtyFlags & 0x4L) != 0) {
            this.scanLayout.setOnClickListener(mCallback2);
            this.inputLayout.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.pi.pilot.go.ui.lookLive.LiveOptionsViewModel model = mModel;

        // Source id 1 (scan layout) calls scanQRCode and id 2 (input layout) calls openRtmpInput;
        // with no model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // model.scanQRCode()
                    model.scanQRCode();
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // model.openRtmpInput()
                    model.openRtmpInput();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model, field 1
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): model.loadAddresses not empty
        flag 4 (0x10L): model.loadAddresses empty
    flag mapping end*/
}
