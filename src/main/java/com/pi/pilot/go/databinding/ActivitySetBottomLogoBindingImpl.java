/*
 * Binds the bottom-logo settings screen to its view model: a switch row toggles the watermark, a
 * seek bar sets the logo size and a hint text shows the size, and all are dimmed and disabled
 * while loading. Each source of change has its own bit in mDirtyFlags: 1 the view model, 2 its
 * loadingState field, 4, 8 and 0x10 the model field ids 64, 63 and 67, and 0x20 a full
 * invalidation. executeBindings tests each group of views against a mask of the bits it depends
 * on, so a notification refreshes only those views.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.setting.logo.SetBottomLogoViewModel;

import app.ui.listeners.PositionClickListener;
import app.ui.listeners.StopTrackingListener;

public class ActivitySetBottomLogoBindingImpl extends ActivitySetBottomLogoBinding implements StopTrackingListener.OnStopTrackingCallback, PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the top layout is found by id; the constructor reads slots 0 to 7 of the bindings
        // array without this table.
        sViewsWithIds.put(R.id.top_layout, 8);
    }
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x20.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final RelativeLayout switchLayout;
    /**
     * Shown while the watermark is enabled and hidden otherwise.
     */
    public final LinearLayout loadingLayout;
    public final TextView minSizeText;
    public final AppCompatSeekBar logoSeekBar;
    public final TextView maxSizeText;
    public final TextView sizeHintText;
    /**
     * Attached to the seek bar only on a full invalidation.
     */
    public final SeekBarBindingAdapter.OnStopTrackingTouch stopTrackingCallback;
    public final View.OnClickListener clickCallback;

    public ActivitySetBottomLogoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
            // 0x20 lies inside every mask used in executeBindings, so the next pass refreshes all
            // views and reattaches the listeners and fixed texts.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 its loadingState field; any other slot returns
        // false.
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
        SetBottomLogoViewModel model = viewModel;
        // Progress runs from 0 to 26 because executeBindings sets the bar's max to 26, and the raw
        // value reaches the model only when the user releases the bar.
        if (model != null && seekBar != null) {
            int progress = seekBar.getProgress();
            model.setLogoSize(progress);
        }
    }

    @Override
    public void setViewModel(SetBottomLogoViewModel model) {
        // Registering before storing lets the binding follow notifications from the new model.
        updateRegistration(0, model);
        viewModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public final boolean onChangeViewModel(SetBottomLogoViewModel model, int fieldId) {
        // Field id 0 marks the whole model and sets bit 1, which every mask includes.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        // Example: a notification with field id 64 sets bit 4, so the next pass matches mask 0x25
        // and updates only the switch selection and the visibility of loadingLayout.
        if (fieldId == 64) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        // Field id 63 sets bit 8, which only mask 0x29 includes, so just the seek bar progress is
        // refreshed.
        if (fieldId == 63) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        // Field id 67 sets bit 0x10, which only mask 0x31 includes, so just the hint text is
        // refreshed.
        if (fieldId == 67) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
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
            // Without a model the click is ignored.
            model.toggleWatermark();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock lets changes made during this pass trigger a new
        // pass rather than vanish.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SetBottomLogoViewModel model = viewModel;
        boolean watermarkEnabled;
        int logoSize;
        String sizeHint;
        int settingVisibility;
        float alpha;
        boolean enabled;
        // 0x3f is the union of all six change bits; when none is set, no view is touched.
        if ((0x3fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                String sizeText = model != null ? model.getLogoSizeText() : null;
                // The hint is a string resource formatted with the model's size text.
                sizeHint = sizeHintText.getResources().getString(R.string.pilot_settings_logo_size_hint, sizeText);
            } else {
                sizeHint = null;
            }
            long watermarkFlags = dirtyFlags & 0x25L;
            // Mask 0x25 combines the model bit, the field id 64 bit and a full invalidation.
            if (watermarkFlags != 0L) {
                if (model != null) {
                    watermarkEnabled = model.isWatermarkEnabled();
                } else {
                    watermarkEnabled = false;
                }
                if (watermarkFlags != 0L) {
                    dirtyFlags |= watermarkEnabled ? 128L : 64L;
                }
                if (watermarkEnabled) {
                    // 0 and 8 are View.VISIBLE and View.GONE.
                    settingVisibility = 0;
                } else {
                    settingVisibility = 8;
                }
            } else {
                // These defaults are never applied, because the views that use them are updated
                // under the same mask that computes them.
                settingVisibility = 0;
                watermarkEnabled = false;
            }
            // With no model the progress falls back to 0.
            logoSize = (dirtyFlags & 0x29L) != 0L && model != null ? model.getLogoSize() : 0;
            long loadingFlags = dirtyFlags & 0x23L;
            if (loadingFlags != 0L) {
                ObservableField<Boolean> loadingState;
                if (model != null) {
                    loadingState = model.loadingState;
                } else {
                    loadingState = null;
                }
                // Re-registering slot 1 on each pass follows the current model's field and drops
                // the listener when there is none.
                updateRegistration(1, loadingState);
                // A missing model or field counts as not loading. Example: loadingState true gives
                // alpha 0.5 and enabled false.
                boolean loading = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.get() : null);
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 512L : 256L;
                }
                alpha = loading ? 0.5F : 1.0F;
                enabled = ViewDataBinding.safeUnbox(!loading);
            } else {
                enabled = false;
                alpha = 0.0F;
            }
        } else {
            enabled = false;
            settingVisibility = 0;
            watermarkEnabled = false;
            logoSize = 0;
            sizeHint = null;
            alpha = 0.0F;
        }
        if ((0x23L & dirtyFlags) != 0L) {
            // View.setAlpha exists only from Honeycomb; older builds still get the enabled state.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                switchLayout.setAlpha(alpha);
                logoSeekBar.setAlpha(alpha);
                recyclerView.setAlpha(alpha);
            }
            switchLayout.setEnabled(enabled);
            logoSeekBar.setEnabled(enabled);
            recyclerView.setEnabled(enabled);
        }
        // The click listener, the size labels, the seek bar maximum and its listener do not depend
        // on the model, so they are set only on a full invalidation.
        if ((0x20L & dirtyFlags) != 0L) {
            switchLayout.setOnClickListener(clickCallback);
            TextViewBindingAdapter.setText(minSizeText, "4%");
            logoSeekBar.setMax(26);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(logoSeekBar, null, stopTrackingCallback, null, null);
            TextViewBindingAdapter.setText(maxSizeText, "30%");
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            switchLayout.setSelected(watermarkEnabled);
            loadingLayout.setVisibility(settingVisibility);
        }
        if ((0x29L & dirtyFlags) != 0L) {
            SeekBarBindingAdapter.setProgress(logoSeekBar, logoSize);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(sizeHintText, sizeHint);
        }
    }

    public ActivitySetBottomLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots match ids 0 and 1 in onFieldChange; slot 3 is the list and slot 8
        // the top layout.
        super(bindingComponent, root, 2, (RecyclerView) bindings[3], (View) bindings[8]);
        rootLayout = (LinearLayout) bindings[0];
        // Tags of the mapped views are cleared once each view is held in a field.
        rootLayout.setTag(null);
        switchLayout = (RelativeLayout) bindings[1];
        switchLayout.setTag(null);
        loadingLayout = (LinearLayout) bindings[2];
        loadingLayout.setTag(null);
        minSizeText = (TextView) bindings[4];
        minSizeText.setTag(null);
        logoSeekBar = (AppCompatSeekBar) bindings[5];
        logoSeekBar.setTag(null);
        maxSizeText = (TextView) bindings[6];
        maxSizeText.setTag(null);
        sizeHintText = (TextView) bindings[7];
        sizeHintText.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        stopTrackingCallback = new StopTrackingListener(this, 2);
        clickCallback = new PositionClickListener(this, 1);
        // Sets 0x20 and schedules the first pass, which fills every view.
        invalidateAll();
    }
}
