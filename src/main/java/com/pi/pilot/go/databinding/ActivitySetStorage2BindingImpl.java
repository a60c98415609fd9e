/*
 * Binds a screen that holds two copies of the storage layout and shows no values of its own.
 * Construction maps the inflated view tree into a five-slot array, hands the two included storage
 * bindings to the base class and attaches them to this binding. Invalidation, pending checks and
 * rebinds on this object are then forwarded to both children. mDirtyFlags is shared by the change
 * callbacks, which set bits, and executeBindings, which clears them under the same lock.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pi.pi8895.R;

public class ActivitySetStorage2BindingImpl extends ActivitySetStorage2Binding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // both storage panes are included from layout_storage
        sIncludes = new IncludedLayouts(5);
        // View slot 1 is the parent of both includes; they land in binding slots 3 and 4, which
        // the constructor reads back.
        sIncludes.setIncludes(1, new String[] {"layout_storage", "layout_storage"}, new int[] {3, 4},
                new int[] {R.layout.layout_storage, R.layout.layout_storage});
        sViewsWithIds = new SparseIntArray();
        // The top_layout view fills slot 2 and is passed on to the base class.
        sViewsWithIds.put(R.id.top_layout, 2);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ActivitySetStorage2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivitySetStorage2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LayoutStorageBinding) bindings[4]
            , (LayoutStorageBinding) bindings[3]
            , (View) bindings[2]
            );
        // Attaches each included binding to this one; both are later driven from invalidateAll,
        // hasPendingBindings and executeBindings.
        setContainedBinding(this.layoutStorageFirst);
        setContainedBinding(this.layoutStorageSecond);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit; the children are invalidated as well so a full refresh
            // reaches their views.
            mDirtyFlags = 0x4L;
        }
        layoutStorageSecond.invalidateAll();
        layoutStorageFirst.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own bit is set or if either included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutStorageSecond.hasPendingBindings()) {
            return true;
        }
        if (layoutStorageFirst.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 maps to bit 0x1 and local field 1 to bit 0x2; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstLayout((LayoutStorageBinding) object, fieldId);
            case 1 :
                return onChangeSecondLayout((LayoutStorageBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSecondLayout(LayoutStorageBinding SecondLayout, int fieldId) {
        // Only field id 0, meaning the whole child changed, marks this binding dirty; other
        // property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstLayout(LayoutStorageBinding FirstLayout, int fieldId) {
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
            // Flags are cleared before the children run, so a change that arrives during their
            // rebind sets a fresh bit and leaves the binding pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutStorageSecond);
        executeBindingsOn(layoutStorageFirst);
    }
}
