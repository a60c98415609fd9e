/*
 * Binds a GalleryListBean's time string into the header's single TextView. setBean and
 * invalidateAll set a dirty bit and request a rebind. executeBindings later takes and clears those
 * bits under the lock, reads bean.getTime() and writes the result to timeView. The dirty-flag
 * field is the only state the setters and the binding pass share, and every access to it
 * synchronizes on this.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pi.pilot.go.ui.control2.gallery.GalleryListBean;

public class ItemGallaryListHeaderBindingImpl extends ItemGallaryListHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemGallaryListHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of one slot, and that slot becomes timeView, so the layout
        // has no other bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemGallaryListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.timeView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at construction, so the first pass writes the time, or null,
        // even if setBean is never called.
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
                // A full rebind sets 0x2 only. Both checks in executeBindings() use mask 0x3, so it has the same
                // effect as a setBean call.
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
        // Only variable id 72 is handled. Any other id returns false and leaves the binding
        // untouched, and a value of another type fails at the cast with ClassCastException.
        if (72 == variableId) {
            setBean((GalleryListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(GalleryListBean Bean) {
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 72 are told before the rebind request, and the bit set just above
        // makes sure that pass writes timeView.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setBean that arrives during this
            // pass sets a fresh bit and triggers another pass, rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringTime = null;
        GalleryListBean bean = this.bean;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves stringTime null, and setText still receives that null.
                if (bean != null) {
                    // read bean.time
                    stringTime = bean.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, stringTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    */
}
