/*
 * Binds four HDR options to a view model's hdrState string. A click on an option writes "0" to "3"
 * into the view model, and each rebind marks as selected the option whose number equals hdrState.
 * Clicks arrive through PositionClickListener objects carrying position ids 1 to 4, and
 * onPositionClick maps those ids to the state strings. View model changes set bits in mDirtyFlags
 * and request a rebind; executeBindings takes those bits and applies the click listeners and the
 * selection.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.listeners.PositionClickListener;

public class PopupHdrStateBindingImpl extends PopupHdrStateBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener optionTwoListener;
    public final android.view.View.OnClickListener optionThreeListener;
    public final android.view.View.OnClickListener optionZeroListener;
    public final android.view.View.OnClickListener optionOneListener;

    public PopupHdrStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots. Slot 0 is the root LinearLayout, and slots 1 to 4 are
        // optionZero, optionOne, optionTwo and optionThree in that order, as the casts passed to
        // super show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PopupHdrStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.optionZero.setTag(null);
        this.optionTwo.setTag(null);
        this.optionThree.setTag(null);
        this.optionOne.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.optionTwoListener = new PositionClickListener(this, 3);
        // Each listener's id is its option's index plus one: zero is 1, one is 2, two is 3 and
        // three is 4. onPositionClick relies on this mapping, so changing an id changes which
        // state a click writes.
        this.optionThreeListener = new PositionClickListener(this, 4);
        this.optionZeroListener = new PositionClickListener(this, 1);
        this.optionOneListener = new PositionClickListener(this, 2);
        // Runs after the listeners are built, so they exist before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 on its own attaches the click listeners and, through the 0x3 mask, also
                // refreshes the selection. Bit 0x1 only refreshes the selection.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 71 is the only one this layout accepts.
        if (71 == variableId) {
            setViewModel((com.pi.pilot.go.ui.control.camera.HdrPopupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pi.pilot.go.ui.control.camera.HdrPopupViewModel ViewModel) {
        // Listens to the view model as local field 0, and that index is what onFieldChange
        // switches on.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pi.pilot.go.ui.control.camera.HdrPopupViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.pi.pilot.go.ui.control.camera.HdrPopupViewModel ViewModel, int fieldId) {
        // Only a whole-object notification, field id 0, marks the view model dirty. A notification
        // with any other field id returns false and triggers no rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.pi.pilot.go.ui.control.camera.HdrPopupViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case rereads mViewModel and does nothing while it is null, so a click made before a
        // view model is set is dropped. Example: a click on optionTwo arrives with id 3 and writes
        // "2".
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {















                    viewModel.setHdrState("0");
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {















                    viewModel.setHdrState("1");
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {















                    viewModel.setHdrState("2");
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {















                    viewModel.setHdrState("3");
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pi.pilot.go.ui.control.camera.HdrPopupViewModel viewModel = mViewModel;
        boolean viewModelHdrStateOne = false;
        boolean viewModelHdrStateZero = false;
        java.lang.String viewModelHdrState = null;
        boolean viewModelHdrStateThree = false;
        boolean viewModelHdrStateTwo = false;

        if ((dirtyFlags & 0x3L) != 0) {



                    // With no view model, hdrState stays null, and the constant-first equals calls
                    // then give false for all four options, so nothing is selected and nothing
                    // throws. Example: hdrState "2" selects only optionTwo.
                    if (viewModel != null) {
                        // read viewModel.hdrState
                        viewModelHdrState = viewModel.getHdrState();
                    }


                    // read viewModel.hdrState.equals("1")
                    viewModelHdrStateOne = "1".equals(viewModelHdrState);
                    // read viewModel.hdrState.equals("0")
                    viewModelHdrStateZero = "0".equals(viewModelHdrState);
                    // read viewModel.hdrState.equals("3")
                    viewModelHdrStateThree = "3".equals(viewModelHdrState);
                    // read viewModel.hdrState.equals("2")
                    viewModelHdrStateTwo = "2".equals(viewModelHdrState);
        }
        // Listeners are attached only on a full refresh, bit 0x2, since the listener fields are
        // final and never change after the constructor.
        if ((dirtyFlags & 0x2L) != 0) {

            this.optionZero.setOnClickListener(optionZeroListener);
            this.optionThree.setOnClickListener(optionThreeListener);
            this.optionTwo.setOnClickListener(optionTwoListener);
            this.optionOne.setOnClickListener(optionOneListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One option is selected when hdrState is one of "0" to "3". Any other value clears
            // all four.
            this.optionZero.setSelected(viewModelHdrStateZero);
            this.optionThree.setSelected(viewModelHdrStateThree);
            this.optionTwo.setSelected(viewModelHdrStateTwo);
            this.optionOne.setSelected(viewModelHdrStateOne);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
