/*
 * Drives an EV seek bar and its nine scale labels from a pro-mode view model. On a full refresh,
 * the seek bar range and the label texts come from PiProEv.values, so thumb position N stands for
 * the Nth entry. Releasing the thumb hands that index to setEv, pressing it calls enableControls,
 * and each rebind moves the thumb to getEv. Bits in mDirtyFlags record what changed, and
 * executeBindings applies them once and clears them.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.listeners.StartTrackingListener;
import app.ui.listeners.StopTrackingListener;

public class ProEvBindingImpl extends ProEvBinding implements StopTrackingListener.OnStopTrackingCallback, StartTrackingListener.OnStartTrackingCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The barrier has no binding expression, so it is placed by resource id into slot 11 of
        // the mapped array.
        sViewsWithIds.put(R.id.v_barrier, 11);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final SeekBarBindingAdapter.OnStartTrackingTouch seekBarAttrChanged;
    public final SeekBarBindingAdapter.OnStopTrackingTouch seekBarListener;

    public ProEvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has twelve slots: 0 is the root layout, 1 to 9 are label0 to label8, 10 is the
        // seek bar and 11 is the barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ProEvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekBar.setTag(null);
        this.label0.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        this.label7.setTag(null);
        this.label8.setTag(null);
        setRootTag(root);
        // listeners
        this.seekBarListener = new StopTrackingListener(this, 1);
        this.seekBarAttrChanged = new StartTrackingListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full refresh that sets up the listeners, range and labels. Bit
                // 0x1 is a new or wholly changed view model and 0x2 is field id 26; all three
                // refresh the progress.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 90 is accepted; others return false.
        if (90 == variableId) {
            setViewModel((com.pi.pilot.go.ui.control.camera.ProViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pi.pilot.go.ui.control.camera.ProViewModel ViewModel) {
        // Registers for change notifications under local field 0, and passing null drops the
        // registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pi.pilot.go.ui.control.camera.ProViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.pi.pilot.go.ui.control.camera.ProViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onStopTracking(int sourceId , android.widget.SeekBar callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.pi.pilot.go.ui.control.camera.ProViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // callbackArg_0 != null
        boolean callbackArg_0JavaLangObjectNull = false;



        // Needs both a view model and a non-null seek bar, or the release is ignored. The value
        // sent is the raw thumb index, not an element of PiProEv.values.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
            if (callbackArg_0JavaLangObjectNull) {


                // callbackArg_0.getProgress()
                callbackArg_0.getProgress();


                // viewModel.setEv(callbackArg_0.getProgress())
                viewModel.setEv(callbackArg_0.getProgress());
            }
        }
    }
    @Override
    public final void onStartTracking(int sourceId , android.widget.SeekBar callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.pi.pilot.go.ui.control.camera.ProViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Pressing the thumb with no view model bound does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // viewModel.enableControls()
            viewModel.enableControls();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pi.pilot.go.ui.control.camera.ProViewModel viewModel = mViewModel;
        int viewModelEv = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                    // Without a view model, getEv is skipped and the progress falls back to index
                    // 0.
                    if (viewModel != null) {
                        // read viewModel.ev
                        viewModelEv = viewModel.getEv();
                    }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only start and stop tracking are hooked, so progress changes during a drag are not
            // reported to the view model.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, this.seekBarAttrChanged, this.seekBarListener, null, null);
            // Max is the last index, so positions run from 0 to length-1 and each maps to one
            // array entry. Example: with nine entries the range is 0 to 8, matching label0 to
            // label8.
            this.seekBar.setMax(com.pi.pilot.open.core.annotation.PiProEv.values.length - 1);
            // getFromArray returns a default value instead of throwing when the index is past the
            // array's end, and the appended "" turns the element into text. If the array has fewer
            // than nine entries, the extra labels show that default as text.
            TextViewBindingAdapter.setText(this.label0, androidx.databinding.ViewDataBinding.getFromArray(com.pi.pilot.open.core.annotation.PiProEv.values, 0) + "");
            TextViewBindingAdapter.setText(this.label1, androidx.databinding.ViewDataBinding.getFromArray(com.pi.pilot.open.core.annotation.PiProEv.values, 1) + "");
            TextViewBindingAdapter.setText(this.label2, androidx.databinding.ViewDataBinding.getFromArray(com.pi.pilot.open.core.annotation.PiProEv.values, 2) + "");
            TextViewBindingAdapter.setText(this.label3, androidx.databinding.ViewDataBinding.getFromArray(com.pi.pilot.open.core.annotation.PiProEv.values, 3) + "");
            TextViewBindingAdapter.setText(this.label4, androidx.databinding.ViewDataBinding.getFromArray(com.pi.pilot.open.core.annotation.PiProEv.values, 4) + "");
            TextViewBindingAdapter.setText(this.label5, androidx.databinding.ViewDataBinding.getFromArray(com.pi.pilot.open.core.annotation.PiProEv.values, 5) + "");
            TextViewBindingAdapter.setText(this.label6, androidx.databinding.ViewDataBinding.getFromArray(com.pi.pilot.open.core.annotation.PiProEv.values, 6) + "");
            TextViewBindingAdapter.setText(this.label7, androidx.databinding.ViewDataBinding.getFromArray(com.pi.pilot.open.core.annotation.PiProEv.values, 7) + "");
            TextViewBindingAdapter.setText(this.label8, androidx.databinding.ViewDataBinding.getFromArray(com.pi.pilot.open.core.annotation.PiProEv.values, 8) + "");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // On a full refresh this runs after setMax, so the first progress is checked against
            // the array-based range rather than the seek bar's previous maximum.
            SeekBarBindingAdapter.setProgress(this.seekBar, viewModelEv);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
