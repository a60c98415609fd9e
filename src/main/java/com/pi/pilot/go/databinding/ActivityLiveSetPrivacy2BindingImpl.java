package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;

/**
 * Binds a layout with no expressions. The three slots are the root, the top layout and the list.
 */
public class ActivityLiveSetPrivacy2BindingImpl extends ActivityLiveSetPrivacy2Binding  {

    public static final ViewDataBinding.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;
    public ActivityLiveSetPrivacy2BindingImpl(e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.L(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityLiveSetPrivacy2BindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed and M always returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (View) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        V(root);
        I();
    }

    @Override
    public void I() {
        synchronized(this) {
            // 0x1 is the only dirty bit. Nothing reads it, because t() has nothing to bind.
            mDirtyFlags = 0x1L;
        }
        Q();
    }

    @Override
    public boolean G() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean W(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean M(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no bound expressions, so a pass only clears the pending flags.
     */
    @Override
    public void t() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
