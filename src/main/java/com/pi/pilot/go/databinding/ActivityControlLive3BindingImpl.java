/*
 * Binds the second live control screen to its LiveViewModel: it updates a progress timer and three
 * buttons and passes the model on to two included layouts. Changes reported by the model's
 * observables set bits in mDirtyFlags through onFieldChange. executeBindings takes and clears
 * those bits under the lock, recomputes only the affected values, sets the views and then runs the
 * included bindings so they update in the same pass. The loading flag and the captureActive
 * LiveData together decide whether the first button is enabled and dimmed, while loading alone
 * controls the other two. Only the third button gets a click listener, and it asks the model to
 * toggle live.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pi.pilot.go.ui.control2.live2.LiveViewModel;
import com.pi.pilot.go.widget.TickTextView;
import app.ui.listeners.PositionClickListener;

/**
 * One callback serves the single listener, which has position 1.
 */
public class ActivityControlLive3BindingImpl extends ActivityControlLive3Binding implements PositionClickListener.OnPositionClickCallback {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 contains two included layouts, placed at binding slots 5 and 6 with their
        // layout ids, so mapBindings builds their bindings while it walks the tree.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
            0, new String[]{"layout_top_setting_live", "layout_living_info"},
            new int[]{5, 6},
            new int[]{com.pi.pi8895.R.layout.layout_top_setting_live,
                com.pi.pi8895.R.layout.layout_living_info});
        // Plain views with ids but no expressions, mapped to slots 7 to 14 of the 15-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pi.pi8895.R.id.surface_view, 7);
        sViewsWithIds.put(com.pi.pi8895.R.id.iv_background, 8);
        sViewsWithIds.put(com.pi.pi8895.R.id.tv_tips, 9);
        sViewsWithIds.put(com.pi.pi8895.R.id.fl_capture_type, 10);
        sViewsWithIds.put(com.pi.pi8895.R.id.ml_pro, 11);
        sViewsWithIds.put(com.pi.pi8895.R.id.fl_pro, 12);
        sViewsWithIds.put(com.pi.pi8895.R.id.ml_mode, 13);
        sViewsWithIds.put(com.pi.pi8895.R.id.tfl_switch_mode, 14);
    }
    /**
     * Bits: 0x1 the model, 0x2 captureActive, 0x4 progressText, 0x8 and 0x20 the two included
     * bindings' slots, 0x10 isLoading, 0x40 a full rebind. Bits from 0x80 up are set only on the
     * local copy in executeBindings, to record which branch a condition took.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickListener;

    public ActivityControlLive3BindingImpl(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Collects the 15 slots from the inflated tree, the included layouts' bindings among them,
        // before the main constructor runs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityControlLive3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.pi.pilot.go.widget.TransitionFrameLayout) bindings[10]
            , (com.pi.pilot.go.widget.TransitionFrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.pi.pilot.go.databinding.LayoutLivingInfoBinding) bindings[6]
            , (com.pi.pilot.go.databinding.LayoutTopSettingLiveBinding) bindings[5]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[13]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pi.pano.UnStitchedSurfaceView) bindings[7]
            , (com.pi.pilot.go.widget.TransitionFrameLayout) bindings[14]
            , (com.pi.pilot.go.widget.TickTextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        // Registers each included binding as a child of this one.
        this.setContainedBinding(livingInfoLayout);
        this.setContainedBinding(topSettingLayout);
        this.rootLayout.setTag(null);
        this.tickText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Schedules the first pass even before a model is set, so all three buttons start enabled
        // at full alpha.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every view-update mask below, so this one bit refreshes every
                // view; the included bindings keep their own dirty state, so they are invalidated
                // separately.
                mDirtyFlags = 0x40L;
        }
        topSettingLayout.invalidateAll();
        livingInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as well, since executeBindings runs their
        // bindings too.
        if (topSettingLayout.hasPendingBindings()) {
            return true;
        }
        if (livingInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pi.pilot.go.ui.control2.live2.LiveViewModel) object, fieldId);
            case 1 :
                return onChangeLiveFlag((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeDefinition((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLivingInfo((com.pi.pilot.go.databinding.LayoutLivingInfoBinding) object, fieldId);
            case 4 :
                return onChangeEnabledFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeTopSetting((com.pi.pilot.go.databinding.LayoutTopSettingLiveBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.pi.pilot.go.ui.control2.live2.LiveViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the model dirty; any other property id returns false, so no rebind
        // is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveFlag(MutableLiveData<java.lang.Boolean> LiveFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDefinition(androidx.databinding.ObservableField<java.lang.String> Definition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLivingInfo(com.pi.pilot.go.databinding.LayoutLivingInfoBinding LivingInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledFlag(androidx.databinding.ObservableField<java.lang.Boolean> EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTopSetting(com.pi.pilot.go.databinding.LayoutTopSettingLiveBinding TopSetting, int fieldId) {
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
        // 72 is the only variable id accepted; any other id returns false.
        if (72 == variableId) {
            setViewModel((com.pi.pilot.go.ui.control2.live2.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.pi.pilot.go.ui.control2.live2.LiveViewModel ViewModel) {
        // Moves slot 0 to the new model, or drops it on null, before storing the model and
        // scheduling a rebind.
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
        // The mask is copied and cleared under the lock, so changes that arrive during this pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveViewModel viewModel = mViewModel;
        boolean firstButtonEnabled = false;
        java.lang.String viewModelProgressTextValue;
        boolean viewModelEnabledFlagValue;
        float buttonsAlpha;
        boolean notEnabledFlag;
        boolean buttonsEnabled;

        // 0x57 joins every bit that the progress text and loading values below depend on.
        if ((dirtyFlags & 0x57L) != 0) {
            // progressText sits in slot 2; a null model or null field gives the timer null.
            if ((dirtyFlags & 0x45L) != 0) {
                ObservableField<String> viewModelProgressText;
                if (viewModel != null) {
                    viewModelProgressText = viewModel.progressText;
                } else {
                    viewModelProgressText = null;
                }
                updateRegistration(2, viewModelProgressText);
                if (viewModelProgressText != null) {
                    viewModelProgressTextValue = viewModelProgressText.get();
                } else {
                    viewModelProgressTextValue = null;
                }
            } else {
                viewModelProgressTextValue = null;
            }
            if ((dirtyFlags & 0x53L) != 0) {
                ObservableField<Boolean> viewModelEnabledFlag;
                if (viewModel != null) {
                    viewModelEnabledFlag = viewModel.isLoading;
                } else {
                    viewModelEnabledFlag = null;
                }
                updateRegistration(4, viewModelEnabledFlag);
                // A null field or null value unboxes to false.
                viewModelEnabledFlagValue = ViewDataBinding.safeUnbox(viewModelEnabledFlag != null ? viewModelEnabledFlag.get() : null);
                if ((dirtyFlags & 0x51L) != 0) {
                    dirtyFlags |= viewModelEnabledFlagValue ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x53L) != 0) {
                    // 0x2000 (loading false) means the dim state needs captureActive, and 0x400
                    // below (not loading) means the enabled state needs it; either bit makes the
                    // next block read captureActive.
                    dirtyFlags |= viewModelEnabledFlagValue ? 0x4000L : 0x2000L;
                }
                // Worked example: loading true gives the second and third buttons alpha 0.5 and
                // disables them; loading false gives alpha 1.0 and enables them.
                if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModelEnabledFlagValue) {
                        buttonsAlpha = 0.5F;
                    } else {
                        buttonsAlpha = 1.0F;
                    }
                } else {
                    buttonsAlpha = 0.0F;
                }
                notEnabledFlag = !viewModelEnabledFlagValue;
                if ((dirtyFlags & 0x53L) != 0) {
                    if (notEnabledFlag) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    buttonsEnabled = ViewDataBinding.safeUnbox(notEnabledFlag);
                } else {
                    buttonsEnabled = false;
                }
            } else {
                viewModelEnabledFlagValue = false;
                buttonsEnabled = false;
                notEnabledFlag = false;
                buttonsAlpha = 0.0F;
            }
        } else {
            viewModelProgressTextValue = null;
            viewModelEnabledFlagValue = false;
            buttonsEnabled = false;
            notEnabledFlag = false;
            buttonsAlpha = 0.0F;
        }

        boolean firstButtonDimmed = true;
        boolean viewModelLiveFlagValue;
        boolean notLiveFlag;
        // captureActive is LiveData, so it is registered in slot 1 with
        // updateLiveDataRegistration. notLiveFlag is computed only when the enabled state needs it
        // and is false otherwise.
        if ((dirtyFlags & 0x2400L) != 0) {
            LiveData viewModelLiveFlag;
            if (viewModel != null) {
                viewModelLiveFlag = viewModel.captureActive;
            } else {
                viewModelLiveFlag = null;
            }
            updateLiveDataRegistration(1, viewModelLiveFlag);
            viewModelLiveFlagValue = ViewDataBinding.safeUnbox(viewModelLiveFlag != null ? (Boolean) viewModelLiveFlag.getValue() : null);
            notLiveFlag = (dirtyFlags & 0x400L) != 0 ? !viewModelLiveFlagValue : false;
        } else {
            notLiveFlag = false;
            viewModelLiveFlagValue = false;
        }
        long firstButtonDirtyFlags = dirtyFlags & 0x53L;
        float firstButtonAlpha;
        // First button: it is enabled only when neither loading nor capturing, and dimmed when
        // either is true. With loading false, captureActive false gives enabled and 1.0, and
        // captureActive true gives disabled and 0.5; with loading true it is disabled at 0.5
        // whatever captureActive holds.
        if (firstButtonDirtyFlags != 0) {
            if (notEnabledFlag) {
                firstButtonEnabled = notLiveFlag;
            }
            if (!viewModelEnabledFlagValue) {
                firstButtonDimmed = viewModelLiveFlagValue;
            }
            if (firstButtonDirtyFlags != 0) {
                dirtyFlags |= firstButtonDimmed ? 0x100L : 0x80L;
            }
            firstButtonAlpha = firstButtonDimmed ? 0.5F : 1.0F;
        } else {
            firstButtonEnabled = false;
            firstButtonAlpha = 0.0F;
        }

        if ((dirtyFlags & 0x53L) != 0) {
            // api target 11
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.firstButton.setAlpha(firstButtonAlpha);
            }
            this.firstButton.setEnabled(firstButtonEnabled);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // api target 11
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.secondButton.setAlpha(buttonsAlpha);
                this.thirdButton.setAlpha(buttonsAlpha);
            }
            this.secondButton.setEnabled(buttonsEnabled);
            this.thirdButton.setEnabled(buttonsEnabled);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.thirdButton.setOnClickListener(this.clickListener);
        }
        // Passes a new or swapped model to both included layouts before their bindings run below,
        // so the whole screen binds against the same model.
        if ((dirtyFlags & 0x41L) != 0) {
            this.livingInfoLayout.setViewModel(viewModel);
            this.topSettingLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // applyTime receives null when there is no model or no progress text.
            TickTextView.applyTime(this.tickText, viewModelProgressTextValue);
        }
        // The included bindings run last, after they have received the model, so they update in
        // this same pass.
        executeBindingsOn(topSettingLayout);
        executeBindingsOn(livingInfoLayout);
    }
    // Listener Stub Implementations

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.pi.pilot.go.ui.control2.live2.LiveViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap while no model is set is dropped; the only listener has position 1, so sourceId is
        // not checked.
        if (viewModelJavaLangObjectNull) {
            viewModel.toggleLive();
        }
    }

}
