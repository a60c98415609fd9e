/*
 * Binds the interval top bar, which includes the time_scale layout as a child binding and finds
 * two image views by id. The child is observed as local field 0, and its changes set dirty bit
 * 0x1. invalidateAll sets bit 0x2 and invalidates the child. Pending state covers both this
 * binding and the child, and executeBindings clears its flags and then rebinds the child.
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

public class FragmentTopIntervalBindingImpl extends FragmentTopIntervalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all, and time_scale is included under the root (slot 0) into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"time_scale"},
                        new int[] {1},
                        new int[] {R.layout.time_scale});
        sViewsWithIds = new SparseIntArray();
        // The two image views bound by id take slots 2 and 3.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_more_setting, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentTopIntervalBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentTopIntervalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One field is observed: the time-scale child from slot 1.
        super(bindingComponent, root, 1
            , (TimeScaleBinding) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        setContainedBinding(this.timeScale);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above the single child bit 0x1, which keeps a full invalidation apart
                // from a child change.
                mDirtyFlags = 0x2L;
        }
        timeScale.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This is reached only when this binding's own flags are zero.
        if (timeScale.hasPendingBindings()) {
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
        // Only local field 0 exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTimeScale((TimeScaleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTimeScale(TimeScaleBinding TimeScale, int fieldId) {
        // fieldId 0 ORs in 0x1 and returns true; for example, flags of 0x2 become 0x3. Any other
        // id returns false.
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.timeScale);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
