/*
 * Binds a LiveViewModel to the live top bar. The model's battery level drives a container's
 * visibility, a formatted text and a BatteryView. The back and settings buttons call into the
 * model, and a gradient background is painted on the TransitionFrameLayout. The binding is its own
 * click callback: two listeners carry source ids 1 and 2 and route each click to onPositionClick.
 * Dirty bits use 0x1 for a new or wholly changed model, 0x2 for one observed field and 0x4 for a
 * full invalidation, and executeBindings consumes them.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ViewGroupBindingAdapter;
import com.pi.pilot.go.ui.control2.BaseControlViewModel2;
import com.pi.pilot.go.ui.control2.live2.LiveViewModel;
import com.pi.pilot.go.widget.BatteryView;
import com.pi.pilot.go.widget.TransitionFrameLayout;

import app.ui.listeners.PositionClickListener;
import app.camera.control.GradientPalette;

  public class LayoutTopSettingLiveBindingImpl extends LayoutTopSettingLiveBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 7 to 10 are found by view id; mapBindings fills 11 slots in all, with slot 0
        // holding the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pi_top, 7);
        sViewsWithIds.put(R.id.group_back_info, 8);
        sViewsWithIds.put(R.id.fl_top, 9);
        sViewsWithIds.put(R.id.ml_top_setting, 10);
    }

    /**
     * Every bit is set at first, then narrowed to 0x4 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * The battery container, text and gauge have no public field in the base; only executeBindings
     * writes to them.
     */
    public final LinearLayout mboundView1;

    public final TextView mboundView2;

    public final BatteryView mboundView3;

    /**
     * Source ids 1 and 2 are the cases handled in onPositionClick.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public LayoutTopSettingLiveBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public LayoutTopSettingLiveBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One local field, slot 0, is reserved for observing the view model; ivBack and ivSettings
        // are read from slots 4 and 5.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[9]
            , (Group) bindings[8]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (MotionLayout) bindings[10]
            , (RelativeLayout) bindings[7]
            , (TransitionFrameLayout) bindings[6]
            );
        // Clears the tags mapBindings used to locate each bound view, now that each is held in a
        // field.
        this.root.setTag(null);
        this.ivBack.setTag(null);
        this.ivSettings.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BatteryView) bindings[3];
        this.mboundView3.setTag(null);
        this.tflTopSetting.setTag(null);
        setRootTag(root);
        // Each listener carries the id that onPositionClick switches on: mCallback1 goes on ivBack
        // and mCallback2 on ivSettings in executeBindings. Both are built before invalidateAll, so
        // they already exist whenever the first pass attaches them.
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is accepted; any other id returns false without touching the model.
        if (72 == variableId) {
            setViewModel((LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiveViewModel ViewModel) {
        // Observes the new model in slot 0 in place of the old one, so its change events reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        // Schedules executeBindings for later rather than running it during this call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind; any slot other than 0 is ignored.
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModel((LiveViewModel) object, fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModel(LiveViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x1 and fieldId 5 sets 0x2; either lies within 0x7 and recomputes the
        // battery views, while the listeners and background keep their earlier settings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // mViewModel is read at click time, so a click after the model is replaced goes to the new
        // model, and a click while it is null is ignored; ids other than 1 and 2 do nothing.
        switch(sourceId) {
            case 1: {
                // Source 1 is the back button; refreshView is reachable through the base model
                // type, so that is the type this branch uses.
                BaseControlViewModel2 viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.refreshView();
                }
                break;
            }
            case 2: {
                // Source 2 is the settings button, which sets the model's loading state to true.
                LiveViewModel viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.setLoading(true);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step keeps any change made during this pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBatteryJavaLangStringTvBatteryAndroidStringBatteryFormatViewModelBattery = null;
        int viewModelBatteryViewVISIBLEViewINVISIBLE = 0;
        int viewModelBattery = 0;
        boolean viewModelBatteryGreaterThanInt0 = false;
        BaseControlViewModel2 viewModel = mViewModel;

        // Any of bits 0x1, 0x2 or 0x4 recomputes the level. A null model leaves it at 0, so the
        // container is INVISIBLE and the text is formatted with 0. A level of 40 makes it VISIBLE,
        // formats the text with 40 and calls setScale(40).
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.battery
                    viewModelBattery = viewModel.getBattery();
                }


                // read viewModel.battery > 0
                viewModelBatteryGreaterThanInt0 = (viewModelBattery) > (0);


                // read mboundView2.getResources().getString(R.string.battery_format, viewModel.battery)
                viewModelBatteryJavaLangStringTvBatteryAndroidStringBatteryFormatViewModelBattery = this.mboundView2.getResources().getString(R.string.battery_format, viewModelBattery);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelBatteryGreaterThanInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.battery > 0 ? View.VISIBLE : View.INVISIBLE
                viewModelBatteryViewVISIBLEViewINVISIBLE = ((viewModelBatteryGreaterThanInt0) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Only a full invalidation attaches the click listeners and paints the gradient, so this
        // runs on the first pass and after later invalidateAll calls, never on a model change
        // alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback1);
            this.ivSettings.setOnClickListener(mCallback2);
            ViewGroupBindingAdapter.setBackgroundDrawable(this.tflTopSetting, GradientPalette.gradientColors, GradientPalette.fadeColors, GradientPalette.gradientStops, false);
        }
        // The three battery views are written together from the values computed above.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelBatteryViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelBatteryJavaLangStringTvBatteryAndroidStringBatteryFormatViewModelBattery);
            this.mboundView3.setScale(viewModelBattery);
        }
    }
}
