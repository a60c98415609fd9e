/*
 * Binds the live control screen's views to a LiveViewModel. Observable fields and a LiveData on
 * the model each set one bit in a shared dirty mask. executeBindings later reads and clears that
 * mask and refreshes only the views whose bits are set. setViewModel swaps the model and moves its
 * registration, and invalidateAll marks everything for the first pass. The model's loading flag
 * disables and dims the capture, mode and settings controls, the battery level drives a percentage
 * readout, and three position-numbered click listeners send taps on the preview, mode and settings
 * views back to the model through onPositionClick.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pi.pilot.go.databanding.TextViewDataBinding;
import com.pi.pilot.go.ui.control2.live.LiveViewModel;
import app.ui.listeners.PositionClickListener;

/**
 * One callback serves all three click listeners, and the position number given to each listener at
 * construction tells which view was tapped.
 */
public class ActivityControlLive2BindingImpl extends ActivityControlLive2Binding implements PositionClickListener.OnPositionClickCallback {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Views that have ids but no bound expression, mapped to slots 12 to 19 of the 20-entry
        // bindings array; slots 0 to 11 are filled from the layout's bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pi.pi8895.R.id.surface_view, 12);
        sViewsWithIds.put(com.pi.pi8895.R.id.iv_background, 13);
        sViewsWithIds.put(com.pi.pi8895.R.id.pi_top, 14);
        sViewsWithIds.put(com.pi.pi8895.R.id.top_layout, 15);
        sViewsWithIds.put(com.pi.pi8895.R.id.tv_tips, 16);
        sViewsWithIds.put(com.pi.pi8895.R.id.rl_bottom, 17);
        sViewsWithIds.put(com.pi.pi8895.R.id.ml_pro, 18);
        sViewsWithIds.put(com.pi.pi8895.R.id.fl_pro, 19);
    }
    /**
     * Pending-change bits: 0x1 the model itself, 0x2 the capture LiveData, 0x4 extraInfo, 0x8
     * statusText, 0x10 definition, 0x20 loading, 0x40 the model's battery property and 0x80 a full
     * rebind. Higher bits are set only on the local copy inside executeBindings, to record which
     * branch a condition took. The mask starts as all ones, but the constructor's invalidateAll
     * replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout batteryContainer;
    @androidx.annotation.NonNull
    public final android.widget.TextView batteryText;
    @androidx.annotation.NonNull
    public final com.pi.pilot.go.widget.BatteryView batteryView;
    @androidx.annotation.NonNull
    public final android.widget.TextView statusText2;
    // listeners
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener secondClickListener;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener thirdClickListener;

    /**
     * Walks the inflated view tree once to collect the 20 view slots, then hands them to the main
     * constructor.
     */
    public ActivityControlLive2BindingImpl(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityControlLive2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots, matching ids 0 to 5 that onFieldChange
        // handles; the views that follow are passed to the superclass constructor.
        super(bindingComponent, root, 6
            , (com.pi.pilot.go.widget.TransitionFrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (com.pi.pilot.go.widget.AutoCancelActivateImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pi.pano.UnStitchedSurfaceView) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        // Clearing each tag removes the marker that mapBindings used to find the bound view.
        this.ivPreview.setTag(null);
        this.ivCapture.setTag(null);
        this.autoCancelButton.setTag(null);
        this.ivMode.setTag(null);
        this.ivSettings.setTag(null);
        this.batteryContainer = (android.widget.LinearLayout) bindings[1];
        this.batteryContainer.setTag(null);
        this.batteryText = (android.widget.TextView) bindings[2];
        this.batteryText.setTag(null);
        this.batteryView = (com.pi.pilot.go.widget.BatteryView) bindings[3];
        this.batteryView.setTag(null);
        this.statusText2 = (android.widget.TextView) bindings[5];
        this.statusText2.setTag(null);
        this.controlLayout.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        firstClickListener = new PositionClickListener(this, 1);
        secondClickListener = new PositionClickListener(this, 2);
        thirdClickListener = new PositionClickListener(this, 3);
        // Schedules the first pass even before a model is set, so views show the null-model
        // defaults, such as a hidden battery readout and enabled controls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x80 is part of every view-update mask in
                // executeBindings, so this one bit refreshes every view.
                mDirtyFlags = 0x80L;
        }
        // Posts the rebind instead of running it now, so several changes that arrive together cost
        // a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any change bit is waiting, the full-rebind bit included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pi.pilot.go.ui.control2.live.LiveViewModel) object, fieldId);
            case 1 :
                return onChangeLiveFlag((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeElapsedTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDefinition((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeEnabledFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.pi.pilot.go.ui.control2.live.LiveViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole model changed; any property id other than 0 and 5 returns
        // false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // property 5 feeds the battery bindings
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveFlag(MutableLiveData<java.lang.Boolean> LiveFlag, int fieldId) {
        // Like the handlers below, this reacts only to fieldId 0, the whole-value change that
        // ObservableField and LiveData report, and sets the one bit of its slot.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeElapsedTime(androidx.databinding.ObservableField<java.lang.String> ElapsedTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatus(androidx.databinding.ObservableField<java.lang.String> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDefinition(androidx.databinding.ObservableField<java.lang.String> Definition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledFlag(androidx.databinding.ObservableField<java.lang.Boolean> EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 72 is the only variable id this layout accepts; any other id returns false so the caller
        // knows nothing was set.
        if (72 == variableId) {
            setViewModel((com.pi.pilot.go.ui.control2.live.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.pi.pilot.go.ui.control2.live.LiveViewModel ViewModel) {
        // Moves slot 0 from the old model to the new one, or drops it on null, so onFieldChange
        // hears the new model's property changes.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 72 changed, then schedules the rebind that
        // the 0x1 bit asks for.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being set lands in the fresh mask and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one model reference.
        LiveViewModel viewModel = this.viewModel;
        boolean viewModelLiveFlagValue = false;
        java.lang.String batteryTextValue;
        int batteryContainerVisibility;
        java.lang.String viewModelExtraInfoValue;
        int statusText2Visibility;
        boolean viewModelStatusTextEmpty;
        java.lang.String viewModelDefinitionValue;
        boolean viewModelEnabledFlagValue;
        float buttonsAlpha;
        boolean buttonsEnabled;
        java.lang.String viewModelStatusTextValue;
        int viewModelBattery;

        // 0xff covers every change bit; when none is set, every value takes the default in the
        // else branch and no view-update mask below matches.
        if ((dirtyFlags & 0xffL) != 0) {
            // Battery values depend on the model, its battery property and a full rebind (0x1,
            // 0x40, 0x80). A null model gives level 0. For example, level 0 hides the container
            // with INVISIBLE, which keeps its space, while level 42 shows it and formats 42 into
            // battery_format.
            long batteryDirtyFlags = dirtyFlags & 0xc1L;
            if (batteryDirtyFlags != 0) {
                if (viewModel != null) {
                    viewModelBattery = viewModel.getBattery();
                } else {
                    viewModelBattery = 0;
                }
                boolean hasBattery = viewModelBattery > 0;
                batteryTextValue = batteryText.getResources().getString(com.pi.pi8895.R.string.battery_format, Integer.valueOf(viewModelBattery));
                if (batteryDirtyFlags != 0) {
                    dirtyFlags |= hasBattery ? 0x200L : 0x100L;
                }
                batteryContainerVisibility = hasBattery ? View.VISIBLE : View.INVISIBLE;
            } else {
                batteryContainerVisibility = 0;
                viewModelBattery = 0;
                batteryTextValue = null;
            }

            // extraInfo sits in slot 2 and is registered again on each pass, so the registration
            // follows a swapped model. statusText2 is GONE, taking no space, for a null or empty
            // string, and VISIBLE with the text otherwise.
            long extraInfoDirtyFlags = dirtyFlags & 0x85L;
            if (extraInfoDirtyFlags != 0) {
                ObservableField<String> viewModelExtraInfo;
                if (viewModel != null) {
                    viewModelExtraInfo = viewModel.extraInfo;
                } else {
                    viewModelExtraInfo = null;
                }
                updateRegistration(2, viewModelExtraInfo);
                if (viewModelExtraInfo != null) {
                    viewModelExtraInfoValue = viewModelExtraInfo.get();
                } else {
                    viewModelExtraInfoValue = null;
                }
                boolean hasExtraInfo = !TextUtils.isEmpty(viewModelExtraInfoValue);
                if (extraInfoDirtyFlags != 0) {
                    dirtyFlags |= hasExtraInfo ? 0x2000L : 0x1000L;
                }
                statusText2Visibility = hasExtraInfo ? View.VISIBLE : View.GONE;
            } else {
                statusText2Visibility = 0;
                viewModelExtraInfoValue = null;
            }

            // statusText is read here and its emptiness remembered; the fallback text is chosen
            // after this block.
            long statusDirtyFlags = dirtyFlags & 0x89L;
            if (statusDirtyFlags != 0) {
                ObservableField<String> viewModelStatusText;
                if (viewModel != null) {
                    viewModelStatusText = viewModel.statusText;
                } else {
                    viewModelStatusText = null;
                }
                updateRegistration(3, viewModelStatusText);
                if (viewModelStatusText != null) {
                    viewModelStatusTextValue = viewModelStatusText.get();
                } else {
                    viewModelStatusTextValue = null;
                }
                viewModelStatusTextEmpty = TextUtils.isEmpty(viewModelStatusTextValue);
                if (statusDirtyFlags != 0) {
                    dirtyFlags |= viewModelStatusTextEmpty ? 0x8000L : 0x4000L;
                }
            } else {
                viewModelStatusTextEmpty = false;
                viewModelStatusTextValue = null;
            }

            // definition sits in slot 4 and feeds titleText through setDefinitionShort; it is null
            // when the model is missing.
            if ((dirtyFlags & 0x91L) != 0) {
                ObservableField<String> viewModelDefinition;
                if (viewModel != null) {
                    viewModelDefinition = viewModel.definition;
                } else {
                    viewModelDefinition = null;
                }
                updateRegistration(4, viewModelDefinition);
                if (viewModelDefinition != null) {
                    viewModelDefinitionValue = viewModelDefinition.get();
                } else {
                    viewModelDefinitionValue = null;
                }
            } else {
                viewModelDefinitionValue = null;
            }

            // loading sits in slot 5 and drives the 0xa3 and 0xa1 groups. safeUnbox turns a null
            // field or null value into false, so a missing model leaves the controls enabled at
            // full alpha.
            if ((dirtyFlags & 0xa3L) != 0) {
                ObservableField<Boolean> viewModelEnabledFlag;
                if (viewModel != null) {
                    viewModelEnabledFlag = viewModel.loading;
                } else {
                    viewModelEnabledFlag = null;
                }
                updateRegistration(5, viewModelEnabledFlag);
                viewModelEnabledFlagValue = ViewDataBinding.safeUnbox(viewModelEnabledFlag != null ? viewModelEnabledFlag.get() : null);
                if ((dirtyFlags & 0xa1L) != 0) {
                    dirtyFlags |= viewModelEnabledFlagValue ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0xa3L) != 0) {
                    // the live flag is only read while the enabled flag is off
                    if (viewModelEnabledFlagValue) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // Worked example: loading true gives alpha 0.5 to autoCancelButton, ivMode and
                // ivSettings and disables them together with ivCapture; loading false gives alpha
                // 1.0 and enables them.
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModelEnabledFlagValue) {
                        buttonsAlpha = 0.5F;
                    } else {
                        buttonsAlpha = 1.0F;
                    }
                    buttonsEnabled = ViewDataBinding.safeUnbox(!viewModelEnabledFlagValue);
                } else {
                    buttonsAlpha = 0.0F;
                    buttonsEnabled = false;
                }
            } else {
                buttonsAlpha = 0.0F;
                viewModelEnabledFlagValue = false;
                buttonsEnabled = false;
            }
        } else {
            buttonsAlpha = 0.0F;
            batteryContainerVisibility = 0;
            viewModelBattery = 0;
            viewModelEnabledFlagValue = false;
            statusText2Visibility = 0;
            buttonsEnabled = false;
            viewModelStatusTextEmpty = false;
            viewModelDefinitionValue = null;
            viewModelExtraInfoValue = null;
            batteryTextValue = null;
            viewModelStatusTextValue = null;
        }

        // The capture alpha starts out dimmed. While loading it stays at 0.5; otherwise it follows
        // isCapturing, so capturing true gives 0.5 and capturing false gives 1.0.
        boolean ivCaptureDimmed = true;
        if ((dirtyFlags & 0x40000L) != 0) {
            LiveData viewModelLiveFlag;
            if (viewModel != null) {
                viewModelLiveFlag = viewModel.isCapturing;
            } else {
                viewModelLiveFlag = null;
            }
            // isCapturing is LiveData, so it is registered in slot 1 with
            // updateLiveDataRegistration rather than updateRegistration; a null model gives false.
            updateLiveDataRegistration(1, viewModelLiveFlag);
            viewModelLiveFlagValue = ViewDataBinding.safeUnbox(viewModelLiveFlag != null ? (Boolean) viewModelLiveFlag.getValue() : null);
        }
        // An empty or null statusText shows the live_status_no_time string instead. When none of
        // the 0x89 bits is set, the value stays null and statusText is not touched below.
        java.lang.String statusTextValue = (dirtyFlags & 0x89L) != 0
                ? viewModelStatusTextEmpty ? statusText.getResources().getString(com.pi.pi8895.R.string.live_status_no_time) : viewModelStatusTextValue
                : null;
        long captureDirtyFlags = dirtyFlags & 0xa3L;
        float ivCaptureAlpha;
        if (captureDirtyFlags != 0) {
            if (!viewModelEnabledFlagValue) {
                ivCaptureDimmed = viewModelLiveFlagValue;
            }
            if (captureDirtyFlags != 0) {
                dirtyFlags |= ivCaptureDimmed ? 0x800L : 0x400L;
            }
            ivCaptureAlpha = ivCaptureDimmed ? 0.5F : 1.0F;
        } else {
            ivCaptureAlpha = 0.0F;
        }

        // The listeners never change after construction, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.ivPreview.setOnClickListener(this.firstClickListener);
            this.ivMode.setOnClickListener(this.secondClickListener);
            this.ivSettings.setOnClickListener(this.thirdClickListener);
        }
        if ((dirtyFlags & 0xa3L) != 0 && ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
            this.ivCapture.setAlpha(ivCaptureAlpha);
        }
        // ivCapture's enabled state follows loading alone, while its alpha above also depends on
        // isCapturing.
        if((dirtyFlags & 0xa1L) != 0) {
            this.ivCapture.setEnabled(buttonsEnabled);
            this.autoCancelButton.setEnabled(buttonsEnabled);
            this.ivMode.setEnabled(buttonsEnabled);
            this.ivSettings.setEnabled(buttonsEnabled);
            // api target 11
            if(ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.autoCancelButton.setAlpha(buttonsAlpha);
                this.ivMode.setAlpha(buttonsAlpha);
                this.ivSettings.setAlpha(buttonsAlpha);
            }
        }
        if((dirtyFlags & 0xc1L) != 0) {
            this.batteryContainer.setVisibility(batteryContainerVisibility);
            TextViewBindingAdapter.setText(this.batteryText, batteryTextValue);
            // setScale receives the raw level, so a null model sets it to 0.
            this.batteryView.setScale(viewModelBattery);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.statusText2, viewModelExtraInfoValue);
            this.statusText2.setVisibility(statusText2Visibility);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewDataBinding.setDefinitionShort(this.titleText, viewModelDefinitionValue);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.pi.pilot.go.ui.control2.live.LiveViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Position 1 comes from ivPreview, 2 from ivMode and 3 from ivSettings, matching the
            // listeners created in the constructor. A tap while no model is set does nothing, and
            // any other position is ignored.
            switch(sourceId) {
                case 1: {
                    viewModel.startPreview();
                    break;
                }
                case 2: {
                    viewModel.onLiveToggle();
                    break;
                }
                case 3: {
                    viewModel.openLiveSettings();
                    break;
                }
            }
        }
    }

}
