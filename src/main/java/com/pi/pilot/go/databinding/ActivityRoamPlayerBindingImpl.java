/*
 * Binds a roam-player screen whose ConstraintLayout root holds three included layouts (top,
 * bottom, detail), and tracks pending work in the mDirtyFlags bitmask. setModel and the onChange
 * handlers set bits under a lock and ask for a rebind. executeBindings takes and clears those
 * bits, passes the model to the top layout only, then runs each included binding's own pending
 * work. invalidateAll and hasPendingBindings also reach into the three included bindings, so
 * parent and children are refreshed together.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.roam.viewmodel.RoamPlayerModel;

public class ActivityRoamPlayerBindingImpl extends ActivityRoamPlayerBinding {

    /**
     * View slot 0 contains three included layouts, which fill binding slots 1, 2 and 3 in the
     * order of the name and layout arrays; no views are looked up by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[] {"layout_roam_player_top", "layout_roam_player_bottom", "layout_roam_player_detail"},
            new int[] {1, 2, 3},
            new int[] {com.pi.pi8895.R.layout.layout_roam_player_top, com.pi.pi8895.R.layout.layout_roam_player_bottom,
                com.pi.pi8895.R.layout.layout_roam_player_detail});
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRoamPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array: slot 0 is the root ConstraintLayout and slots 1 to
        // 3 are the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityRoamPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: bottom is slot 2, detail slot 3 and top slot 1.
        // The 4 is the count of observed local fields, which are the model and the three included
        // bindings.
        super(bindingComponent, root, 4
            , (com.pi.pilot.go.databinding.LayoutRoamPlayerBottomBinding) bindings[2]
            , (com.pi.pilot.go.databinding.LayoutRoamPlayerDetailBinding) bindings[3]
            , (com.pi.pilot.go.databinding.LayoutRoamPlayerTopBinding) bindings[1]
            );
        // Each included binding is recorded as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.layoutBottom);
        setContainedBinding(this.layoutDetail);
        setContainedBinding(this.layoutTop);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x10 alone is enough because
                // executeBindings tests 0x11 before handing the model to the top layout.
                mDirtyFlags = 0x10L;
        }
        layoutTop.invalidateAll();
        layoutBottom.invalidateAll();
        layoutDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2, 0x4 and 0x8, even though
            // executeBindings itself acts only on 0x1 and 0x10.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTop.hasPendingBindings()) {
            return true;
        }
        if (layoutBottom.hasPendingBindings()) {
            return true;
        }
        if (layoutDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration slots: 0 is the model registered in setModel and 1
        // to 3 are the included bindings. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.pi.pilot.go.ui.control2.roam.viewmodel.RoamPlayerModel) object, fieldId);
            case 1 :
                return onChangeTopBinding((com.pi.pilot.go.databinding.LayoutRoamPlayerTopBinding) object, fieldId);
            case 2 :
                return onChangeDetailBinding((com.pi.pilot.go.databinding.LayoutRoamPlayerDetailBinding) object, fieldId);
            case 3 :
                return onChangeBottomBinding((com.pi.pilot.go.databinding.LayoutRoamPlayerBottomBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 72 is accepted; any other id returns false, and a value of the wrong
        // type fails the cast.
        if (72 == variableId) {
            setModel((RoamPlayerModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeModel(com.pi.pilot.go.ui.control2.roam.viewmodel.RoamPlayerModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeTopBinding(com.pi.pilot.go.databinding.LayoutRoamPlayerTopBinding TopBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeDetailBinding(com.pi.pilot.go.databinding.LayoutRoamPlayerDetailBinding DetailBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeBottomBinding(com.pi.pilot.go.databinding.LayoutRoamPlayerBottomBinding BottomBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(com.pi.pilot.go.ui.control2.roam.viewmodel.RoamPlayerModel Model) {
        // Moves slot-0 observation to the new model before storing it, so only the new model's
        // changes trigger onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change that arrives during the pass
            // sets fresh bits and gets another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pi.pilot.go.ui.control2.roam.viewmodel.RoamPlayerModel model = mModel;
        // 0x11 is the model bit plus the invalidateAll bit. After setModel the flags are 0x1, so
        // 0x1 & 0x11 is non-zero and the top layout gets the model; a change reported only by the
        // bottom layout (0x8) skips this step.
        if ((dirtyFlags & 0x11L) != 0) {
            layoutTop.setModel(model);
        }
        // The included bindings run after the model hand-off, so the top layout binds with the
        // value just passed.
        ViewDataBinding.executeBindingsOn(layoutTop);
        ViewDataBinding.executeBindingsOn(layoutBottom);
        ViewDataBinding.executeBindingsOn(layoutDetail);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): layoutTop
        flag 2 (0x4L): layoutDetail
        flag 3 (0x8L): layoutBottom
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
