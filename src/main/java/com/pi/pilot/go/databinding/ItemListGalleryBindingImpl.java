/*
 * Binds a PiFileEntity.Entity onto a list-style gallery row, but uses only its file type and size:
 * setMediaType picks the type icon and setMediaSize writes the size text. setEntity and
 * invalidateAll mark a dirty bit and request a rebind. executeBindings takes and clears the bits
 * under the lock and writes both views together. The remaining views are only located and exposed
 * as fields for other code to drive.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.databanding.TextViewDataBinding;
import com.pi.pilot.open.entity.PiFileEntity;

public class ItemListGalleryBindingImpl extends ItemListGalleryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six views are listed here by id. Only typeView and sizeView are set from entity in executeBindings().
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_thumbnail, 4);
        sViewsWithIds.put(R.id.tv_duration, 5);
        sViewsWithIds.put(R.id.iv_video_play, 6);
        sViewsWithIds.put(R.id.iv_mask, 7);
        sViewsWithIds.put(R.id.iv_select, 8);
    }

    public ItemListGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots are filled: 0 is the root layout and 1 (type icon) and 2 (size text) are
        // found by binding tag, while 3 through 8 come from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemListGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Tags are cleared only on the root and on the two views that this class writes.
        this.typeView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sizeView.setTag(null);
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
                // Setting 0x2 marks a full rebind, and the 0x3 checks in executeBindings treat it
                // like an entity change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 25 is handled; any other id returns false and changes nothing.
        if (25 == variableId) {
            setEntity((PiFileEntity.Entity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This is not an override, because the base declares no setter. Callers need this concrete
     * type, or setVariable with id 25.
     */
    public void setEntity(PiFileEntity.Entity Entity) {
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long entitySize;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // entitySize starts at 0, so a null entity passes a size of 0 to setMediaSize and a
            // null type to setMediaType.
            entitySize = 0;
            mDirtyFlags = 0;
        }
        String entityFileType = null;
        PiFileEntity.Entity entity = this.entity;

        // When neither 0x1 nor 0x2 is set, nothing is read or written, and the views keep their
        // previous contents.
        if ((dirtyFlags & 0x3L) != 0) {

                if (entity != null) {
                    // read entity.fileType
                    entityFileType = entity.fileType;
                    // read entity.size
                    entitySize = entity.size;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewDataBinding.setMediaType(this.typeView, entityFileType);
            TextViewDataBinding.setMediaSize(this.sizeView, entitySize);
        }
    }
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    */
}
