/*
 * Connects the gallery list layout to its view model and its included top bar by tracking change
 * bits in mDirtyFlags. The constructor maps tagged and id-bearing views into an array of 12 slots
 * and hands them to the parent constructor. It then registers the include and calls invalidateAll,
 * so the first pass runs executeBindings. Field-change callbacks and invalidateAll set bits while
 * holding the instance lock. executeBindings takes and clears the bits in one locked step, draws
 * the background on a full rebind, and then lets the include bind itself.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ViewGroupBindingAdapter;
import com.pi.pilot.go.ui.control2.gallery.GalleryListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.camera.control.GradientPalette;

/**
 * Dirty bits: 1L means the view model changed, 2L means the top include changed, and 4L means a
 * full rebind. Only 4L leads to view work in executeBindings().
 */
public class ActivityListGalleryBindingImpl extends ActivityListGalleryBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The 12 matches the slot count passed to mapBindings. The include sits under the view at
        // slot 0, and its binding fills slot 2. Its layout id is given so that mapBindings can
        // create the include's binding.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_gallery_list_top_normal"}, new int[]{2}, new int[]{R.layout.layout_gallery_list_top_normal});
        // Lists the views found by id rather than by binding tag, with the array slot each view
        // fills, 3 through 11. Slots 0 to 2 are filled by tags and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_empty, 3);
        sViewsWithIds.put(R.id.iv_empty, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
        sViewsWithIds.put(R.id.ml_types, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
        sViewsWithIds.put(R.id.tv_num, 9);
        sViewsWithIds.put(R.id.tv_download, 10);
        sViewsWithIds.put(R.id.cl_delete, 11);
    }

    public ActivityListGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityListGalleryBindingImpl(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // Local field count 2 matches the two cases in onFieldChange: 0 is the view model and 1 is the top
        // include.
        super(bindingComponent, root, 2, (Group)bindings[11], (ConstraintLayout)bindings[0], (FrameLayout)bindings[1], (ImageView)bindings[4], (LayoutGalleryListTopNormalBinding)bindings[2], (MotionLayout)bindings[7], (SmartRefreshLayout)bindings[5], (RelativeLayout)bindings[3], (RecyclerView)bindings[6], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[9]);
        // -1L sets every bit, so the binding counts as dirty until invalidateAll() narrows it.
        this.mDirtyFlags = -1L;
        // mapBindings found the root and background views through their binding tags. Clearing the
        // tags frees the tag slot for other use.
        this.rootLayout.setTag(null);
        this.backgroundLayout.setTag(null);
        // Makes this binding the parent of the include binding, so the include's rebind requests
        // go through this one.
        this.setContainedBinding(this.topLayoutBinding);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR. Pending 1L and 2L bits are dropped, since 4L already
            // covers everything executeBindings() does.
            this.mDirtyFlags = 4L;
        }

        // Cascades to the include so that both bindings refresh on the same pass.
        topLayoutBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The include counts as well, because executeBindings also drives it.
        if (topLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModel((GalleryListViewModel)object, fieldId);
            case 1:
                return this.onChangeTopLayoutBinding((LayoutGalleryListTopNormalBinding)object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeTopLayoutBinding(LayoutGalleryListTopNormalBinding TopLayoutBinding, int fieldId) {
        // Only field id 0, a change to the whole object, marks the include dirty. Any other
        // property id returns false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    public final boolean onChangeViewModel(GalleryListViewModel ViewModel, int fieldId) {
        // Follows the same rule as the include: only id 0 sets bit 1L and reports the change as
        // handled.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean viewModelSet = true;
        // 72 is the variable id that carries the view model
        if (72 == variableId) {
            setViewModel((GalleryListViewModel) variable);
        } else {
            viewModelSet = false;
        }
        return viewModelSet;
    }

    public void setViewModel(GalleryListViewModel ViewModel) {
        // Stores the reference only. It sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during binding then
        // sets bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only invalidateAll sets 4L. Flags of 5L run this step, while 1L or 2L on their own skip
        // it.
        if ((dirtyFlags & 4L) != 0L) {
            ViewGroupBindingAdapter.setBackgroundDrawable(this.backgroundLayout, GradientPalette.gradientColors, GradientPalette.fadeColors, GradientPalette.gradientStops, false);
        }

        // Runs whatever the include has pending, whether or not this binding had any bits set.
        executeBindingsOn(this.topLayoutBinding);
    }
}
