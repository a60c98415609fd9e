/*
 * Supplies the views of a layout that has no binding variables or expressions. The constructor
 * finds the views through mapBindings and passes them to the superclass. The rebinding methods
 * only maintain the dirty flag, and executeBindings clears it without changing any view.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.widget.CircleImageView;
import com.pi.pilot.go.widget.ClockView2;
import com.pi.pilot.go.widget.TransitionFrameLayout;

public class LayoutBottomSettingBindingImpl extends LayoutBottomSettingBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // views that carry an id but no binding expression
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 10 are located by id, and slot 0 is filled from the root view.
        sViewsWithIds.put(R.id.cl_bottom_background, 1);
        sViewsWithIds.put(R.id.iv_switch_camera, 2);
        sViewsWithIds.put(R.id.fl_camera_mode, 3);
        sViewsWithIds.put(R.id.iv_thumbnail, 4);
        sViewsWithIds.put(R.id.iv_pro_setting, 5);
        sViewsWithIds.put(R.id.ml_pro, 6);
        sViewsWithIds.put(R.id.fl_pro, 7);
        sViewsWithIds.put(R.id.cl_shutter, 8);
        sViewsWithIds.put(R.id.iv_shutter, 9);
        sViewsWithIds.put(R.id.tv_count_down, 10);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public LayoutBottomSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots, matching indices 0 to 10 read in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public LayoutBottomSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view type in that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[8]
            , (TransitionFrameLayout) bindings[3]
            , (TransitionFrameLayout) bindings[7]
            , (ImageView) bindings[5]
            , (ClockView2) bindings[9]
            , (ImageView) bindings[2]
            , (CircleImageView) bindings[4]
            , (MotionLayout) bindings[6]
            , (TextView) bindings[10]
            );
        // Only the view in slot 0 carried a binding tag, so only its tag is cleared.
        this.clBottomBackground.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, a single bit is enough to mark a pending pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // this layout declares no variables
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is reported as not handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag under the lock is the whole pass. hasPendingBindings then returns
        // false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
