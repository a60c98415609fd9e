/*
 * Shows one of two panels depending on the view model's isDeveloper field and routes two button
 * clicks to the view model. Setting the view model, or a change of that field, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then sets the two panels' visibility in
 * opposite directions. Clicks pass through two PositionClickListener objects whose ids
 * onPositionClick maps to authorize and openDocs.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

import app.ui.listeners.PositionClickListener;

public class ActivityOpenApiBindingImpl extends ActivityOpenApiBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 4 are views found by binding tags, including both panels and both buttons.
        // Slots 5 to 8 are these id views, which go to the superclass.
        sViewsWithIds.put(R.id.top_layout, 5);
        sViewsWithIds.put(R.id.iv_developer, 6);
        sViewsWithIds.put(R.id.tv_account, 7);
        sViewsWithIds.put(R.id.tv_email, 8);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    public final android.widget.Button mboundView4;
    // click listeners
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback3;

    public ActivityOpenApiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array, slots 0 through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityOpenApiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the view model and slot 1 for its isDeveloper
        // field.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The superclass constructor has already stored this button from slot 2, so its tag can be
        // cleared here.
        this.btOpenApiButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 2);
        // mCallback3 has id 1 and goes on btOpenApiButton. mCallback4 has id 2 and goes on
        // mboundView4, matching the cases in onPositionClick.
        mCallback3 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the invalidate-all bit, and masks 0x7 and 0x4 in executeBindings both include
            // it.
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
            return onChangeViewModel((com.pi.pilot.go.ui.setting.account.OpenApiViewModel) object, fieldId);
        case 1 :
            // executeBindings registers slot 1 with viewModel.isDeveloper, so that field's changes
            // are what reach onChangeLoading.
            return onChangeLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.pi.pilot.go.ui.setting.account.OpenApiViewModel ViewModel, int fieldId) {
        // Only field id 0 counts. Other property ids of the view model return false and cause no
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
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 makes the next pass recompute both panel visibilities.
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
            setViewModel((com.pi.pilot.go.ui.setting.account.OpenApiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pi.pilot.go.ui.setting.account.OpenApiViewModel ViewModel) {
        // Slot 0 moves to the new view model, so the old one's changes stop reaching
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
            // Copied and cleared under the lock, so bits set during this pass stay for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pi.pilot.go.ui.setting.account.OpenApiViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsDeveloper = null;
        boolean viewModelIsDeveloperGetValue = false;
        int mboundView3AndroidViewViewVISIBLEMboundView3AndroidViewViewGONE = 0;
        int mboundView1AndroidViewViewGONEMboundView1AndroidViewViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isDeveloper
                    viewModelIsDeveloper = viewModel.isDeveloper;
                }
                // Points slot 1 at the isDeveloper field of the current view model, which is a
                // different object after the view model is replaced.
                updateRegistration(1, viewModelIsDeveloper);


                // A null field leaves the flag false, and a null value also unboxes to false.
                if (viewModelIsDeveloper != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDeveloper.get())
                    viewModelIsDeveloperGetValue = ViewDataBinding.safeUnbox(viewModelIsDeveloper.get());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsDeveloperGetValue) {
                        // These branch bits are set only in the local copy and are not read
                        // afterwards.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsDeveloperGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.isDeveloper.get() ? View.VISIBLE : View.GONE
                mboundView3AndroidViewViewVISIBLEMboundView3AndroidViewViewGONE = ((viewModelIsDeveloperGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);


                // read viewModel.isDeveloper.get() ? View.GONE : View.VISIBLE
                mboundView1AndroidViewViewGONEMboundView1AndroidViewViewVISIBLE = ((viewModelIsDeveloperGetValue)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(mboundView1AndroidViewViewGONEMboundView1AndroidViewViewVISIBLE);
            // Both panels update in the same block, from one computed flag.
            this.mboundView3.setVisibility(mboundView3AndroidViewViewVISIBLEMboundView3AndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.btOpenApiButton.setOnClickListener(mCallback3);
            // The listener objects are fixed, so they are set only on the invalidate-all bit.
            this.mboundView4.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the listener's id: 1 comes from btOpenApiButton and 2 from mboundView4. The
        // view argument is unused.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.pi.pilot.go.ui.setting.account.OpenApiViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Skipped when no view model is set.
                    viewModel.authorize();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.pi.pilot.go.ui.setting.account.OpenApiViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openDocs();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
