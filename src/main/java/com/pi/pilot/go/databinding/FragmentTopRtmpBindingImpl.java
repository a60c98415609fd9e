/*
 * Maps a six-view layout onto FragmentTopRtmpBinding and keeps its included resolutionFps and
 * bitrate sub-bindings in step. The constructor casts mapped slots into fields and calls
 * invalidateAll. onFieldChange and invalidateAll mark mDirtyFlags, hasPendingBindings reads it,
 * and executeBindings clears it and runs the two includes, since it binds no expression itself.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public class FragmentTopRtmpBindingImpl extends FragmentTopRtmpBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root at 0, resolution_fps and bitrate includes at 1 and 2, and iv_back,
        // iv_ai_mode and iv_more_setting at 3, 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"resolution_fps", "bitrate"},
            new int[] {1, 2},
            new int[] {R.layout.resolution_fps,
                R.layout.bitrate});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_ai_mode, 4);
        sViewsWithIds.put(R.id.iv_more_setting, 5);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentTopRtmpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the six-slot array, so bindings[3] is the
        // iv_back view that becomes backView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentTopRtmpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (BitrateBinding) bindings[2]
            , (ResolutionFpsBinding) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            );
        setContainedBinding(this.bitrate);
        setContainedBinding(this.resolutionFps);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        resolutionFps.invalidateAll();
        bitrate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as its own flags are nonzero. Otherwise it asks resolutionFps and
        // then bitrate, outside the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (resolutionFps.hasPendingBindings()) {
            return true;
        }
        if (bitrate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResolutionFps((ResolutionFpsBinding) object, fieldId);
            case 1 :
                return onChangeBitrate((BitrateBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeResolutionFps(ResolutionFpsBinding ResolutionFps, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other fieldId returns false with the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBitrate(BitrateBinding Bitrate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroed before the includes run, so a change reported during their execution is not
            // lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(resolutionFps);
        executeBindingsOn(bitrate);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resolutionFps
        flag 1 (0x2L): bitrate
        flag 2 (0x4L): null
    flag mapping end*/
}
