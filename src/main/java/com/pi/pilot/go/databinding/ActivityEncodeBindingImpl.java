/*
 * Binds the encode layout, whose views carry no binding expressions: executeBindings only clears
 * the dirty flags. The constructor takes the two layouts at slots 0 and 1, the top_layout view at
 * slot 2 and the recycler view at slot 3. invalidateAll then sets 0x2, which schedules that first
 * pass.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.live.platform.EncodeViewModel;

public class ActivityEncodeBindingImpl extends ActivityEncodeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    public ActivityEncodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityEncodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observed local field, which onChangeModel handles as field 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (View) bindings[2]
            );
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; it sets 0x1, which executeBindings never tests.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((EncodeViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(EncodeViewModel Model, int fieldId) {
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
        // 72 is the only accepted variable id; any other id returns false.
        if (72 == variableId) {
            setModel((EncodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(EncodeViewModel Model) {
        // Only stores the reference; no registration or rebind follows, and executeBindings binds
        // nothing from the model.
        this.model = Model;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole pass, so hasPendingBindings returns false
        // after it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
