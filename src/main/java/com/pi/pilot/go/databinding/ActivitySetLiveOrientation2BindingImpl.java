/*
 * Binds the second live-orientation layout without pushing view model values into any view. It
 * picks the root layout, placeholder and RecyclerView out of the mapped views and stores the view
 * model it receives. It keeps a dirty-bit word only so that hasPendingBindings and executeBindings
 * follow the library's rebind cycle.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public class ActivitySetLiveOrientation2BindingImpl extends ActivitySetLiveOrientation2Binding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // top_layout lands in slot 1 and recycler_view in slot 2 of the three-slot array
        // mapBindings fills; slot 0 holds the root layout.
        viewIdMap.put(R.id.top_layout, 1);
        viewIdMap.put(R.id.recycler_view, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ActivitySetLiveOrientation2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    public ActivitySetLiveOrientation2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, 0, which onFieldChange treats as the view model.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 only marks a pending pass; executeBindings clears it without touching any view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.pi.pilot.go.ui.control2.live.setting.SetLiveOrientationViewModel) variable, bindingId);
        }
        return false;
    }
    public final boolean onViewModelChanged(com.pi.pilot.go.ui.control2.live.setting.SetLiveOrientationViewModel ViewModel, int bindingId) {
        switch (bindingId) {
            // A whole-object change, id 0, sets 0x1 so hasPendingBindings reports true until the
            // next pass; other ids are ignored.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (72 == variableId) {
            setViewModel((com.pi.pilot.go.ui.control2.live.setting.SetLiveOrientationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pi.pilot.go.ui.control2.live.setting.SetLiveOrientationViewModel ViewModel) {
        // Only stores the reference: no observer is registered in slot 0 and no rebind is
        // requested here.
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        // Clears pending bits so hasPendingBindings reports false afterwards; no view changes.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
