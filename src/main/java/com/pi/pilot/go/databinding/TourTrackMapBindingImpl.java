/*
 * Binds the tour track map layout to a RoamModel through the androidx data binding runtime.
 * mapBindings fills an array from the inflated root using the static id table, and the second
 * constructor casts those slots into the view fields. A single dirty-flag word, guarded by
 * synchronized(this), tracks pending work: invalidateAll and model field changes set bits,
 * hasPendingBindings reads them, and executeBindings clears them.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.roam.viewmodel.RoamModel;
import com.pi.pilot.go.widget.SlamMapView;

public class TourTrackMapBindingImpl extends TourTrackMapBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a slot in the Object[] of size 8 built by mapBindings. Slot 0 holds
        // the root ConstraintLayout, as the constructor's casts show, so the mapped ids start at
        // 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slamMapView, 1);
        sViewsWithIds.put(R.id.tv_toast, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.tv_failed_title, 4);
        sViewsWithIds.put(R.id.line2, 5);
        sViewsWithIds.put(R.id.tv_failed_content, 6);
        sViewsWithIds.put(R.id.group_failed, 7);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from construction. invalidateAll
     * in the constructor then replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public TourTrackMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TourTrackMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Group) bindings[7]
            , (Guideline) bindings[3]
            , (Guideline) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (SlamMapView) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a full rebind and asks the runtime to schedule one.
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 72 is accepted and sent to setModel; any other id returns false. The value is
        // cast to RoamModel, so an object of another type throws ClassCastException.
        if (72 == variableId) {
            setModel((RoamModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((RoamModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(RoamModel Model, int fieldId) {
        // Only fieldId 0 sets bit 0x1. For example, after invalidateAll the word is 0x2, and such
        // a change makes it 0x3. Any other fieldId returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setModel(RoamModel Model) {
        roamModel = Model;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
