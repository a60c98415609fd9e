/*
 * Binds the gyro settings screen to a GyroViewModel. Three observable Boolean fields on the model
 * pick an on or off switch drawable for three ImageViews, and a tap on each ImageView calls the
 * model's matching toggle method. Replacing the model or changing a field sets bits in a dirty
 * mask under the instance lock, and executeBindings takes and clears that mask, then redraws only
 * the switches whose field or model changed. Clicks never set a drawable themselves; images change
 * only in executeBindings.
 */
package com.pi.pilot.go.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.setting.gyro.GyroViewModel;

public class ActivityGyroBindingImpl extends ActivityGyroBinding implements PositionClickListener.OnPositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    /**
     * The three listeners are created in the constructor with positions 1, 2 and 3.
     * executeBindings attaches position 1 to pilotSwitch, 2 to albumSwitch and 3 to liveSwitch.
     */
    @Nullable
    public final View.OnClickListener mCallback22;
    @Nullable
    public final View.OnClickListener mCallback23;
    @Nullable
    public final View.OnClickListener mCallback24;

    @Override
    public final void onPositionClick(int viewId, View viewSource) {
        // Position 1 toggles preview, 2 album and 3 live. With no view model the click does
        // nothing, and any other position is ignored.
        if (viewId == 1) {
            // localize variables for thread safety
            GyroViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.togglePreview();
            }
        }
        else if (viewId == 2) {
            // localize variables for thread safety
            GyroViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.toggleAlbum();
            }
        }
        else if (viewId == 3) {
            // localize variables for thread safety
            GyroViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.toggleLive();
            }
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 hold views with no binding expression; the constructor passes them on as
        // topLayout and the three rows.
        sViewsWithIds.put(R.id.top_layout, 5);
        sViewsWithIds.put(R.id.rl_album, 6);
        sViewsWithIds.put(R.id.rl_preview_pilot, 7);
        sViewsWithIds.put(R.id.rl_see_live, 8);
    }

    // bit 0: viewModel, bit 1: albumEnabled, bit 2: pilotEnabled, bit 3: liveEnabled, bit 4: full rebind
    public long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, which every mask in executeBindings includes, so the next pass
            // rewrites all three drawables and the listeners.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 is the view model, 1 gyroAlbum, 2
        // gyroPreview and 3 gyroLive.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GyroViewModel) object, fieldId);
            case 1:
                return onChangeAlbumState((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangePilotState((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeLiveState((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(GyroViewModel ViewModel, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets the bit. The three handlers below
        // follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeAlbumState(ObservableField<Boolean> AlbumState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangePilotState(ObservableField<Boolean> PilotState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeLiveState(ObservableField<Boolean> LiveState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Accepts only variable id 72, as a GyroViewModel; any other id returns false.
        if (72 == variableId) {
            setViewModel((GyroViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GyroViewModel ViewModel) {
        // Moves the slot-0 registration to the new model first, then sets the field, dirty bit,
        // notification and rebind request, so the next pass reads the new model's fields.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the mask under the lock lets a change made during the pass schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GyroViewModel viewModel = this.viewModel;
        Drawable albumDrawable;
        Drawable liveDrawable;
        Drawable pilotDrawable;
        // 0x1f covers all five bits.
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x13 means the view model, the album field or a full rebind. Trace: gyroAlbum set to
            // true with mask 0x2 puts switch_on on albumSwitch and leaves the pilot and live
            // images untouched.
            long albumDirty = dirtyFlags & 0x13L;
            if (albumDirty != 0L) {
                ObservableField<Boolean> albumEnabled;
                if (viewModel != null) {
                    albumEnabled = viewModel.gyroAlbum;
                } else {
                    albumEnabled = null;
                }
                updateRegistration(1, albumEnabled);
                // safeUnbox turns a null Boolean into false, so a missing model or unset field
                // shows switch_off.
                boolean enabled = safeUnbox(albumEnabled != null ? albumEnabled.get() : null);
                if (albumDirty != 0L) {
                    dirtyFlags |= enabled ? 256L : 128L;
                }
                Context context = albumSwitch.getContext();
                albumDrawable = enabled ? AppCompatResources.getDrawable(context, R.drawable.switch_on)
                        : AppCompatResources.getDrawable(context, R.drawable.switch_off);
            } else {
                albumDrawable = null;
            }
            // 0x15 means the view model, the pilot field or a full rebind. The pilot switch
            // follows gyroPreview.
            long pilotDirty = dirtyFlags & 0x15L;
            if (pilotDirty != 0L) {
                ObservableField<Boolean> pilotEnabled;
                if (viewModel != null) {
                    pilotEnabled = viewModel.gyroPreview;
                } else {
                    pilotEnabled = null;
                }
                updateRegistration(2, pilotEnabled);
                boolean enabled = safeUnbox(pilotEnabled != null ? pilotEnabled.get() : null);
                if (pilotDirty != 0L) {
                    dirtyFlags |= enabled ? 1024L : 512L;
                }
                Context context = pilotSwitch.getContext();
                if (enabled) {
                    pilotDrawable = AppCompatResources.getDrawable(context, R.drawable.switch_on);
                } else {
                    pilotDrawable = AppCompatResources.getDrawable(context, R.drawable.switch_off);
                }
            } else {
                pilotDrawable = null;
            }
            // 0x19 means the view model, the live field or a full rebind.
            long liveDirty = dirtyFlags & 0x19L;
            if (liveDirty != 0L) {
                ObservableField<Boolean> liveEnabled;
                if (viewModel != null) {
                    liveEnabled = viewModel.gyroLive;
                } else {
                    liveEnabled = null;
                }
                updateRegistration(3, liveEnabled);
                boolean enabled = safeUnbox(liveEnabled != null ? liveEnabled.get() : null);
                if (liveDirty != 0L) {
                    dirtyFlags |= enabled ? 64L : 32L;
                }
                liveDrawable = enabled ? AppCompatResources.getDrawable(liveSwitch.getContext(), R.drawable.switch_on)
                        : AppCompatResources.getDrawable(liveSwitch.getContext(), R.drawable.switch_off);
            } else {
                liveDrawable = null;
            }
        } else {
            liveDrawable = null;
            albumDrawable = null;
            pilotDrawable = null;
        }
        // Listeners are attached only on a full rebind: at construction and after any later
        // invalidateAll.
        if ((0x10L & dirtyFlags) != 0L) {
            this.pilotSwitch.setOnClickListener(mCallback22);
            this.liveSwitch.setOnClickListener(mCallback24);
            this.albumSwitch.setOnClickListener(mCallback23);
        }
        // Each switch image is set under its own mask, so a change to one field redraws only that
        // switch, and the null drawable from a skipped branch is never written.
        if ((0x15L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.pilotSwitch, pilotDrawable);
        }
        if ((0x19L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.liveSwitch, liveDrawable);
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.albumSwitch, albumDrawable);
        }
    }

    public ActivityGyroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 to 4 hold the views whose tags are cleared below, and 5 to 8 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityGyroBindingImpl(@Nullable DataBindingComponent bindingComponent, View root1, Object[] bindings) {
        // 4 is the number of observable slots (0 to 3). Slot 2 becomes pilotSwitch, 4 liveSwitch
        // and 3 albumSwitch.
        super(bindingComponent, root1, 4
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (View) bindings[5]
            );
        this.pilotSwitch.setTag(null);
        this.liveSwitch.setTag(null);
        this.albumSwitch.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag links the root view to this binding so the binding can be looked up from that
        // view.
        setRootTag(root1);
        // listeners
        mCallback22 = new PositionClickListener(this, 1);
        // Positions must match the cases in onPositionClick.
        mCallback23 = new PositionClickListener(this, 2);
        mCallback24 = new PositionClickListener(this, 3);
        // Starts with a full rebind so the first pass draws all three switches and attaches the
        // listeners.
        invalidateAll();
    }
}
