/*
 * Connects five clickable rows of the camera settings layout to CameraSettingViewModel row
 * handlers. Views come from a seven-slot bindings array built by mapBindings, and each row gets a
 * PositionClickListener with an id from 1 to 5. invalidateAll sets flag 0x2 so that the first
 * executeBindings attaches them. setModel registers the model as observed local field 0 and sets
 * flag 0x1, which executeBindings ignores because onPositionClick reads the model field at click
 * time. All reads and writes of the dirty flags are synchronized on the binding.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.setting.CameraSettingViewModel;

import app.ui.listeners.PositionClickListener;

public class ActivityControlSettingBindingImpl extends ActivityControlSettingBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // R.id.top_layout maps to slot 6, which becomes the superclass's divider.
        sViewsWithIds.put(R.id.top_layout, 6);
    }
    // views
    public final LinearLayout rootLayout;
    public final RelativeLayout layoutOne2;
    public final RelativeLayout layoutTwo2;
    public final RelativeLayout layoutThree;
    // OnClickListener
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback1;

    public ActivityControlSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 is the root, slots 1 to 5 are the tagged row layouts, and slot 6 is
        // the top_layout view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityControlSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 5 become the superclass's layoutOne and layoutTwo; the 1 is the count of
        // observed local fields, that is, the model.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            , (View) bindings[6]
            );
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 1, 2 and 4 stay in this class as layoutOne2, layoutTwo2 and layoutThree.
        this.layoutOne2 = (RelativeLayout) bindings[1];
        this.layoutOne2.setTag(null);
        this.layoutTwo2 = (RelativeLayout) bindings[2];
        this.layoutTwo2.setTag(null);
        this.layoutThree = (RelativeLayout) bindings[4];
        this.layoutThree.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier 0x1 is dropped and only 0x2 drives the
                // next executeBindings.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, registered by setModel, is the only one handled.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((CameraSettingViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(CameraSettingViewModel Model, int fieldId) {
        // Only fieldId 0, the all-properties notification, marks the model dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 72 is the sole accepted variable id; any other id returns false and nothing is stored.
        if (72 == variableId) {
            setModel((CameraSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(CameraSettingViewModel Model) {
        // Registration comes first so the observer follows the new model.
        // notifyPropertyChanged(72) then announces the variable, and requestRebind schedules
        // executeBindings.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a flag that is set
        // concurrently for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // View to handler: layoutOne2 gets 1 (onFirstRowClick), layoutTwo2 gets 2, layoutOne gets
        // 3, layoutThree gets 4 and layoutTwo gets 5. Only a full invalidation attaches them.
        if ((dirtyFlags & 0x2L) != 0) {

                this.layoutOne.setOnClickListener(mCallback3);
                this.layoutTwo.setOnClickListener(mCallback5);
                this.layoutOne2.setOnClickListener(mCallback1);
                this.layoutTwo2.setOnClickListener(mCallback2);
                this.layoutThree.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // Example: tapping layoutThree gives sourceId 4 and calls onFourthRowClick on the model
        // held at that moment. With no model set, the tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CameraSettingViewModel cameraSettingViewModel = model;
                boolean modelJavaLangObjectNull = (cameraSettingViewModel) != (null);
                if (modelJavaLangObjectNull) {
                    cameraSettingViewModel.onFirstRowClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CameraSettingViewModel cameraSettingViewModel = model;
                boolean modelJavaLangObjectNull = (cameraSettingViewModel) != (null);
                if (modelJavaLangObjectNull) {
                    cameraSettingViewModel.onSecondRowClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                CameraSettingViewModel cameraSettingViewModel = model;
                boolean modelJavaLangObjectNull = (cameraSettingViewModel) != (null);
                if (modelJavaLangObjectNull) {
                    cameraSettingViewModel.onThirdRowClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                CameraSettingViewModel cameraSettingViewModel = model;
                boolean modelJavaLangObjectNull = (cameraSettingViewModel) != (null);
                if (modelJavaLangObjectNull) {
                    cameraSettingViewModel.onFourthRowClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                CameraSettingViewModel cameraSettingViewModel = model;
                boolean modelJavaLangObjectNull = (cameraSettingViewModel) != (null);
                if (modelJavaLangObjectNull) {
                    cameraSettingViewModel.onFifthRowClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
