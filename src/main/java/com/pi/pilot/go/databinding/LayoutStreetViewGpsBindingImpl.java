/*
 * Builds the binding for this layout by locating its views in an inflated tree and handing them to
 * the abstract base. The layout has no variables and no observed fields, so its dirty-flag cycle
 * is minimal. invalidateAll sets one bit and schedules a rebind. executeBindings only clears that
 * bit and writes nothing to any view.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

  public class LayoutStreetViewGpsBindingImpl extends LayoutStreetViewGpsBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the array that mapBindings builds; slot 0 is the root and
     * slots 1 to 12 are the views listed here, so the constructor asks for 13 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip_title, 1);
        sViewsWithIds.put(R.id.tv_no_signal, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.tv_latitude_title, 4);
        sViewsWithIds.put(R.id.tv_latitude, 5);
        sViewsWithIds.put(R.id.tv_longitude_title, 6);
        sViewsWithIds.put(R.id.tv_longitude, 7);
        sViewsWithIds.put(R.id.tv_altitude_title, 8);
        sViewsWithIds.put(R.id.tv_altitude, 9);
        sViewsWithIds.put(R.id.tv_orientation_title, 10);
        sViewsWithIds.put(R.id.tv_orientation, 11);
        sViewsWithIds.put(R.id.layout_with_signal, 12);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any binding pass can run.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout layoutRoot;

    public LayoutStreetViewGpsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public LayoutStreetViewGpsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields because nothing is observed; each cast reads the slot given in
        // sViewsWithIds, for example slot 12 for the Group and slot 3 for the Guideline.
        super(bindingComponent, root, 0
            , (Group) bindings[12]
            , (Guideline) bindings[3]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[1]
            );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag now that the root is held in a field.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled, even though that pass binds
        // nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x1L;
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
        // Clearing under the lock makes hasPendingBindings report false until invalidateAll is
        // called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
