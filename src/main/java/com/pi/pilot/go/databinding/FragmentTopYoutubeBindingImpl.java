/*
 * Binds a ConstraintLayout root holding the resolution_fps and bitrate includes and three image
 * views located by id. mapBindings uses the static tables to fill six slots: root at 0,
 * resolution_fps at 1, bitrate at 2 and the views at 3 to 5. The constructor casts these into the
 * base fields, links both includes as children and ends with invalidateAll, which sets bit 0x4.
 * Bits 0x1 and 0x2 then record changes in resolutionFps and bitrate, and executeBindings clears
 * the bits and runs each include's pending pass, resolutionFps first.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentTopYoutubeBindingImpl extends FragmentTopYoutubeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 6 must match the slot count passed to mapBindings; setIncludes binds both layouts
        // under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"resolution_fps", "bitrate"},
            new int[] {1, 2},
            new int[] {com.pi.pi8895.R.layout.resolution_fps, com.pi.pi8895.R.layout.bitrate});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pi.pi8895.R.id.iv_back, 3);
        sViewsWithIds.put(com.pi.pi8895.R.id.iv_ai_mode, 4);
        sViewsWithIds.put(com.pi.pi8895.R.id.iv_more_setting, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // pending rebind flags
    public long mDirtyFlags = -1L;

    public FragmentTopYoutubeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentTopYoutubeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read as 2, 1, 4, 3, 5 because the base parameter order is bitrate,
        // resolutionFps, ivAiMode, ivBack, ivMoreSetting.
        super(bindingComponent, root, 2
            , (com.pi.pilot.go.databinding.BitrateBinding) bindings[2]
            , (com.pi.pilot.go.databinding.ResolutionFpsBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        setContainedBinding(this.bitrate);
        setContainedBinding(this.resolutionFps);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate flag and notify if needed
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated outside the lock, then one rebind is requested for the
        // whole tree.
        resolutionFps.invalidateAll();
        bitrate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits first, then each include, stopping at the first that still has pending work.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: bitrate reporting field id 0 arrives as local field 1 and sets 0x2; an unknown
        // local field returns false.
        switch (localFieldId) {
            case 0 :
                return onResolutionFpsChanged((com.pi.pilot.go.databinding.ResolutionFpsBinding) object, fieldId);
            case 1 :
                return onBitrateChanged((com.pi.pilot.go.databinding.BitrateBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onResolutionFpsChanged(com.pi.pilot.go.databinding.ResolutionFpsBinding ResolutionFps, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBitrateChanged(com.pi.pilot.go.databinding.BitrateBinding Bitrate, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Holds no variables; true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset before the includes rebind, so a bit raised during their pass waits for the
            // next one.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(resolutionFps);
        ViewDataBinding.executeBindingsOn(bitrate);
    }
}
