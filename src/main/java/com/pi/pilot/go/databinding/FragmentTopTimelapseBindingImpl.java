/*
 * Binds a ConstraintLayout root with three included layouts, count_down, resolution_fps and
 * time_scale, and two image views found by id. The static tables drive mapBindings over six slots:
 * root at 0, includes at 1 to 3, views at 4 and 5. The constructor casts each slot into its base
 * field, links the three includes as children and calls invalidateAll. Each include owns one dirty
 * bit, in reverse of slot order (timeScale 0x1, resolutionFps 0x2, countDown 0x4), and 0x8 marks a
 * full invalidation; executeBindings clears all bits and runs each include's pending bindings.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentTopTimelapseBindingImpl extends FragmentTopTimelapseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots match the count passed to mapBindings; setIncludes puts the three layouts at
        // slots 1, 2 and 3 under the root at 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"count_down", "resolution_fps", "time_scale"},
            new int[] {1, 2, 3},
            new int[] {com.pi.pi8895.R.layout.count_down, com.pi.pi8895.R.layout.resolution_fps, com.pi.pi8895.R.layout.time_scale});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pi.pi8895.R.id.iv_back, 4);
        sViewsWithIds.put(com.pi.pi8895.R.id.iv_more_setting, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // pending rebind flags
    public long mDirtyFlags = -1L;

    public FragmentTopTimelapseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentTopTimelapseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per include, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.pi.pilot.go.databinding.CountDownBinding) bindings[1]
            , (com.pi.pilot.go.databinding.ResolutionFpsBinding) bindings[2]
            , (com.pi.pilot.go.databinding.TimeScaleBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        setContainedBinding(this.countDown);
        setContainedBinding(this.resolutionFps);
        setContainedBinding(this.timeScale);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidate flag and notify if needed
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit just above the three per-include bits 0x1, 0x2 and 0x4, so a full
                // invalidation never collides with them.
                mDirtyFlags = 0x8L;
        }
        countDown.invalidateAll();
        resolutionFps.invalidateAll();
        timeScale.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any dirty bit here wins; otherwise the includes are asked in turn, countDown first.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (countDown.hasPendingBindings()) {
            return true;
        }
        if (resolutionFps.hasPendingBindings()) {
            return true;
        }
        if (timeScale.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a whole-object change from resolutionFps arrives as local field 1 with field id
        // 0 and sets bit 0x2; the same local field with any other field id returns false.
        switch (localFieldId) {
            case 0 :
                return onTimeScaleChanged((com.pi.pilot.go.databinding.TimeScaleBinding) object, fieldId);
            case 1 :
                return onResolutionFpsChanged((com.pi.pilot.go.databinding.ResolutionFpsBinding) object, fieldId);
            case 2 :
                return onCountDownChanged((com.pi.pilot.go.databinding.CountDownBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onTimeScaleChanged(com.pi.pilot.go.databinding.TimeScaleBinding TimeScale, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onResolutionFpsChanged(com.pi.pilot.go.databinding.ResolutionFpsBinding ResolutionFps, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountDownChanged(com.pi.pilot.go.databinding.CountDownBinding CountDown, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored; the method answers true for every id.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset before the includes run, so a bit set during their pass survives for the next
            // one.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(countDown);
        ViewDataBinding.executeBindingsOn(resolutionFps);
        ViewDataBinding.executeBindingsOn(timeScale);
    }
}
