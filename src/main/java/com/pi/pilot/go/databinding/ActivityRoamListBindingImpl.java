/*
 * Maps the inflated roam list views into the base class fields and forwards rebinding to the two
 * included top bars, without setting any view property of its own. mDirtyFlags bits are 0x1 model,
 * 0x2 selecting top bar, 0x4 normal top bar and 0x8 full invalidation. executeBindings only clears
 * these bits and runs the included bindings, so a set bit just makes the sub-bindings execute.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.roam.viewmodel.RoamListViewModel;

public class ActivityRoamListBindingImpl extends ActivityRoamListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes the two top bars in slots 1 and 2 of the 12-entry array;
        // slots 3 to 11 come from the id map.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_roam_list_top_normal", "layout_gallery_list_top_selecting"},
            new int[] {1, 2},
            new int[] {R.layout.layout_roam_list_top_normal,
                R.layout.layout_gallery_list_top_selecting});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
        sViewsWithIds.put(R.id.grp_empty, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
        sViewsWithIds.put(R.id.ml_types, 7);
        sViewsWithIds.put(R.id.fl_types, 8);
        sViewsWithIds.put(R.id.cl_delete, 9);
        sViewsWithIds.put(R.id.iv_delete, 10);
        sViewsWithIds.put(R.id.iv_add, 11);
    }

    public ActivityRoamListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityRoamListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 model, 1 selecting bar, 2 normal bar, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[8]
            , (Group) bindings[5]
            , (AppCompatImageView) bindings[11]
            , (ImageView) bindings[10]
            , (AppCompatImageView) bindings[3]
            , (LayoutRoamListTopNormalBinding) bindings[1]
            , (LayoutGalleryListTopSelectingBinding) bindings[2]
            , (MotionLayout) bindings[7]
            , (RecyclerView) bindings[6]
            , (AppCompatTextView) bindings[4]
            );
        // Only the root's tag is cleared, as it is the only plain view captured by tag rather than
        // by id.
        this.rootLayout.setTag(null);
        setContainedBinding(this.layoutTopNormal);
        setContainedBinding(this.layoutTopSelecting);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation also marks both top bars, whose flags are kept separately.
                mDirtyFlags = 0x8L;
        }
        layoutTopNormal.invalidateAll();
        layoutTopSelecting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either top bar counts as pending here.
        if (layoutTopNormal.hasPendingBindings()) {
            return true;
        }
        if (layoutTopSelecting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 72 is the only one accepted.
        if (72 == variableId) {
            setModel((RoamListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; no observer registration, dirty bit or rebind request follows, so
     * this call by itself refreshes no view.
     */
    public void setModel(RoamListViewModel Model) {
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((RoamListViewModel) object, fieldId);
            case 1 :
                return onChangeLayoutTopSelecting((LayoutGalleryListTopSelectingBinding) object, fieldId);
            case 2 :
                return onChangeLayoutTopNormal((LayoutRoamListTopNormalBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutTopNormal(LayoutRoamListTopNormalBinding LayoutTopNormal, int fieldId) {
        // Field id 0 sets the bar's bit, which only keeps hasPendingBindings true until the next
        // pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutTopSelecting(LayoutGalleryListTopSelectingBinding LayoutTopSelecting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModel(RoamListViewModel Model, int fieldId) {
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
        // Clears all bits without reading them, since no view in this binding depends on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each included bar runs its own pending bindings, the normal bar first.
        executeBindingsOn(layoutTopNormal);
        executeBindingsOn(layoutTopSelecting);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
