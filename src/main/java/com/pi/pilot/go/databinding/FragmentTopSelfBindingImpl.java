/*
 * Binds a ConstraintLayout root that includes the resolution_fps and bitrate layouts and holds
 * three image views found by id. The static tables tell mapBindings where each view sits in a
 * six-slot array: the root at 0, the two includes at 1 and 2, and the image views at 3 to 5. The
 * constructor casts those slots into the base fields, links both includes as children and calls
 * invalidateAll, which marks everything dirty and asks for a rebind. Bits 0x1 and 0x2 track
 * changes in the two includes and 0x4 a full invalidation; executeBindings clears them and
 * forwards the pass to the children.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentTopSelfBindingImpl extends FragmentTopSelfBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, matching the count given to mapBindings; setIncludes attaches both layouts
        // under slot 0, the root, at slots 1 and 2.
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

    public FragmentTopSelfBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentTopSelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes bitrate before resolutionFps, so the slots are read as 2 then 1; the 2
        // passed first is the number of local fields, one per include watched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.pi.pilot.go.databinding.BitrateBinding) bindings[2]
            , (com.pi.pilot.go.databinding.ResolutionFpsBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        // Registers each include as a child of this binding so that its changes are reported back
        // here.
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
        // Includes are invalidated outside the lock, then one rebind is requested for the whole
        // tree.
        resolutionFps.invalidateAll();
        bitrate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock; the includes are asked only when this
            // binding is clean.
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
        // Local field 0 is resolutionFps (bit 0x1) and 1 is bitrate (bit 0x2); any other id
        // reports no change.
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
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change raised during their pass sets
            // a fresh bit that survives for the next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(resolutionFps);
        ViewDataBinding.executeBindingsOn(bitrate);
    }
}
