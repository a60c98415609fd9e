/*
 * Binds a view model to a layout of two option rows and an orientation label; the view model has a
 * loading flag, a first-option selection and an orientation value. Each source of change owns one
 * bit of mDirtyFlags: 0x1 when the view model is replaced, 0x2 for the loading value, 0x4 for the
 * first-option property, 0x8 for the orientation property and 0x10 to invalidate everything.
 * executeBindings reads only the values whose bits are set and updates only the views that depend
 * on them. Clicks on the two rows return through onPositionClick to the view model.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.TextViewDataBinding;

import app.ui.listeners.PositionClickListener;

public class ActivityLiveSettingBindingImpl extends ActivityLiveSettingBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the top layout and the arrow have ids here. Slots 0 to 3 are the root, the two
        // option rows and the orientation label, found by their binding tags.
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.v_arrow, 5);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout mboundView1;
    public final android.widget.RelativeLayout rlSecond;
    public final android.widget.TextView tvOrientation;
    // click listeners
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;

    public ActivityLiveSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, slots 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityLiveSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the view model and slot 1 for its loading field.
        super(bindingComponent, root, 2
            , (View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlSecond = (android.widget.RelativeLayout) bindings[2];
        this.rlSecond.setTag(null);
        this.tvOrientation = (android.widget.TextView) bindings[3];
        this.tvOrientation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask tested in executeBindings (0x13, 0x15, 0x19), so a full
            // pass refreshes every view and sets the listeners.
            mDirtyFlags = 0x10L;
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
            // Slot 0 watches the view model itself. Its bindable property changes arrive with
            // their own field ids in onChangeViewModel.
            return onChangeViewModel((com.pi.pilot.go.ui.control.live.setting.LiveSettingViewModel) object, fieldId);
        case 1 :
            return onChangeLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.pi.pilot.go.ui.control.live.setting.LiveSettingViewModel ViewModel, int fieldId) {
        // Field id 0 sets 0x1, which every mask in executeBindings contains, so a replaced view
        // model rebinds everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // bindable property read by isFirstOptionSelected()
        else if (fieldId == 107) {
            synchronized(this) {
                    // Example: with only this bit set, the flags are 0x4. That matches mask 0x15
                    // but not 0x13 or 0x19, so only the first row's selected state and the second
                    // row's visibility refresh.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // bindable property read by getOrientation()
        else if (fieldId == 80) {
            synchronized(this) {
                    // Bit 0x8 matches mask 0x19 but not 0x13 or 0x15, so only the orientation
                    // label is rebound.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(androidx.databinding.ObservableField<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches mask 0x13 only, which covers the alpha and enabled state of
                    // both rows.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 72 is handled. Any other id returns false.
        if (72 == variableId) {
            setViewModel((com.pi.pilot.go.ui.control.live.setting.LiveSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pi.pilot.go.ui.control.live.setting.LiveSettingViewModel ViewModel) {
        // Slot 0 now watches the new view model, so the old one's property changes stop reaching
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
            // Taken and cleared under the lock, so changes made during this pass set bits for the
            // next one.
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGetValue = false;
        java.lang.Boolean viewModelLoading = null;
        com.pi.pilot.go.ui.control.live.setting.LiveSettingViewModel viewModel = mViewModel;
        float viewModelLoadingViewModelOrientationRelative = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading1 = null;
        boolean viewModelFirstOptionSelected = false;
        int viewModelFirstOptionSelectedViewVISIBLEViewGONE = 0;
        int viewModelOrientation = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewModelOrientationBoolean = false;

        // 0x1f is the union of all five bits. When none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading1 = viewModel.loading;
                }
                // Keeps slot 1 on the current loading field, which can be a different object after
                // the view model is replaced.
                updateRegistration(1, viewModelLoading1);


                if (viewModelLoading1 != null) {
                    // read viewModel.loading.get()
                    viewModelLoading = viewModelLoading1.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.get())
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading);
            if((dirtyFlags & 0x13L) != 0) {
                if(viewModelLoadingGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.get()) ? 0.5f : 1f
                viewModelLoadingViewModelOrientationRelative = ((viewModelLoadingGetValue)) ? (0.5f) : (1f);


                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.get()))
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewModelOrientationBoolean = ViewDataBinding.safeUnbox(!viewModelLoadingGetValue);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isFirstOptionSelected()
                    viewModelFirstOptionSelected = viewModel.isFirstOptionSelected();
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(viewModelFirstOptionSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.isFirstOptionSelected() ? View.VISIBLE : View.GONE
                viewModelFirstOptionSelectedViewVISIBLEViewGONE = ((viewModelFirstOptionSelected)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOrientation()
                    viewModelOrientation = viewModel.getOrientation();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            // api target 11

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.mboundView1.setAlpha(viewModelLoadingViewModelOrientationRelative);
                this.rlSecond.setAlpha(viewModelLoadingViewModelOrientationRelative);
                }
            this.mboundView1.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewModelOrientationBoolean);
            this.rlSecond.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewModelOrientationBoolean);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            this.rlSecond.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            this.mboundView1.setSelected(viewModelFirstOptionSelected);
            this.rlSecond.setVisibility(viewModelFirstOptionSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            TextViewDataBinding.setOrientationValue(this.tvOrientation, viewModelOrientation);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the listener's id. The clicked view argument is not used.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.pi.pilot.go.ui.control.live.setting.LiveSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // A click with no view model set does nothing.
                    viewModel.onFirstOptionClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.pi.pilot.go.ui.control.live.setting.LiveSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reachable only while rlSecond is visible and enabled. In executeBindings
                    // that means the first option is selected and loading is not true.
                    viewModel.onSecondOptionClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
