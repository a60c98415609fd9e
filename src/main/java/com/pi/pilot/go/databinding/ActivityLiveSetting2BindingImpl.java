/*
 * Keeps a live-setting screen in step with its view model through bit flags in mDirtyFlags:
 * setViewModel and onFieldChange set a bit and request a rebind, and executeBindings later takes
 * and clears all the bits under the lock. It then pushes new values only to the views whose bits
 * are set. Bit 0x1 means the view model was replaced, 0x2 means its loading value changed, and 0x4
 * means everything, including the click listeners. Each click comes back through a
 * PositionClickListener id into onPositionClick, which reads mViewModel when the click happens.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.base.BaseLoadingWrapperViewModel;

import app.ui.listeners.PositionClickListener;

/**
 * Binds a LiveSettingViewModel to the live setting layout. Its loading field dims and disables the
 * two option rows, and clicks on those rows reach the view model through onPositionClick.
 */
public class ActivityLiveSetting2BindingImpl extends ActivityLiveSetting2Binding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slots 0 to 2
        // are views found by their binding tags; slots 3 to 6 are these id views, which go to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.iv_steady, 4);
        sViewsWithIds.put(R.id.tv_orientation, 5);
        sViewsWithIds.put(R.id.v_arrow, 6);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    // click listeners
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;

    public ActivityLiveSetting2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array, covering slots 0 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityLiveSetting2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 for the view model and slot 1 for its
        // loading field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (View) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to locate this view, now that a field holds it.
        this.mboundView0.setTag(null);
        this.definitionLayout.setTag(null);
        this.switchLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Each listener carries the id that onPositionClick switches on. Id 1 must stay on
        // definitionLayout (the orientation row) and id 2 on switchLayout (the steady switch), as
        // wired in executeBindings.
        mCallback2 = new PositionClickListener(this, 2);
        // Sets bit 0x4 so the first executeBindings pass installs the click listeners and applies
        // the loading state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x4 is the invalidate-all bit, and the masks tested in
            // executeBindings (0x7 and 0x4) both contain it, so the next pass updates every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the view model and 1 for its
        // loading field. Any other slot reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.pi.pilot.go.ui.control2.live.setting.LiveSettingViewModel) object, fieldId);
        case 1 :
            return onChangeLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.pi.pilot.go.ui.control2.live.setting.LiveSettingViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty. Other property ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(androidx.databinding.ObservableField<java.lang.Boolean> Loading, int fieldId) {
        // Bit 0x2 makes the next pass recompute the rows' alpha and enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 72 is handled. Any other id leaves the binding untouched and returns
        // false.
        if (72 == variableId) {
            setViewModel((com.pi.pilot.go.ui.control2.live.setting.LiveSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pi.pilot.go.ui.control2.live.setting.LiveSettingViewModel ViewModel) {
        // Moves slot 0 to the new view model before storing it, so the old one's changes stop
        // reaching onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        // Requests a rebind rather than binding now. executeBindings runs later and sees bit 0x1.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means changes made during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoading = null;
        boolean viewModelLoadingGetValue = false;
        // Reading the field once gives the whole pass a single view model, even if setViewModel
        // runs meanwhile.
        BaseLoadingWrapperViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoading1 = null;
        float viewModelLoadingViewModelSetLoadingRelative = 0;
        boolean viewModelLoadingGetValueViewModelSetLoadingRelative = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewModelSetLoadingBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading1 = viewModel.loading;
                }
                // Runs on every pass that has any of 0x7 set, so slot 1 follows the loading field
                // of the current view model. With no view model, null is passed.
                updateRegistration(1, viewModelLoading1);


                if (viewModelLoading1 != null) {
                    // read viewModel.loading.get()
                    viewModelLoading = viewModelLoading1.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.get())
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingGetValue) {
                        // These branch bits are set only in the local copy and are not read again
                        // here.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.get()) ? 0.5f : 1f
                viewModelLoadingViewModelSetLoadingRelative = ((viewModelLoadingGetValue)) ? (0.5f) : (1f);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.get())
                viewModelLoadingGetValueViewModelSetLoadingRelative = !viewModelLoadingGetValue;


                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.get()))
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewModelSetLoadingBoolean = ViewDataBinding.safeUnbox(viewModelLoadingGetValueViewModelSetLoadingRelative);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 11

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.definitionLayout.setAlpha(viewModelLoadingViewModelSetLoadingRelative);
                this.switchLayout.setAlpha(viewModelLoadingViewModelSetLoadingRelative);
                }
            // Rows are disabled while loading, so clicks reach onPositionClick only when loading is
            // false or null.
            this.definitionLayout.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewModelSetLoadingBoolean);
            this.switchLayout.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewModelSetLoadingBoolean);
        }
        // Listeners are set only on the invalidate-all bit, because mCallback1 and mCallback2
        // never change after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.definitionLayout.setOnClickListener(mCallback1);
            this.switchLayout.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each PositionClickListener. callbackArg_0, the clicked view,
        // is not used.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.pi.pilot.go.ui.control2.live.setting.LiveSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // When no view model is set, the click is dropped.
                    viewModel.openOrientationSettings();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.pi.pilot.go.ui.control2.live.setting.LiveSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openPlatformSettings();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
