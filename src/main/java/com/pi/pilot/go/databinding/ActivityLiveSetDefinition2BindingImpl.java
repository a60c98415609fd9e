/*
 * Ties the live definition settings layout to the binding framework without any variables, so it
 * only tracks whether a pass is due. mapBindings fills nine slots, the root at 0 and eight
 * id-bearing views at 1 to 8. The constructor casts these and hands them to the parent.
 * invalidateAll sets 1L and requests a pass. executeBindings clears the bit and writes no view.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;

/**
 * No variables and no observed fields. The single bit 1L only marks a full rebind, and executeBindings() clears
 * it.
 */
public class ActivityLiveSetDefinition2BindingImpl extends ActivityLiveSetDefinition2Binding {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.rl_definition_auto, 2);
        sViewsWithIds.put(R.id.iv_switch, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.rl_encode, 5);
        sViewsWithIds.put(R.id.tv_encode, 6);
        sViewsWithIds.put(R.id.iv_arrow_definition, 7);
        sViewsWithIds.put(R.id.rl_bitrate, 8);
    }

    public ActivityLiveSetDefinition2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots hold the root plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityLiveSetDefinition2BindingImpl(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // Zero local fields, so onFieldChange never records a change.
        super(bindingComponent, root, 0, (ImageView)bindings[7], (ImageView)bindings[3], (RecyclerView)bindings[4], (RelativeLayout)bindings[8], (RelativeLayout)bindings[2], (RelativeLayout)bindings[5], (View)bindings[1], (TextView)bindings[6]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's binding tag after mapBindings has resolved it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // Schedules the pass that clears 1L again.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and any value, while storing nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
