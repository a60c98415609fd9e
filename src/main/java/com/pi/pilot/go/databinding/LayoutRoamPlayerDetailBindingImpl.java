/*
 * Finds the sixteen child views of the roam player detail panel by id and places each at a fixed
 * slot in a seventeen-entry array, with the root at slot 0. It then hands them to the parent in
 * the parent's parameter order. The panel binds no data: setVariable returns true for any id and
 * onFieldChange ignores changes. executeBindings only clears the dirty flag that invalidateAll
 * sets.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public class LayoutRoamPlayerDetailBindingImpl extends LayoutRoamPlayerDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow layout order: the guidelines take 1 to 3, the title/content pairs follow from
     * path at 4 and 5 to size at 14 and 15, and iv_close ends at 16.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line1, 1);
        sViewsWithIds.put(R.id.line2, 2);
        sViewsWithIds.put(R.id.line3, 3);
        sViewsWithIds.put(R.id.tv_path_title, 4);
        sViewsWithIds.put(R.id.tv_path_content, 5);
        sViewsWithIds.put(R.id.tv_time_title, 6);
        sViewsWithIds.put(R.id.tv_time_content, 7);
        sViewsWithIds.put(R.id.tv_id_title, 8);
        sViewsWithIds.put(R.id.tv_id_content, 9);
        sViewsWithIds.put(R.id.tv_scene_title, 10);
        sViewsWithIds.put(R.id.tv_scene_content, 11);
        sViewsWithIds.put(R.id.tv_count_title, 12);
        sViewsWithIds.put(R.id.tv_count_content, 13);
        sViewsWithIds.put(R.id.tv_size_title, 14);
        sViewsWithIds.put(R.id.tv_size_content, 15);
        sViewsWithIds.put(R.id.iv_close, 16);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public LayoutRoamPlayerDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the root plus the sixteen ids mapped above; it must grow with sViewsWithIds or a
        // higher slot index would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public LayoutRoamPlayerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot of the view with that parameter name, for example
        // tvCountContent takes bindings[13] and tvCountTitle bindings[12]; adding a view means
        // updating sViewsWithIds, the 17 and this list together.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules the only pass this binding needs, which just clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag used here; any nonzero value keeps hasPendingBindings true
            // until executeBindings runs.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Accepts any id without storing anything, since no variable is bound in this layout.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
