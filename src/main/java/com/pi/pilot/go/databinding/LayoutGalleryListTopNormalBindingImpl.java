/*
 * Supplies the views of a layout whose only variable is a GalleryListViewModel. It has no
 * expressions, so no view content is set from the model. The constructor locates nine slots
 * through mapBindings, invalidateAll and onChangeViewModel set dirty bits under the lock, and
 * executeBindings only clears them. setViewModel stores the reference and nothing more.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.gallery.GalleryListViewModel;

public class LayoutGalleryListTopNormalBindingImpl extends LayoutGalleryListTopNormalBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // views that carry an id but no binding expression
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All eight non-root views are found by id. Slot 0 is the root, kept as mboundView0.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.cl_menu_type, 2);
        sViewsWithIds.put(R.id.iv_model, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_normal_title, 5);
        sViewsWithIds.put(R.id.tv_select, 6);
        sViewsWithIds.put(R.id.iv_menu_select, 7);
        sViewsWithIds.put(R.id.view_top_line, 8);
    }
    // views
    public final ConstraintLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1L;

    public LayoutGalleryListTopNormalBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public LayoutGalleryListTopNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Local field 0 is the view model, which is
        // what onFieldChange expects.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (TextView) bindings[4]
            , (View) bindings[8]
            );
        // initialize
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root had a binding tag here, so only its tag is cleared.
        this.mboundView0.setTag(null);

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
                // Bit 0x2 marks a full invalidation, and bit 0x1 marks a view model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GalleryListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class the change matters, and the base class then schedules a
     * rebind. Other field ids are ignored.
     */
    public final boolean onChangeViewModel(GalleryListViewModel ViewModel, int fieldId) {
        // field id 0 stands for any property of the observed model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
                boolean variableSet = true;
            // Id 72 routes to setViewModel. Other ids return false, so the caller knows the
            // variable is not declared here.
            if (72 == variableId) {
                setViewModel((GalleryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference, for later reads through mViewModel.
     */
    public void setViewModel(GalleryListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        // No expressions depend on the view model, so a pass only clears the pending bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
