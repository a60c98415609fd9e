/*
 * Ties a seek bar to a ProViewModel's white-balance value. The label and images are only located,
 * never written. setViewModel and onChangeViewModel set bits in mDirtyFlags and request a rebind,
 * and executeBindings later applies them after clearing the flags under the lock. The first pass,
 * forced by invalidateAll, sets the progress and attaches the touch listeners. When a drag ends,
 * onStopTracking passes the progress to setWb, and a model notice for field 0 or 122 triggers
 * another rebind through onFieldChange.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.ProViewModel;

import app.ui.listeners.StartTrackingListener;
import app.ui.listeners.StopTrackingListener;

public class ProWbBindingImpl extends ProWbBinding implements StartTrackingListener.OnStartTrackingCallback, StopTrackingListener.OnStopTrackingCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7, the label, the four images and the barrier, are all found by resource id,
        // so only the root and the seek bar are found by tag.
        sViewsWithIds.put(R.id.v_0, 2);
        sViewsWithIds.put(R.id.v_1, 3);
        sViewsWithIds.put(R.id.v_2, 4);
        sViewsWithIds.put(R.id.v_3, 5);
        sViewsWithIds.put(R.id.v_4, 6);
        sViewsWithIds.put(R.id.v_barrier_wb, 7);
    }

    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final SeekBarBindingAdapter.OnStartTrackingTouch progressCallback;
    /**
     * Here progressCallback is the touch-start listener and trackingCallback is the touch-stop
     * listener, as the constructor and executeBindings use them.
     */
    public final SeekBarBindingAdapter.OnStopTrackingTouch trackingCallback;
    // 0x1: view model replaced, 0x2: view model property changed, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public ProWbBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, the seek bar at 1 and the id-mapped views at 2 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ProWbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, which setViewModel fills with the model.
        super(bindingComponent, root, 1
                , (SeekBar) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (Barrier) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekBar.setTag(null);
        // Only the root and seek bar tags are cleared, because the other views were found by id.
        setRootTag(root);
        // listeners
        progressCallback = new StartTrackingListener(this, 1);
        trackingCallback = new StopTrackingListener(this, 2);
        // Sets only the full-rebind bit and schedules the first pass, which writes the progress
        // and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 or 0x2 bits; 0x4 still passes the 0x7 test that rereads
            // getWb.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 90 is accepted: a value of the wrong type under that id throws on the cast, and
        // other ids return false.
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
        // Moves the slot-0 observer to the new model so the old one no longer triggers rebinds;
        // null only drops the old registration.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers that variable 90 changed.
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registration, so other slots return false.
                return onChangeViewModel((ProViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(ProViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field 0 sets 0x1 and field 122 sets 0x2, and both lead executeBindings to reread
            // getWb. A true return makes the base class request the rebind, and other field ids
            // are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 122: {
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

        // The bar's progress is sent only when the touch ends, and only when both the model and
        // the bar are present.
        if ((viewModel != null) && (bar != null)) {
            viewModel.setWb(bar.getProgress());
        }
    }

    @Override
    public final void onStartTracking(int sourceId, SeekBar bar) {
        ProViewModel viewModel = mViewModel;

        if (viewModel != null) {
            // Touch start only calls enableControls and does not read the bar.
            viewModel.enableControls();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means updates that arrive during this pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        ProViewModel viewModel = mViewModel;
        int viewModelGetWb = 0;

        // Left at 0 without a model, so the bar is moved to 0.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            viewModelGetWb = viewModel.getWb();
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Unlike the ISO controls, this pass sets no max, so the value is applied against
            // whatever range the bar already has.
            SeekBarBindingAdapter.setProgress(this.seekBar, viewModelGetWb);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, after the progress is set, with the start listener
            // first and the stop listener second; the null slots mean mid-drag values are not
            // reported.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, progressCallback, trackingCallback, null, null);
        }
    }
}
