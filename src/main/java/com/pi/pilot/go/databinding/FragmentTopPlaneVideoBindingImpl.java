/*
 * Binds the five views of the plane-video layout into FragmentTopPlaneVideoBinding and forwards
 * all bound work to the included fov and resolutionFps sub-bindings. mDirtyFlags is set by
 * invalidateAll and the onChange methods, read by hasPendingBindings, and zeroed by
 * executeBindings before the includes run.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public class FragmentTopPlaneVideoBindingImpl extends FragmentTopPlaneVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only five slots: the root at 0, the fov and resolution_fps includes at 1 and 2, and
        // iv_back and iv_more_setting at 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"fov", "resolution_fps"},
            new int[] {1, 2},
            new int[] {R.layout.fov,
                R.layout.resolution_fps});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_more_setting, 4);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentTopPlaneVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the array mapBindings returns; slot 4, moreSettingView, is its last index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentTopPlaneVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (FovBinding) bindings[1]
            , (ResolutionFpsBinding) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            );
        setContainedBinding(this.fov);
        setContainedBinding(this.resolutionFps);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to only the 0x4 bit, dropping any 0x1 or 0x2. It then invalidates fov and
                // resolutionFps and schedules a pass through requestRebind.
                mDirtyFlags = 0x4L;
        }
        fov.invalidateAll();
        resolutionFps.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fov.hasPendingBindings()) {
            return true;
        }
        if (resolutionFps.hasPendingBindings()) {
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
        // Local field 0 is resolutionFps and 1 is fov, the reverse of their slots 2 and 1. Other
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeResolutionFps((ResolutionFpsBinding) object, fieldId);
            case 1 :
                return onChangeFov((FovBinding) object, fieldId);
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
    public final boolean onChangeFov(FovBinding Fov, int fieldId) {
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
            // Bits are zeroed before fov and then resolutionFps execute, so a change raised during
            // those calls keeps its new bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(fov);
        executeBindingsOn(resolutionFps);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resolutionFps
        flag 1 (0x2L): fov
        flag 2 (0x4L): null
    flag mapping end*/
}
