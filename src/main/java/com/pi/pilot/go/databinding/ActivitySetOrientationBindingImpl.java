/*
 * Binds the two-row camera orientation layout to a SetOrientationViewModel. Row two is selected
 * when isOrientationEnabled returns true and row one otherwise. Both rows fade and turn disabled
 * while the view model's loading field holds true, and clicks on rows one and two call
 * setOrientation with false and true. Callbacks set bits in dirtyFlags; executeBindings takes and
 * clears them and rewrites only the views whose mask they hit.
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

public class ActivitySetOrientationBindingImpl extends ActivitySetOrientationBinding implements PositionClickListener.OnPositionClickCallback {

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

    public ActivitySetOrientationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    public ActivitySetOrientationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the view model and 1 for its loading field.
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
        // Replaces the all-ones initial flags with 0x8, which masks 0xf, 0xb, 0xd and 0x8 contain,
        // so the first pass writes every view and sets the listeners.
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        // Slot 0 is the view model from setViewModel and slot 1 the loading field from
        // executeBindings; true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.pi.pilot.go.ui.control.camera.setting.SetOrientationViewModel) variable, bindingId);
            case 1 :
                return onModelFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) variable, bindingId);
        }
        return false;
    }
    public final boolean onViewModelChanged(com.pi.pilot.go.ui.control.camera.setting.SetOrientationViewModel ViewModel, int bindingId) {
        switch (bindingId) {
            // Id 0 sets 0x1, read by both value masks; id 79 sets 0x4, read only by mask 0xd, so
            // just the orientation flag and row selection are recomputed.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 79: {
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
            // Bit 0x2 reaches only mask 0xb, refreshing alpha and enabled state.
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
        // Only id 72 is accepted; other ids return false, and a wrong type for 72 fails the cast.
        if (72 == variableId) {
            setViewModel((com.pi.pilot.go.ui.control.camera.setting.SetOrientationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pi.pilot.go.ui.control.camera.setting.SetOrientationViewModel ViewModel) {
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
            // Zeroing under the lock keeps bits set during this pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field initialize
        float viewModelIsTakePhotoViewAlpha = 0f;
        ObservableField<Boolean> viewModelIsOpenGpsGetBoolean = null;
        boolean viewModelIsTakePhotoViewEnabled = false;
        boolean viewModelHorizontal = false;
        boolean viewModelHorizontalInverse = false;
        boolean viewModelOpenGps = false;
        com.pi.pilot.go.ui.control.camera.setting.SetOrientationViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    viewModelIsOpenGpsGetBoolean = viewModel.loading;
                }
                // Re-registering on each pass follows whatever loading field the current view
                // model holds; a null view model leaves the field null, which unregisters slot 1.
                updateRegistration(1, viewModelIsOpenGpsGetBoolean);


                if (viewModelIsOpenGpsGetBoolean != null) {
                    viewModelOpenGps = safeUnbox(viewModelIsOpenGpsGetBoolean.get());
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelOpenGps) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // disabled options are faded
                viewModelIsTakePhotoViewAlpha = ((viewModelOpenGps) ? (0.5f) : (1.0f));
                // Example: loading true gives alpha 0.5 and enabled false; false or null gives 1.0
                // and true.
                viewModelIsTakePhotoViewEnabled = safeUnbox(!viewModelOpenGps);
            }
            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // With no view model the flag stays false, so its inverse selects row one.
                    viewModelHorizontal = viewModel.isOrientationEnabled();
                }


                    viewModelHorizontalInverse = !viewModelHorizontal;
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
        // Listeners are set only on the invalidate-all bit; the callback reads the view model at
        // click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.optionOneLayout.setOnClickListener(this.optionOneClickListener);
            this.optionTwoLayout.setOnClickListener(this.optionTwoClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.optionOneLayout.setSelected(viewModelHorizontalInverse);
            this.optionTwoLayout.setSelected(viewModelHorizontal);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId, android.view.View viewClickView) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.pi.pilot.go.ui.control.camera.setting.SetOrientationViewModel viewModel = this.viewModel;



        // Row one writes false and row two writes true, the same values executeBindings maps to
        // their selection; with no view model or an unknown id, nothing is called.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setOrientation(false);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setOrientation(true);
                }
                break;
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
