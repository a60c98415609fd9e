/*
 * Fills a list item from a PiFileEntity.Entity. setEntity stores the entity and sets bit 0x1,
 * invalidateAll sets bit 0x2, and the base class later runs executeBindings. That pass clears the
 * flags under the lock and pushes the file type and size into ivMediaType and tvMediaType. The six
 * views listed in sViewsWithIds are located by id and only handed to the superclass.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.databanding.TextViewDataBinding;
import com.pi.pilot.open.entity.PiFileEntity;

public class ItemRoamListBindingImpl extends ItemRoamListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // views that carry an id but no binding expression
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 8 hold views with an id but no expression. Slots 1 and 2 are the two views
        // that carry expressions, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_thumbnail, 4);
        sViewsWithIds.put(R.id.iv_mask, 5);
        sViewsWithIds.put(R.id.tv_scene_name, 6);
        sViewsWithIds.put(R.id.iv_select, 7);
        sViewsWithIds.put(R.id.tv_duration, 8);
    }
    // views
    public final ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ItemRoamListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count, one more than the highest index read in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemRoamListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match a slot from mapBindings. For example, slot 2 becomes tvMediaType
        // and slot 6 becomes tvSceneName, even though the superclass declares those fields in the
        // other order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // Only the views with expressions and the root had binding tags, so only their tags are
        // cleared.
        this.ivMediaType.setTag(null);
        // initialize
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMediaType.setTag(null);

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
                // Resetting to 0x2 forces the next pass to rebind everything, whether or not an
                // entity is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
                boolean variableSet = true;
            // Id 25 is the id setEntity announces. Any other id returns false and leaves the
            // binding unchanged.
            if (25 == variableId) {
                setEntity((PiFileEntity.Entity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(PiFileEntity.Entity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The entity is not observed, so a new fileType or size on the same object shows only
        // after setEntity or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // entitySize stays 0 and entityFileType stays null when no entity is bound. The adapters
        // receive those defaults.
        long entitySize = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String entityFileType = null;
        PiFileEntity.Entity entity = mEntity;

        if ((dirtyFlags & 0x3L) != 0) {
                if (entity != null) {
                    entityFileType = entity.fileType;
                    entitySize = entity.size;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are set through project adapters that get the raw field values.
            ImageViewDataBinding.setMediaType(this.ivMediaType, entityFileType);
            TextViewDataBinding.setMediaSize(this.tvMediaType, entitySize);
        }
    }

}
