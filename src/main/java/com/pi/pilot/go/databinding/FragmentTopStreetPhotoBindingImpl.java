/*
 * Binds a ConstraintLayout root that includes the count_down and hdr layouts plus two image views
 * found by id. mapBindings fills a five-slot array from the static tables: root at 0, includes at
 * 1 and 2, views at 3 and 4. The constructor casts the slots into the base fields and links both
 * includes as children. Dirty bits follow the local field order rather than the slot order: 0x1
 * for hdr, 0x2 for countDown and 0x4 for a full invalidation set by the constructor's
 * invalidateAll. executeBindings clears the bits and runs each include's pending pass.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentTopStreetPhotoBindingImpl extends FragmentTopStreetPhotoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots, the same count mapBindings is given; both includes hang off slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"count_down", "hdr"},
            new int[] {1, 2},
            new int[] {com.pi.pi8895.R.layout.count_down, com.pi.pi8895.R.layout.hdr});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pi.pi8895.R.id.iv_back, 3);
        sViewsWithIds.put(com.pi.pi8895.R.id.iv_hide_person, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // pending rebind flags
    public long mDirtyFlags = -1L;

    public FragmentTopStreetPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentTopStreetPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per include; slots 1 to 4 map to the base parameters in order.
        super(bindingComponent, root, 2
            , (com.pi.pilot.go.databinding.CountDownBinding) bindings[1]
            , (com.pi.pilot.go.databinding.HdrBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        setContainedBinding(this.countDown);
        setContainedBinding(this.hdr);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's marker tag is cleared. Anything reading this view's
        // tag sees null.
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
        // Includes are marked dirty outside this object's lock, then a single rebind is requested.
        countDown.invalidateAll();
        hdr.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding or either include still has work; the checks stop at the first
            // hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (countDown.hasPendingBindings()) {
            return true;
        }
        if (hdr.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is hdr even though hdr sits in slot 2; these ids and the bits set by
        // onHdrChanged and onCountDownChanged must stay in step.
        switch (localFieldId) {
            case 0 :
                return onHdrChanged((com.pi.pilot.go.databinding.HdrBinding) object, fieldId);
            case 1 :
                return onCountDownChanged((com.pi.pilot.go.databinding.CountDownBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) marks hdr dirty; narrower property ids return false
     * and set nothing.
     */
    public final boolean onHdrChanged(com.pi.pilot.go.databinding.HdrBinding Hdr, int fieldId) {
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
        // No variables are kept; any id reports success.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared first, so changes raised while the includes rebind leave a new bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(countDown);
        ViewDataBinding.executeBindingsOn(hdr);
    }
}
