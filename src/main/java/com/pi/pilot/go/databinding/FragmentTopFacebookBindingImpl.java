/*
 * Binds a top bar that includes the resolution_fps and bitrate layouts as child bindings and finds
 * three image views by id. Each child is observed as a local field: field 0 (resolutionFps) sets
 * dirty bit 0x1, field 1 (bitrate) sets 0x2, and invalidateAll sets 0x4 and also invalidates both
 * children. Pending state combines this binding's own flags with the children's. executeBindings
 * clears its own flags, then rebinds resolutionFps and then bitrate.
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

public class FragmentTopFacebookBindingImpl extends FragmentTopFacebookBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. Under slot 0, the root, the resolution_fps include fills slot 1 and
        // bitrate fills slot 2, each inflated from its own layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"resolution_fps", "bitrate"},
                        new int[] {1, 2},
                        new int[] {R.layout.resolution_fps,
                                R.layout.bitrate});
        sViewsWithIds = new SparseIntArray();
        // The views bound by id take slots 3 to 5.
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_ai_mode, 4);
        sViewsWithIds.put(R.id.iv_more_setting, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentTopFacebookBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentTopFacebookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields. The child bindings come from slots 2 and 1,
        // and the image views from slots 4, 3 and 5, in the parent constructor's order.
        super(bindingComponent, root, 2
            , (BitrateBinding) bindings[2]
            , (ResolutionFpsBinding) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            );
        // Marks both children as contained in this binding, so their rebinds are driven from this
        // one.
        setContainedBinding(this.bitrate);
        setContainedBinding(this.resolutionFps);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and sits above the two per-child bits.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so the whole tree is rebound.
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
        // The children are asked only when this binding has no flags of its own, and any pending
        // child makes the whole binding pending.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child: 0 is resolutionFps and 1 is bitrate. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeResolutionFps((ResolutionFpsBinding) object, fieldId);
            case 1 :
                return onChangeBitrate((BitrateBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeResolutionFps(ResolutionFpsBinding ResolutionFps, int fieldId) {
        // Only fieldId 0 dirties this binding. For example, it ORs in 0x1, so the flags become
        // 0x1, or 0x5 if 0x4 was still set, and true is returned. Any other id leaves the flags
        // unchanged.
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
            // All bits are cleared without being read, because every bit leads to the same work,
            // rebinding both children.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.resolutionFps);
        executeBindingsOn(this.bitrate);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
