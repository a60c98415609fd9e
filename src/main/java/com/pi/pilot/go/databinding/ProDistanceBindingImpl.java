/*
 * Ties a seek bar to a pro-mode view model's distance value. Starting a drag calls enableControls
 * on the view model, and releasing the thumb passes the seek bar progress to setDistance. Each
 * rebind moves the seek bar to getDistance. Change notifications set bits in mDirtyFlags and
 * request a rebind; executeBindings clears those bits and applies the listeners, the range and the
 * progress.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.pi.pi8895.R;

import app.ui.listeners.StartTrackingListener;
import app.ui.listeners.StopTrackingListener;

public class ProDistanceBindingImpl extends ProDistanceBinding implements StopTrackingListener.OnStopTrackingCallback, StartTrackingListener.OnStartTrackingCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views carry no binding expressions, so they are listed by resource id to give them
        // fixed slots 2, 3 and 4 in the mapped array: left label, right label and barrier.
        sViewsWithIds.put(R.id.v_distance_left, 2);
        sViewsWithIds.put(R.id.v_distance_right, 3);
        sViewsWithIds.put(R.id.v_barrier_distance, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final SeekBarBindingAdapter.OnStartTrackingTouch seekBarAttrChanged;
    public final SeekBarBindingAdapter.OnStopTrackingTouch seekBarListener;

    public ProDistanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has five slots in all: 0 is the root ConstraintLayout and 1 is the seek bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ProDistanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.SeekBar) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // listeners
        this.seekBarListener = new StopTrackingListener(this, 2);
        this.seekBarAttrChanged = new StartTrackingListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full refresh. It alone attaches the listeners and sets the range,
                // and it also falls in the 0x7 mask that updates the progress.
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
        // Variable id 90 is the only one accepted.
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
        // Field id 0 (the whole object) sets 0x1 and field id 22 sets 0x2. Both cause the progress
        // to be reread; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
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



        // A drag released while no view model is bound, or with a null seek bar argument, changes
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            callbackArg_0JavaLangObjectNull = (callbackArg_0) != (null);
            if (callbackArg_0JavaLangObjectNull) {


                // callbackArg_0.getProgress()
                callbackArg_0.getProgress();


                // viewModel.setDistance(callbackArg_0.getProgress())
                viewModel.setDistance(callbackArg_0.getProgress());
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



        // Without a view model, the start of a drag is ignored.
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
        int viewModelDistance = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                    // With no view model the distance stays 0, so the seek bar is moved to its
                    // start.
                    if (viewModel != null) {
                        // read viewModel.distance
                        viewModelDistance = viewModel.getDistance();
                    }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the start and stop tracking listeners are installed, and the progress-change
            // and attribute-change slots are null. Moving the thumb therefore reports nothing
            // through this binding until the drag ends.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, this.seekBarAttrChanged, this.seekBarListener, null, null);
            // The range is 0 to 100 and is set before the progress below, so SeekBar clamps the
            // first distance applied to that range.
            this.seekBar.setMax(100);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            SeekBarBindingAdapter.setProgress(this.seekBar, viewModelDistance);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
