/*
 * Binds a bottom-logo settings screen to its view model. While the model's loadingState holds
 * true, the setting row, logo list and size seek bar are dimmed to half alpha and disabled, and
 * user actions go back to the model. onFieldChange and setViewModel set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose bits are set. Bit 1 marks the view model, bit 2 its loading field
 * and bit 4 a full invalidation, which also attaches the click and stop-tracking listeners.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.base.BaseLoadingWrapperViewModel;
import com.pi.pilot.go.ui.control2.setting.logo.SetBottomLogoViewModel;

import app.ui.listeners.PositionClickListener;
import app.ui.listeners.StopTrackingListener;

public class ActivitySetBottomLogo2BindingImpl extends ActivitySetBottomLogo2Binding implements StopTrackingListener.OnStopTrackingCallback, PositionClickListener.OnPositionClickCallback {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 9 of the bindings array; the constructor also reads slots 0 to
     * 3, which are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.iv_switch_logo, 5);
        sViewsWithIds.put(R.id.ll_logo_setting, 6);
        sViewsWithIds.put(R.id.tv_logo_min_size, 7);
        sViewsWithIds.put(R.id.tv_logo_max_size, 8);
        sViewsWithIds.put(R.id.tv_logo_mask_tip, 9);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with bit 4
     * alone.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final RelativeLayout settingLayout;
    /**
     * Created once in the constructor and attached to the seek bar only when bit 4 is processed.
     */
    public final SeekBarBindingAdapter.OnStopTrackingTouch stopTrackingCallback;
    public final View.OnClickListener clickCallback;

    public ActivitySetBottomLogo2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 10 slots, one for each index from 0 to 9 that the other constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone makes the next pass both recompute the loading state, since it lies in
            // mask 7, and reattach the listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model registered in setViewModel and slot 1 its loadingState field
        // registered in executeBindings; any other slot returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeLoadingState((ObservableField) object, fieldId);
        }
        return onChangeViewModel((SetBottomLogoViewModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 72 is the id of the view model variable
        if (72 == variableId) {
            setViewModel((SetBottomLogoViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onStopTracking(int position, SeekBar seekBar) {
        // Read once into a local so the null check and the call use the same object even if
        // setViewModel runs meanwhile.
        SetBottomLogoViewModel model = viewModel;
        if (model != null && seekBar != null) {
            // The value is taken only when the user releases the bar, so the model gets one update
            // per drag rather than one per step.
            int progress = seekBar.getProgress();
            model.setWatermarkPercent(progress);
        }
    }

    @Override
    public void setViewModel(SetBottomLogoViewModel model) {
        // Registers slot 0 on the new model before storing it, so later notifications from it
        // reach onChangeViewModel.
        updateRegistration(0, model);
        viewModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that variable 72 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public final boolean onChangeViewModel(SetBottomLogoViewModel model, int fieldId) {
        // Only field id 0, a whole-object change, is handled; other field ids of the model are
        // ignored here.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLoadingState(ObservableField<Boolean> loadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPositionClick(int position, View view) {
        SetBottomLogoViewModel model = viewModel;
        if (model != null) {
            // With no model set the click does nothing.
            model.applyDefaultWatermark();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseLoadingWrapperViewModel model = viewModel;
        boolean enabled = false;
        float alpha = 0.0F;
        // Mask 7 covers the model, its loading field and a full invalidation, so any of them
        // recomputes the loading state.
        long loadingFlags = dirtyFlags & 7L;
        if (loadingFlags != 0L) {
            ObservableField loadingState;
            if (model != null) {
                loadingState = model.loadingState;
            } else {
                loadingState = null;
            }
            // Re-registering slot 1 on every pass moves the listener to the current model's field,
            // or removes it when there is no model.
            updateRegistration(1, loadingState);
            // A missing model or field unboxes to false, which leaves the views opaque and
            // enabled. Example: loadingState true gives alpha 0.5 and enabled false.
            boolean loading = ViewDataBinding.safeUnbox(loadingState != null ? (Boolean) loadingState.get() : null);
            if (loadingFlags != 0L) {
                dirtyFlags |= loading ? 16L : 8L;
            }
            if (loading) {
                alpha = 0.5F;
            } else {
                alpha = 1.0F;
            }
            enabled = ViewDataBinding.safeUnbox(!loading);
        }
        if ((7L & dirtyFlags) != 0L) {
            // View.setAlpha exists only from Honeycomb, so older builds skip the dimming but still
            // get the enabled state.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                settingLayout.setAlpha(alpha);
                logoList.setAlpha(alpha);
                sizeSeekBar.setAlpha(alpha);
            }
            settingLayout.setEnabled(enabled);
            logoList.setEnabled(enabled);
            sizeSeekBar.setEnabled(enabled);
        }
        // Bit 4 is set only by invalidateAll, so the listeners are attached on a full
        // invalidation, not on every model change.
        if ((dirtyFlags & 4L) != 0L) {
            settingLayout.setOnClickListener(clickCallback);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(sizeSeekBar, null, stopTrackingCallback, null, null);
        }
    }

    public ActivitySetBottomLogo2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are declared, matching ids 0 and 1 in onFieldChange; slots 2 and 3
        // become the logo list and the seek bar.
        super(bindingComponent, root, 2, (ImageView) bindings[5], (LinearLayout) bindings[6], (RecyclerView) bindings[2], (AppCompatSeekBar) bindings[3],
                (View) bindings[4], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[7]);
        rootLayout = (LinearLayout) bindings[0];
        // Tags of the mapped views are cleared once each view is held in a field.
        rootLayout.setTag(null);
        settingLayout = (RelativeLayout) bindings[1];
        settingLayout.setTag(null);
        logoList.setTag(null);
        sizeSeekBar.setTag(null);
        setRootTag(root);
        // Both listeners are given this binding, which implements their callback interfaces, so
        // user actions land in onStopTracking and onPositionClick.
        stopTrackingCallback = new StopTrackingListener(this, 2);
        clickCallback = new PositionClickListener(this, 1);
        // Leaves only bit 4 set and requests the first rebind, which wires the listeners and
        // applies the initial loading state.
        invalidateAll();
    }
}
