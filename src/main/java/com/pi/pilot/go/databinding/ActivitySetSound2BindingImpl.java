/*
 * Locates the views of the activity_set_sound2 layout and passes them to ActivitySetSound2Binding.
 * No variable or observable is bound. onFieldChange always returns false, and executeBindings only
 * clears the single bit that invalidateAll sets, so no view is ever written here.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public class ActivitySetSound2BindingImpl extends ActivitySetSound2Binding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * The six ids fill slots 1 to 6 and the root takes slot 0, so mapBindings is asked for 7
     * slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.sb_speaker, 2);
        sViewsWithIds.put(R.id.sb_mic, 3);
        sViewsWithIds.put(R.id.iv_switch_photo, 4);
        sViewsWithIds.put(R.id.iv_switch_video, 5);
        sViewsWithIds.put(R.id.iv_switch_live, 6);
    }
    // views
    public final LinearLayout mboundView0;

    public ActivitySetSound2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivitySetSound2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observation slots. Slots are passed in the base constructor's parameter order, not
        // slot order: iv_switch_live from 6, photo from 4, video from 5, sb_mic from 3, sb_speaker
        // from 2, then top_layout from 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
                // Bit 0x1 only marks that a pass is pending; executeBindings clears it without
                // reading it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
