/*
 * Binds a seek bar and seven labels to the manual ISO value of a ProViewModel in both directions.
 * Changes never write views directly: setViewModel and onChangeViewModel set bits in mDirtyFlags
 * and request a rebind, and executeBindings later takes and clears them under the lock. The
 * constructor's invalidateAll forces a first full pass, which sizes the bar from
 * PiProIsoManual.showNames, labels the seven ticks and attaches the touch listeners. On release,
 * onStopTracking passes the bar's progress to setManualIso. Any notice the model sends for field 0
 * or 66 comes back through onFieldChange as another rebind.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.ProViewModel;
import com.pi.pilot.open.core.annotation.PiProIsoManual;

import app.ui.listeners.StartTrackingListener;
import app.ui.listeners.StopTrackingListener;

public class ProIsoManualBindingImpl extends ProIsoManualBinding implements StartTrackingListener.OnStartTrackingCallback, StopTrackingListener.OnStopTrackingCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The barrier is the only view located by id, and it goes to slot 9 of the mapped array.
        sViewsWithIds.put(R.id.v_barrier, 9);
    }

    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final SeekBarBindingAdapter.OnStartTrackingTouch trackingCallback;
    /**
     * Both listeners call back into this object and are created once here; executeBindings
     * attaches them only when the full-rebind bit is set.
     */
    public final SeekBarBindingAdapter.OnStopTrackingTouch progressCallback;
    // 0x1: view model replaced, 0x2: view model property changed, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public ProIsoManualBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0, the labels at 1 to 7, the seek bar at 8 and the barrier at 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ProIsoManualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, which holds the view model registered in setViewModel.
        super(bindingComponent, root, 1
                , (SeekBar) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (Barrier) bindings[9]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find these views; the barrier, found by id, is not
        // touched.
        this.rootLayout.setTag(null);
        this.seekBar.setTag(null);
        this.textLabel1.setTag(null);
        this.textLabel2.setTag(null);
        this.textLabel3.setTag(null);
        this.textLabel4.setTag(null);
        this.textLabel5.setTag(null);
        this.textLabel6.setTag(null);
        this.textLabel7.setTag(null);
        // Ties the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        trackingCallback = new StartTrackingListener(this, 1);
        progressCallback = new StopTrackingListener(this, 2);
        // Sets only the full-rebind bit over the all-ones start value and schedules the first
        // executeBindings, where every view is first written.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until a pass of executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // An assignment, not an OR, so pending 0x1 or 0x2 bits are lost; 0x4 alone still
            // passes the 0x7 test that rereads getManualIso.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 90 is handled: a non-ProViewModel value under that id throws on the cast, and
        // other ids return false with nothing stored.
        if (90 == variableId) {
            setViewModel((ProViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProViewModel viewModel) {
        // Unregisters the previous model from slot 0 and observes this one, so stale models stop
        // causing rebinds; passing null only removes the old registration.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 90 changed.
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is ever registered, so other slots report no change.
                return onChangeViewModel((ProViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(ProViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field 0 and field 66 set different bits, but executeBindings reads both through one
            // 0x7 mask, so either one leads to a fresh getManualIso. Returning true makes the base
            // class schedule the rebind, and unknown field ids return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 66: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    public final void onStopTracking(int sourceId, SeekBar bar) {
        ProViewModel viewModel = mViewModel;

        // The value is sent only when the touch ends, using the bar's current progress as the
        // index; a missing model or bar means nothing is sent.
        if ((viewModel != null) && (bar != null)) {
            viewModel.setManualIso(bar.getProgress());
        }
    }

    @Override
    public final void onStartTracking(int sourceId, SeekBar bar) {
        ProViewModel viewModel = mViewModel;

        if (viewModel != null) {
            // Touch start only calls enableControls and does not read progress.
            viewModel.enableControls();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out under the lock lets changes that arrive during this pass set
            // bits for the next one.
            mDirtyFlags = 0;
        }
        ProViewModel viewModel = mViewModel;
        int viewModelGetManualIso = 0;

        // Falls back to 0 with no model, so the bar resets to its first position.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            viewModelGetManualIso = viewModel.getManualIso();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: seven names give a max of 6. The max is set before the progress step below
            // so that a first value of up to 6 is not clamped.
            this.seekBar.setMax(PiProIsoManual.showNames.length - 1);
            // The null progress-changed and inverse slots mean that intermediate drag positions
            // are not reported to the model.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, trackingCallback, progressCallback, null, null);
            // getFromArray yields null past the array's end, so a shorter names array leaves the
            // trailing labels blank and nothing throws.
            TextViewBindingAdapter.setText(this.textLabel1, ViewDataBinding.getFromArray(PiProIsoManual.showNames, 0));
            TextViewBindingAdapter.setText(this.textLabel2, ViewDataBinding.getFromArray(PiProIsoManual.showNames, 1));
            TextViewBindingAdapter.setText(this.textLabel3, ViewDataBinding.getFromArray(PiProIsoManual.showNames, 2));
            TextViewBindingAdapter.setText(this.textLabel4, ViewDataBinding.getFromArray(PiProIsoManual.showNames, 3));
            TextViewBindingAdapter.setText(this.textLabel5, ViewDataBinding.getFromArray(PiProIsoManual.showNames, 4));
            TextViewBindingAdapter.setText(this.textLabel6, ViewDataBinding.getFromArray(PiProIsoManual.showNames, 5));
            TextViewBindingAdapter.setText(this.textLabel7, ViewDataBinding.getFromArray(PiProIsoManual.showNames, 6));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit, after the max has been set on a full pass.
            SeekBarBindingAdapter.setProgress(this.seekBar, viewModelGetManualIso);
        }
    }
}
