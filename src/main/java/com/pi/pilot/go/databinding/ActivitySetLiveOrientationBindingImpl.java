/*
 * Binds the two-row live orientation layout to a SetLiveOrientationViewModel. Row one is selected
 * when getOrientation returns 0 and row two when it returns 1. Both rows fade and turn disabled
 * while the view model's isDisabled field holds true, and a click on a row writes that row's value
 * back through setOrientation. setViewModel and the observer callbacks set bits in dirtyFlags;
 * executeBindings takes and clears them and rewrites only the views whose mask they hit.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;

public class ActivitySetLiveOrientationBindingImpl extends ActivitySetLiveOrientationBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // top_layout fills slot 3 of the four-slot array, after the root in 0 and the rows in 1
        // and 2, and becomes the placeholder view.
        viewIdMap.put(R.id.top_layout, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout optionOneLayout;
    public final android.widget.RelativeLayout optionTwoLayout;
    // listeners
    public final android.view.View.OnClickListener optionTwoClickListener;
    public final android.view.View.OnClickListener optionOneClickListener;

    public ActivitySetLiveOrientationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    public ActivitySetLiveOrientationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the view model and 1 for its isDisabled field.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionOneLayout = (android.widget.RelativeLayout) bindings[1];
        this.optionOneLayout.setTag(null);
        this.optionTwoLayout = (android.widget.RelativeLayout) bindings[2];
        this.optionTwoLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.optionTwoClickListener = new PositionClickListener(this, 2);
        this.optionOneClickListener = new PositionClickListener(this, 1);
        // invalidateAll replaces the all-ones initial flags with 0x8, which masks 0xf, 0xb, 0xd
        // and 0x8 all contain, so the first pass writes every view and attaches the listeners.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
            // Assignment suffices because 0x8 alone reaches every block of executeBindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        // Slot 0 is the view model from setViewModel and slot 1 the isDisabled field from
        // executeBindings; true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.pi.pilot.go.ui.control.live.setting.SetLiveOrientationViewModel) variable, bindingId);
            case 1 :
                return onModelFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) variable, bindingId);
        }
        return false;
    }
    public final boolean onViewModelChanged(com.pi.pilot.go.ui.control.live.setting.SetLiveOrientationViewModel ViewModel, int bindingId) {
        switch (bindingId) {
            // Id 0 sets 0x1, which both value masks contain; id 80 sets 0x4, read only by mask
            // 0xd, so only orientation and row selection are recomputed.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 80: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onModelFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> model, int bindingId) {
        switch (bindingId) {
            // Bit 0x2 is read only by mask 0xb: alpha and enabled state refresh, selection does
            // not.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 72 is accepted; other ids return false, and a value of the wrong type for 72
        // fails the cast.
        if (72 == variableId) {
            setViewModel((com.pi.pilot.go.ui.control.live.setting.SetLiveOrientationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pi.pilot.go.ui.control.live.setting.SetLiveOrientationViewModel ViewModel) {
        // Registering slot 0 first sends later changes of the new view model to
        // onViewModelChanged; null removes the observer from the old one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock keeps bits that callbacks set during this pass for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field initialize
        float viewModelIsTakePhotoViewAlpha = 0f;
        ObservableField<Boolean> viewModelIsOpenGpsGetBoolean = null;
        boolean viewModelIsTakePhotoViewEnabled = false;
        int viewModelOrientation = 0;
        boolean viewModelOrientationJavaLangObjectNull = false;
        boolean isLandscape = false;
        boolean viewModelIsOpenGps = false;
        com.pi.pilot.go.ui.control.live.setting.SetLiveOrientationViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // With no view model the field stays null, slot 1 is unregistered and the
                    // disabled value defaults to false.
                    viewModelIsOpenGpsGetBoolean = viewModel.isDisabled;
                }
                updateRegistration(1, viewModelIsOpenGpsGetBoolean);


                if (viewModelIsOpenGpsGetBoolean != null) {
                    viewModelIsOpenGps = safeUnbox(viewModelIsOpenGpsGetBoolean.get());
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelIsOpenGps) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // disabled options are faded
                viewModelIsTakePhotoViewAlpha = ((viewModelIsOpenGps) ? (0.5f) : (1.0f));
                // Example: isDisabled true gives alpha 0.5 and enabled false; false or null gives
                // 1.0 and true.
                viewModelIsTakePhotoViewEnabled = safeUnbox(!viewModelIsOpenGps);
            }
            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // With no view model the orientation stays 0, so row one is shown selected.
                    viewModelOrientation = viewModel.getOrientation();
                }




                    viewModelOrientationJavaLangObjectNull = (viewModelOrientation) == (0);
                    // Any other value, such as 2, leaves both rows unselected.
                    isLandscape = (viewModelOrientation) == (1);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // view alpha is applied only from API 11

            if (getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {

                this.optionOneLayout.setAlpha(viewModelIsTakePhotoViewAlpha);
                this.optionTwoLayout.setAlpha(viewModelIsTakePhotoViewAlpha);
            }
            this.optionOneLayout.setEnabled(viewModelIsTakePhotoViewEnabled);
            this.optionTwoLayout.setEnabled(viewModelIsTakePhotoViewEnabled);
        }
        // Listeners are set only on the invalidate-all bit; onPositionClick reads the view model
        // when the click happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.optionOneLayout.setOnClickListener(this.optionOneClickListener);
            this.optionTwoLayout.setOnClickListener(this.optionTwoClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.optionOneLayout.setSelected(viewModelOrientationJavaLangObjectNull);
            this.optionTwoLayout.setSelected(isLandscape);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId, android.view.View viewClickView) {
        // localize variables for thread safety
        // viewModel
        com.pi.pilot.go.ui.control.live.setting.SetLiveOrientationViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Row one writes 0 and row two writes 1, the same values executeBindings maps to selection. A click with
        // no view model, or an unknown id, does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setOrientation(0);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setOrientation(1);
                }
                break;
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
