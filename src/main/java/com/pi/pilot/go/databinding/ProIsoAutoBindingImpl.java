/*
 * Keeps a seek bar and seven labels in step with a ProViewModel's ISO value and sends the user's
 * choice back to it. setViewModel and onChangeViewModel only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and writes the views.
 * The first pass, forced by invalidateAll in the constructor, sizes the bar from
 * PiProIsoAuto.showNames, fills the labels and attaches the touch listeners. When a drag ends,
 * onStopTracking passes the bar's progress to setIso. Any change notice the model raises for field
 * 0 or 46 comes back through onFieldChange and causes another rebind.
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
import com.pi.pilot.open.core.annotation.PiProIsoAuto;

import app.ui.listeners.StartTrackingListener;
import app.ui.listeners.StopTrackingListener;

public class ProIsoAutoBindingImpl extends ProIsoAutoBinding implements StopTrackingListener.OnStopTrackingCallback, StartTrackingListener.OnStartTrackingCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the barrier is found by resource id, and it goes to slot 9 of the array that
        // mapBindings fills.
        sViewsWithIds.put(R.id.v_barrier, 9);
    }
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final SeekBarBindingAdapter.OnStartTrackingTouch trackingCallback;
    /**
     * Both listeners are created once in the constructor with this object as their callback, but
     * they are attached to the seek bar only on a full rebind.
     */
    public final SeekBarBindingAdapter.OnStopTrackingTouch progressCallback;
    // 0x1: view model replaced, 0x2: view model property changed, 0x4: full rebind
    public long mDirtyFlags = -1L;

    public ProIsoAutoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0, the labels at 1 to 7, the seek bar at 8 and the barrier at 9,
        // matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ProIsoAutoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, and slot 0 is the one setViewModel registers the
        // model under.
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
        // Clears the tags that mapBindings used to locate these views; the barrier was found by id
        // and is left alone.
        this.rootLayout.setTag(null);
        this.seekBar.setTag(null);
        this.textLabel1.setTag(null);
        this.textLabel2.setTag(null);
        this.textLabel3.setTag(null);
        this.textLabel4.setTag(null);
        this.textLabel5.setTag(null);
        this.textLabel6.setTag(null);
        this.textLabel7.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        progressCallback = new StopTrackingListener(this, 2);
        trackingCallback = new StartTrackingListener(this, 1);
        // Replaces the all-ones starting value with only the full-rebind bit and schedules the
        // first pass, so max, labels, listeners and progress are first written then.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-rebind bit from construction,
            // until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing, so earlier 0x1 or 0x2 bits are dropped; 0x4 still
            // passes the 0x7 test that rereads the ISO value.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 90 is accepted. If that id carries something other than a ProViewModel,
        // the cast throws ClassCastException. Any other id is left untouched and returns false.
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
        // Moves the slot-0 observer from the old model to this one, so only the current model's
        // changes reach onFieldChange; a null model just drops the old registration.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 90 changed, before the rebind is
        // requested.
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so every other localFieldId returns false
                // and causes no rebind.
                return onChangeViewModel((ProViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(ProViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field 0 sets the same bit as replacing the model, and field 46 sets 0x2. Both pass
            // the 0x7 test in executeBindings, so either leads to a fresh getIso read. Returning
            // true makes the base class request the rebind, and any other field id is ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 46: {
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

        // Progress is read only on release, so dragging alone sends nothing to the model; a
        // release with no model or no bar is dropped.
        if ((viewModel != null) && (bar != null)) {
            viewModel.setIso(bar.getProgress());
        }
    }

    @Override
    public final void onStartTracking(int sourceId, SeekBar bar) {
        ProViewModel viewModel = mViewModel;

        // Touch start only calls enableControls and does not read the bar's value.
        if (viewModel != null) {
            viewModel.enableControls();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and zeroed under the lock, changes that arrive while
            // views are being written set fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProViewModel viewModel = mViewModel;
        int viewModelGetIso = 0;

        // Stays 0 when no model is set, so the bar is moved to 0 rather than kept at its old
        // value.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            viewModelGetIso = viewModel.getIso();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: seven names give a max of 6, so progress 0 to 6 indexes showNames. Setting
            // the max here, before the progress step below, keeps the first progress from being
            // clamped to an older max.
            this.seekBar.setMax(PiProIsoAuto.showNames.length - 1);
            // Only touch start and stop are forwarded, because the progress-changed and
            // inverse-binding slots are null; moving the bar does not reach the model until
            // release.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, trackingCallback, progressCallback, null, null);
            // getFromArray returns null for an index past the end, so with fewer than seven names
            // the later labels are left empty and nothing throws.
            TextViewBindingAdapter.setText(this.textLabel1, ViewDataBinding.getFromArray(PiProIsoAuto.showNames, 0));
            TextViewBindingAdapter.setText(this.textLabel2, ViewDataBinding.getFromArray(PiProIsoAuto.showNames, 1));
            TextViewBindingAdapter.setText(this.textLabel3, ViewDataBinding.getFromArray(PiProIsoAuto.showNames, 2));
            TextViewBindingAdapter.setText(this.textLabel4, ViewDataBinding.getFromArray(PiProIsoAuto.showNames, 3));
            TextViewBindingAdapter.setText(this.textLabel5, ViewDataBinding.getFromArray(PiProIsoAuto.showNames, 4));
            TextViewBindingAdapter.setText(this.textLabel6, ViewDataBinding.getFromArray(PiProIsoAuto.showNames, 5));
            TextViewBindingAdapter.setText(this.textLabel7, ViewDataBinding.getFromArray(PiProIsoAuto.showNames, 6));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any dirty bit and after the full-rebind block, so the max is already set.
            SeekBarBindingAdapter.setProgress(this.seekBar, viewModelGetIso);
        }
    }
}
