package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pi.pilot.go.event.GalleryBean;

public class ItemGallaryHeaderBindingImpl extends ItemGallaryHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll() then replaces it with 0x2, so the
     * first pass of executeBindings() still refreshes the view.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemGallaryHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemGallaryHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.title.setTag(null);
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
                // This assigns rather than ORs, so a pending 0x1 from setGalleryBean is dropped.
                // executeBindings() tests 0x3, so the view is refreshed either way.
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
        // Only variable id 72 is accepted. Any other id returns false and leaves the bound bean
        // and flags unchanged.
        if (72 == variableId) {
            setGalleryBean((GalleryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGalleryBean(GalleryBean GalleryBean) {
        this.galleryBean = GalleryBean;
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
            // The flags are read and cleared under the same lock, so a setter that runs during
            // this pass sets a fresh bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringTime = null;
        GalleryBean galleryBean = this.galleryBean;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves stringTime null, and that null is still written to title.
                if (galleryBean != null) {
                    // read galleryBean.time
                    stringTime = galleryBean.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stringTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): galleryBean
        flag 1 (0x2L): null
    */
}
