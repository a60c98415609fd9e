/*
 * Binds the pro layout. It maps seven view slots, passes them to the parent constructor, and on a
 * rebind paints contentLayout's background from the gradient arrays in GradientPalette. A single
 * dirty bit drives that rebind, and only invalidateAll sets it, because there are no variables or
 * observed fields. So the background is applied after construction and again after each later
 * invalidateAll.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ViewGroupBindingAdapter;
import com.pi.pilot.go.widget.ClockView;

import app.camera.control.GradientPalette;

public class FragmentProBindingImpl extends FragmentProBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots in the bindings array. Slots 0 and 1 are not listed, so
        // mapBindings fills them from tagged views, the root and contentLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_pro_detail, 2);
        sViewsWithIds.put(R.id.fl_pro_type, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.iv_shutter, 5);
        sViewsWithIds.put(R.id.iv_reset, 6);
    }

    public FragmentProBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, match the largest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentProBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[4]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[6]
            , (ClockView) bindings[5]
            );
        // Clears the lookup tags on the two views that were found by tag.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so an invalidateAll that arrives
            // after this point sets the bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after invalidateAll dirtyFlags is 1, and 1 & 1 is non-zero, so the
        // background is set. A second call with no invalidation in between reads 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewGroupBindingAdapter.setBackgroundDrawable(this.contentLayout, GradientPalette.gradientColors, GradientPalette.fadeColors, GradientPalette.gradientStops, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
