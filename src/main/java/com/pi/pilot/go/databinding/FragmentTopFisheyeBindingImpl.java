/*
 * Binds the fisheye top bar, which includes the count_down and resolution_fps layouts as child
 * bindings and finds two image views by id. Both children are observed as local fields:
 * resolutionFps is field 0 with dirty bit 0x1, and countDown is field 1 with bit 0x2.
 * invalidateAll uses bit 0x4 and invalidates both children. executeBindings clears its own flags,
 * then rebinds countDown and then resolutionFps.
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

public class FragmentTopFisheyeBindingImpl extends FragmentTopFisheyeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. Below the root in slot 0, count_down fills slot 1 and resolution_fps
        // fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"count_down", "resolution_fps"},
                        new int[] {1, 2},
                        new int[] {R.layout.count_down,
                                R.layout.resolution_fps});
        sViewsWithIds = new SparseIntArray();
        // The two image views bound by id take slots 3 and 4.
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_more_setting, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentTopFisheyeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentTopFisheyeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two fields are observed. The children come from slots 1 and 2 and the image views from
        // slots 3 and 4, in the parent constructor's order.
        super(bindingComponent, root, 2
            , (CountDownBinding) bindings[1]
            , (ResolutionFpsBinding) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            );
        // Both children are registered as contained bindings before invalidateAll runs, and
        // invalidateAll calls into both of them.
        setContainedBinding(this.countDown);
        setContainedBinding(this.resolutionFps);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is kept for full invalidation, while bits 0x1 and 0x2 record changes in
                // the children.
                mDirtyFlags = 0x4L;
        }
        countDown.invalidateAll();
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
        // This is checked only when this binding's own flags are zero, and countDown is asked
        // before resolutionFps.
        if (countDown.hasPendingBindings()) {
            return true;
        }
        if (resolutionFps.hasPendingBindings()) {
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
        // Field 0 is resolutionFps and field 1 is countDown, the reverse of their include slots, 2
        // and 1.
        switch (localFieldId) {
            case 0 :
                return onChangeResolutionFps((ResolutionFpsBinding) object, fieldId);
            case 1 :
                return onChangeCountDown((CountDownBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCountDown(CountDownBinding CountDown, int fieldId) {
        // A change with fieldId 0 sets bit 0x2, so flags of 0x0 become 0x2 and true is returned.
        // Other field ids return false and leave the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared all at once, because each bit leads to the same work,
            // rebinding both children.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.countDown);
        executeBindingsOn(this.resolutionFps);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
