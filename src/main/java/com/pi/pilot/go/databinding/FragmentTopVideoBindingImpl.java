/*
 * Binds a ConstraintLayout root that includes count_down and resolution_fps and holds two image
 * views found by id. A five-slot array from mapBindings places the root at 0, the includes at 1
 * and 2 and the views at 3 and 4. The constructor casts those into the base fields and ties both
 * includes to this binding. Dirty bit 0x1 follows resolutionFps, 0x2 follows countDown, and 0x4
 * records the full invalidation the constructor sets; executeBindings clears the bits and then
 * lets each include rebind.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentTopVideoBindingImpl extends FragmentTopVideoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots, equal to the size mapBindings is given; both includes sit under the root in
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"count_down", "resolution_fps"},
            new int[] {1, 2},
            new int[] {com.pi.pi8895.R.layout.count_down, com.pi.pi8895.R.layout.resolution_fps});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pi.pi8895.R.id.iv_back, 3);
        sViewsWithIds.put(com.pi.pi8895.R.id.iv_more_setting, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // pending rebind flags
    public long mDirtyFlags = -1L;

    public FragmentTopVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentTopVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the two includes watched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.pi.pilot.go.databinding.CountDownBinding) bindings[1]
            , (com.pi.pilot.go.databinding.ResolutionFpsBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        setContainedBinding(this.countDown);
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
        // Includes are invalidated outside the lock before one rebind request covers the tree.
        countDown.invalidateAll();
        resolutionFps.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns at the first pending source: own bits, then countDown, then resolutionFps.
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is resolutionFps although it sits in slot 2; keep these ids in step with the
        // bits set below.
        switch (localFieldId) {
            case 0 :
                return onResolutionFpsChanged((com.pi.pilot.go.databinding.ResolutionFpsBinding) object, fieldId);
            case 1 :
                return onCountDownChanged((com.pi.pilot.go.databinding.CountDownBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole include, sets bit 0x1; other ids are ignored.
     */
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
    public final boolean onCountDownChanged(com.pi.pilot.go.databinding.CountDownBinding CountDown, int fieldId) {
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
        // Keeps no variables and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before the includes run means a change during their pass sets a bit that is
            // kept.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(countDown);
        ViewDataBinding.executeBindingsOn(resolutionFps);
    }
}
