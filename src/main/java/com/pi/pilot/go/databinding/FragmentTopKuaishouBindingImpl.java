/*
 * Turns a six-view layout into a FragmentTopKuaishouBinding whose only bound content is two
 * included sub-bindings, resolutionFps and bitrate. The static tables let mapBindings place each
 * view in a six-slot array, and the constructor casts those slots into the base fields before
 * calling invalidateAll. mDirtyFlags is the shared state: invalidateAll and the onChange methods
 * set bits and hasPendingBindings reads them. executeBindings clears them and forwards to the two
 * includes, since no expression of its own is bound.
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

public class FragmentTopKuaishouBindingImpl extends FragmentTopKuaishouBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout. The includes tagged resolution_fps and bitrate sit
        // inside it at slots 1 and 2, and the three id-mapped image views take slots 3 to 5, six
        // in all.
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

    public FragmentTopKuaishouBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentTopKuaishouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: bitrate is slot 2 and
        // resolutionFps is slot 1. The 2 reserves the two local field ids that onFieldChange
        // switches on.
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
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any earlier 0x1 or 0x2 bits give way to the single
                // 0x4 bit. The nonzero value keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x4L;
        }
        resolutionFps.invalidateAll();
        bitrate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Cleared before the includes execute, so a change reported while they run sets a
            // fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(resolutionFps);
        executeBindingsOn(bitrate);
    }
    /**
     * All bits are set at first, but the constructor's invalidateAll overwrites this with 0x4
     * straight away.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resolutionFps
        flag 1 (0x2L): bitrate
        flag 2 (0x4L): null
    flag mapping end*/
}
