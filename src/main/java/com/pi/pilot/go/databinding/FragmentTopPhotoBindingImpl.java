/*
 * Binds the six views of the photo layout into FragmentTopPhotoBinding, where the only bound work
 * is delegated to the countDown and hdr includes. Static tables drive mapBindings. The constructor
 * then casts slots into fields and starts with invalidateAll, and mDirtyFlags records what is
 * pending between onFieldChange, hasPendingBindings and executeBindings.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public class FragmentTopPhotoBindingImpl extends FragmentTopPhotoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root ConstraintLayout, 1 and 2 are the count_down and hdr includes
        // inside it, and 3 to 5 are the views with ids iv_back, iv_hide_person and
        // iv_more_setting.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"count_down", "hdr"},
            new int[] {1, 2},
            new int[] {R.layout.count_down,
                R.layout.hdr});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_hide_person, 4);
        sViewsWithIds.put(R.id.iv_more_setting, 5);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentTopPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentTopPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches argument order here: countDown is 1 and hdr is 2, followed by the
        // three image views at 3 to 5.
        super(bindingComponent, root, 2
            , (CountDownBinding) bindings[1]
            , (HdrBinding) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            );
        setContainedBinding(this.countDown);
        setContainedBinding(this.hdr);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        countDown.invalidateAll();
        hdr.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (countDown.hasPendingBindings()) {
            return true;
        }
        if (hdr.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is hdr and 1 is countDown, the reverse of their slot order, so flag 0x1
        // means hdr and flag 0x2 means countDown.
        switch (localFieldId) {
            case 0 :
                return onChangeHdr((HdrBinding) object, fieldId);
            case 1 :
                return onChangeCountDown((CountDownBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHdr(HdrBinding Hdr, int fieldId) {
        // Only fieldId 0 sets the hdr bit. Any other fieldId returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountDown(CountDownBinding CountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets every bit, including 0x4, and then executes countDown and then hdr. Nothing
            // else is bound, so the bits only feed hasPendingBindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(countDown);
        executeBindingsOn(hdr);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hdr
        flag 1 (0x2L): countDown
        flag 2 (0x4L): null
    flag mapping end*/
}
