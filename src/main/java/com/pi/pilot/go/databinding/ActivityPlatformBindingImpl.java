/*
 * Binds the platform screen layout to a SetPlatformSelfViewModel slot, although no view reads from
 * it. The constructor fills a three-slot view array through mapBindings and passes slots 1 and 2
 * to the base class. It keeps slot 0 as the root ConstraintLayout. dirtyFlags is guarded by the
 * instance lock: invalidateAll resets it to 0x2, a view model change ORs in 0x1, and
 * executeBindings clears it without touching any view.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.live2.self.SetPlatformSelfViewModel;

/**
 * 平台界面
 */
public class ActivityPlatformBindingImpl extends ActivityPlatformBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is an index into the array that mapBindings fills, so these two ids take
        // slots 1 and 2.
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.fl_platform, 2);
    }
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;
    public ActivityPlatformBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the array for the root in slot 0 plus the two id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityPlatformBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case handled in
        // onFieldChange.
        super(bindingComponent, root, 1, (android.widget.FrameLayout) bindings[2], (android.view.View) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is folded into the full-refresh bit.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means an invalidation or change has not yet reached executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch (variableId) {
            case 72 :
                setViewModel((com.pi.pilot.go.ui.control2.live2.self.SetPlatformSelfViewModel) variable);
                return true;
        }
        // Any other variable id returns false, telling the caller this layout does not take it.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pi.pilot.go.ui.control2.live2.self.SetPlatformSelfViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.pi.pilot.go.ui.control2.live2.self.SetPlatformSelfViewModel ViewModel, int fieldId) {
        // Only field id 0 sets the dirty bit; other field ids return false and leave the flags
        // alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable com.pi.pilot.go.ui.control2.live2.self.SetPlatformSelfViewModel ViewModel) {
        // Only stores the reference, with no dirty bit set and no rebind requested.
        this.mViewModel = ViewModel;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view here depends on data, so a binding pass only clears the pending flags.
            this.dirtyFlags = 0;
        }
    }
}
