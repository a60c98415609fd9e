/*
 * Drives the live-stream info panel from a LiveViewModel. The panel is shown while the model's
 * isLoading field is true, three text views show the elapsedTime, fps and bitrate fields, and
 * tapping the close icon calls setLoading(false). setViewModel and the onChange handlers only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits, re-reads only the observable fields whose bits are set, re-registers listeners on them and
 * writes the matching views. Listener slots, dirty bits and onFieldChange cases must stay in step,
 * because each handler's bit decides which block of executeBindings runs.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.live2.LiveViewModel;

public class LayoutLivingInfoBindingImpl extends LayoutLivingInfoBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only views without a binding expression are listed here, at slots 5 to 14. Slots 0 to 4 hold
     * the root, the close icon and the three content text views bound below; mapBindings finds
     * these through their tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.line3, 7);
        sViewsWithIds.put(R.id.tv_resolution_title, 8);
        sViewsWithIds.put(R.id.tv_fps_title, 9);
        sViewsWithIds.put(R.id.tv_fps_content, 10);
        sViewsWithIds.put(R.id.tv_bitrate_title, 11);
        sViewsWithIds.put(R.id.tv_bitrate_content, 12);
        sViewsWithIds.put(R.id.tv_rt_bitrate_title, 13);
        sViewsWithIds.put(R.id.tv_push_address_title, 14);
    }
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener callback;

    public LayoutLivingInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public LayoutLivingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 5 observable slots: 0 is the view model, and 1 to 4 are its isLoading,
        // elapsedTime, fps and bitrate fields. Array indexes do not follow parameter order; for
        // example, ivClose comes from slot 4 and tvRtBitrateContent from slot 2.
        super(bindingComponent, root, 5
            , (AppCompatImageView) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[13]
            );
        this.ivClose.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvResolutionContent.setTag(null);
        this.tvPushAddressContent.setTag(null);
        this.tvRtBitrateContent.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to onPositionClick when ivClose is clicked.
        this.callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 means everything. Every mask tested in executeBindings includes it, so the
                // first pass reads all fields and also installs the click listener.
                mDirtyFlags = 0x20L;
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
        if (72 == variableId) {
            setViewModel((LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots used in executeBindings, and each
        // case sets its own bit. For example, a change on slot 1 sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LiveViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelResolution((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelPushAddress((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelLiveUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(LiveViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the bit. Any other id returns false and leaves the flags untouched,
        // so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVisible(ObservableField<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelResolution(ObservableField<String> ViewModelResolution, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPushAddress(ObservableField<String> ViewModelPushAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLiveUrl(ObservableField<String> ViewModelLiveUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LiveViewModel ViewModel) {
        // Moves the slot-0 listener from the old model to the new one before storing it, so a
        // replaced model no longer marks bits.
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
        int viewModelIsLoadingViewMVISVISIBLEVISIBLEGONE = 0;
        String viewModelElapsedTimeGet = null;
        String viewModelBitrateGet = null;
        String viewModelFpsGet = null;
        Boolean viewModelIsLoadingGet = null;
        boolean safeUnboxViewModelIsLoadingGet = false;
        ObservableField<String> viewModelElapsedTime = null;
        ObservableField<String> viewModelBitrate = null;
        ObservableField<Boolean> viewModelIsLoading = null;
        ObservableField<String> viewModelFps = null;

        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass therefore sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveViewModel viewModel = mViewModel;
        // 0x3f is the union of all six bits, so the field reads below are skipped when nothing is
        // pending.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x23 covers a replaced model (0x1), a changed isLoading (0x2) or a full rebind
            // (0x20). Example: with dirtyFlags 0x2 this block runs but 0x25, 0x29 and 0x31 all
            // fail, so only the visibility is recomputed and the texts are left as they are.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    // Registering even when the field is null keeps slot 1 tied to the current
                    // model's field and drops any listener on a previous model's field.
                    updateRegistration(1, viewModelIsLoading);

                    if (viewModelIsLoading != null) {
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                    // A null model, a null field or a null value all unbox to false, which gives
                    // GONE.
                    safeUnboxViewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
                if((dirtyFlags & 0x23L) != 0) {
                    if(safeUnboxViewModelIsLoadingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            viewModelIsLoadingViewMVISVISIBLEVISIBLEGONE = ((safeUnboxViewModelIsLoadingGet)?(View.VISIBLE):(View.GONE));
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        viewModelElapsedTime = viewModel.elapsedTime;
                    }
                    // Slot 2 tracks elapsedTime; its change handler sets 0x4, which the 0x25 mask
                    // tests.
                    updateRegistration(2, viewModelElapsedTime);

                    if (viewModelElapsedTime != null) {
                        viewModelElapsedTimeGet = viewModelElapsedTime.get();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        viewModelFps = viewModel.fps;
                    }
                    // Slot 3 tracks fps and slot 4 below tracks bitrate. Their handlers set 0x8
                    // and 0x10, which masks 0x29 and 0x31 test.
                    updateRegistration(3, viewModelFps);

                    if (viewModelFps != null) {
                        viewModelFpsGet = viewModelFps.get();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelBitrate = viewModel.bitrate;
                    }
                    updateRegistration(4, viewModelBitrate);

                    if (viewModelBitrate != null) {
                        viewModelBitrateGet = viewModelBitrate.get();
                    }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Installed only on a full rebind. The callback reads mViewModel at click time, so a
            // later model swap needs no new listener.
            this.ivClose.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.rootLayout.setVisibility(viewModelIsLoadingViewMVISVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResolutionContent, viewModelElapsedTimeGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPushAddressContent, viewModelFpsGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRtBitrateContent, viewModelBitrateGet);
        }
    }

    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked, because ivClose is the only view wired to this callback. With
        // no model, the click does nothing.
        LiveViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setLoading(false);
        }
    }
    /**
     * Bits: 0x1 model, 0x2 isLoading, 0x4 elapsedTime, 0x8 fps, 0x10 bitrate, 0x20 full rebind.
     * The all-ones start value is replaced by 0x20 in the constructor.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
