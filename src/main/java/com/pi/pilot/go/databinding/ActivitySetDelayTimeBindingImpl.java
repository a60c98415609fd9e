/*
 * Binds a delay-time setting screen to its view model. The switch image is selected while the
 * model reports a delay, and the switch row and list are dimmed and disabled while loadingState
 * holds true. Bits in mDirtyFlags record what changed: 1 the model, 2 its loadingState field, 4
 * the model field id 19 and 8 a full invalidation. executeBindings takes and clears these bits
 * under the lock, then updates each group of views only when a bit in its mask is set. A click on
 * the row calls toggleDelayTime on the model.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.setting.SetDelayTimeViewModel;

import app.ui.listeners.PositionClickListener;

public class ActivitySetDelayTimeBindingImpl extends ActivitySetDelayTimeBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the top layout is located by id; the constructor reads slots 0 to 3 directly.
        sViewsWithIds.put(R.id.top_layout, 4);
    }
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 8.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final RelativeLayout relativeLayout;
    public final View.OnClickListener clickCallback;

    public ActivitySetDelayTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
            // Bit 8 lies in both masks 0xb and 0xd, so the next pass refreshes every view and
            // attaches the click listener.
            mDirtyFlags = 8L;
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
        return onChangeViewModel((SetDelayTimeViewModel) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 72 is the id of the view model variable
        if (72 == variableId) {
            setViewModel((SetDelayTimeViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SetDelayTimeViewModel model) {
        updateRegistration(0, model);
        viewModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public final boolean onChangeViewModel(SetDelayTimeViewModel model, int fieldId) {
        // Field id 0 is a whole-object change and sets bit 1, which both masks include.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        // Example: a notification with field id 19 sets bit 4, so the next pass matches mask 0xd
        // and refreshes only the switch and the list visibility, without rereading the loading
        // state.
        if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 4L;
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
        SetDelayTimeViewModel model = viewModel;
        if (model != null) {
            // A click with no model set is ignored.
            model.toggleDelayTime();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change arriving mid-pass starts a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SetDelayTimeViewModel model = viewModel;
        float alpha = 0.0F;
        boolean delaySet = false;
        int visibility;
        boolean enabled;
        if ((0xfL & dirtyFlags) != 0L) {
            // 0xb combines the model, loading-field and full-invalidation bits.
            long loadingFlags = dirtyFlags & 0xbL;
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
                // A missing model or field reads as not loading. Example: loadingState true gives
                // alpha 0.5 and enabled false.
                boolean loading = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.get() : null);
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 128L : 64L;
                }
                if (loading) {
                    alpha = 0.5F;
                } else {
                    alpha = 1.0F;
                }
                enabled = ViewDataBinding.safeUnbox(!loading);
            } else {
                // These defaults are never applied, because the alpha and enabled updates below
                // run under the same 0xb mask.
                alpha = 0.0F;
                enabled = false;
            }
            // 0xd combines the model, field id 19 and full-invalidation bits.
            long delayFlags = dirtyFlags & 0xdL;
            if (delayFlags != 0L) {
                if (model != null) {
                    delaySet = model.isDelaySet();
                } else {
                    delaySet = false;
                }
                if (delayFlags != 0L) {
                    dirtyFlags |= delaySet ? 32L : 16L;
                }
                // The list is shown only while a delay is set.
                visibility = delaySet ? View.VISIBLE : View.GONE;
            } else {
                visibility = 0;
            }
        } else {
            visibility = 0;
            enabled = false;
        }
        if ((0xdL & dirtyFlags) != 0L) {
            switchImage.setSelected(delaySet);
            recyclerView.setVisibility(visibility);
        }
        if ((0xbL & dirtyFlags) != 0L) {
            // View.setAlpha exists only from Honeycomb; older builds still receive the enabled
            // state.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                relativeLayout.setAlpha(alpha);
                recyclerView.setAlpha(alpha);
            }
            relativeLayout.setEnabled(enabled);
            recyclerView.setEnabled(enabled);
        }
        // Bit 8 comes only from invalidateAll, so the listener is attached only on full
        // invalidations.
        if ((dirtyFlags & 8L) != 0L) {
            relativeLayout.setOnClickListener(clickCallback);
        }
    }

    public ActivitySetDelayTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots match onFieldChange; slots 2, 3 and 4 become the switch image, list
        // and bottom view.
        super(bindingComponent, root, 2, (ImageView) bindings[2], (RecyclerView) bindings[3], (View) bindings[4]);
        // Tags of the mapped views are cleared once each view is held in a field.
        switchImage.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        relativeLayout = (RelativeLayout) bindings[1];
        relativeLayout.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        // The listener receives this binding, which implements its callback, so row clicks reach
        // onPositionClick.
        clickCallback = new PositionClickListener(this, 1);
        // Sets bit 8 and schedules the first pass.
        invalidateAll();
    }
}
