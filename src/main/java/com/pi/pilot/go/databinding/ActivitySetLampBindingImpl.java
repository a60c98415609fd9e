/*
 * Binds a three-row lamp settings layout to a SetLampViewModel. Rows one, two and three show as
 * selected when isPhotoLedOn, isVideoLedOn and isLiveLedOn return true. All three rows fade and
 * turn disabled while the view model's loading field holds true, and a click on a row calls the
 * matching toggle method. setViewModel and the observer callbacks record what changed as bits in
 * dirtyFlags; executeBindings takes and clears those bits and rewrites only the views whose mask
 * they hit.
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

public class ActivitySetLampBindingImpl extends ActivitySetLampBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the top_layout id to slot 4 of the array mapBindings fills, which the constructor hands
     * to the parent as its placeholder view.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.top_layout, 4);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout optionOneLayout;
    public final android.widget.RelativeLayout optionTwoLayout;
    public final android.widget.RelativeLayout optionThreeLayout;
    // listeners
    public final android.view.View.OnClickListener optionTwoClickListener;
    public final android.view.View.OnClickListener optionThreeClickListener;
    public final android.view.View.OnClickListener optionOneClickListener;

    public ActivitySetLampBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: 0 is the root layout, 1 to 3 are the option rows, and 4 is
        // top_layout from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    public ActivitySetLampBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed slots: 0 for the view model, registered in setViewModel, and
        // 1 for its loading field, registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionOneLayout = (android.widget.RelativeLayout) bindings[1];
        this.optionOneLayout.setTag(null);
        this.optionTwoLayout = (android.widget.RelativeLayout) bindings[2];
        this.optionTwoLayout.setTag(null);
        this.optionThreeLayout = (android.widget.RelativeLayout) bindings[3];
        this.optionThreeLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.optionTwoClickListener = new PositionClickListener(this, 2);
        this.optionThreeClickListener = new PositionClickListener(this, 3);
        this.optionOneClickListener = new PositionClickListener(this, 1);
        // The dirtyFlags initializer has already run, so invalidateAll replaces its all-ones value
        // with 0x20; every mask in executeBindings contains 0x20, so the first pass writes every
        // view and attaches the listeners.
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
            // A plain assignment is enough because 0x20 alone reaches every block in
            // executeBindings, so earlier bits need not be kept.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        // localFieldId names the registration slot: 0 is the view model and 1 is the loading
        // field. A true result reports a change that needs a rebind; unknown slots report false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.pi.pilot.go.ui.control.setting.lamp.SetLampViewModel) variable, bindingId);
            case 1 :
                return onModelFieldChanged((androidx.databinding.ObservableField<java.lang.Boolean>) variable, bindingId);
        }
        return false;
    }
    public final boolean onViewModelChanged(com.pi.pilot.go.ui.control.setting.lamp.SetLampViewModel ViewModel, int bindingId) {
        // Id 0, a change of the whole object, sets 0x1, which every value mask contains. Ids 81,
        // 119 and 54 set 0x4, 0x8 and 0x10, which only masks 0x25, 0x29 and 0x31 read; for
        // example, id 119 makes executeBindings re-read isVideoLedOn and reselect row two alone.
        switch (bindingId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 81: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 119: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 54: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onModelFieldChanged(androidx.databinding.ObservableField<java.lang.Boolean> model, int bindingId) {
        // Bit 0x2 is read only by mask 0x23, so a new loading value refreshes alpha and enabled
        // state and leaves selection alone.
        switch (bindingId) {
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
        // Only id 72 is accepted; any other id returns false so the caller knows nothing was set,
        // and a value of another type for 72 fails the cast.
        if (72 == variableId) {
            setViewModel((com.pi.pilot.go.ui.control.setting.lamp.SetLampViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pi.pilot.go.ui.control.setting.lamp.SetLampViewModel ViewModel) {
        // Registering slot 0 before storing routes later property changes of the new view model
        // into onViewModelChanged; passing null removes the observer from the previous one.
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
            // Copying and zeroing under the lock means bits set by callbacks while this pass runs
            // stay pending for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field initialize
        float viewModelIsTakePhotoViewAlpha = 0f;
        ObservableField<Boolean> viewModelIsOpenGpsGetBoolean = null;
        boolean viewModelIsTakePhotoViewEnabled = false;
        boolean viewModelIsLiveIsSelected = false;
        boolean viewModelIsTakePhotoIsSelected = false;
        boolean viewModelIsVideoIsSelected = false;
        boolean viewModelIsOpenGpsGetBoolean1 = false;
        com.pi.pilot.go.ui.control.setting.lamp.SetLampViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // With no view model the field stays null, so slot 1 is unregistered below and
                    // the loading value defaults to false.
                    viewModelIsOpenGpsGetBoolean = viewModel.loading;
                }
                updateRegistration(1, viewModelIsOpenGpsGetBoolean);


                if (viewModelIsOpenGpsGetBoolean != null) {
                    viewModelIsOpenGpsGetBoolean1 = safeUnbox(viewModelIsOpenGpsGetBoolean.get());
                }
                if((dirtyFlags & 0x23L) != 0) {
                    if(viewModelIsOpenGpsGetBoolean1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // disabled options are faded
                viewModelIsTakePhotoViewAlpha = ((viewModelIsOpenGpsGetBoolean1) ? (0.5f) : (1.0f));
                // Example: loading true gives alpha 0.5 and enabled false; false or null gives
                // alpha 1.0 and enabled true.
                viewModelIsTakePhotoViewEnabled = safeUnbox(!viewModelIsOpenGpsGetBoolean1);
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        viewModelIsTakePhotoIsSelected = viewModel.isPhotoLedOn();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelIsLiveIsSelected = viewModel.isLiveLedOn();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        viewModelIsVideoIsSelected = viewModel.isVideoLedOn();
                    }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // view alpha is applied only from API 11

            if (getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {

                this.optionOneLayout.setAlpha(viewModelIsTakePhotoViewAlpha);
                this.optionTwoLayout.setAlpha(viewModelIsTakePhotoViewAlpha);
                this.optionThreeLayout.setAlpha(viewModelIsTakePhotoViewAlpha);
            }
            this.optionOneLayout.setEnabled(viewModelIsTakePhotoViewEnabled);
            this.optionTwoLayout.setEnabled(viewModelIsTakePhotoViewEnabled);
            this.optionThreeLayout.setEnabled(viewModelIsTakePhotoViewEnabled);
        }
        // Listeners are attached only on the invalidate-all bit because they do not depend on the
        // view model; onPositionClick looks up the view model at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.optionOneLayout.setOnClickListener(this.optionOneClickListener);
            this.optionTwoLayout.setOnClickListener(this.optionTwoClickListener);
            this.optionThreeLayout.setOnClickListener(this.optionThreeClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.optionOneLayout.setSelected(viewModelIsTakePhotoIsSelected);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.optionTwoLayout.setSelected(viewModelIsVideoIsSelected);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.optionThreeLayout.setSelected(viewModelIsLiveIsSelected);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId, android.view.View viewClickView) {
        // localize variables for thread safety
        // viewModel
        com.pi.pilot.go.ui.control.setting.lamp.SetLampViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the row number given to each PositionClickListener in the constructor, and
        // each row toggles the same LED that its selection shows; a click with no view model or an
        // unknown id does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.togglePhotoLed();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleVideoLed();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleLiveLed();
                }
                break;
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
