/*
 * Binds the street view screen from three included layouts, each with its own binding, and passes
 * the StreetViewModel to the top settings binding only. Invalidation and pending checks cascade
 * into the child bindings. Every run of executeBindings also runs the pending bindings of all
 * three children. Dirty bits are 0x1 view model, 0x2 gps, 0x4 top settings, 0x8 bottom settings
 * and 0x10 full refresh.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.street.StreetViewModel;

public class ActivityStreetViewBindingImpl extends ActivityStreetViewBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots in total: the three included layouts take slots 1–3 under the root at slot 0,
        // and the surface view, found by id, takes slot 4.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[] {"layout_street_view_gps", "layout_top_setting_street", "layout_bottom_setting"}
                , new int[] {1, 2, 3}
                , new int[] {R.layout.layout_street_view_gps,
                        R.layout.layout_top_setting_street,
                        R.layout.layout_bottom_setting});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surface_view, 4);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    public ActivityStreetViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityStreetViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four cases in onFieldChange: the view model and the three child
        // bindings.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.pi.pilot.go.databinding.LayoutBottomSettingBinding) bindings[3]
                , (com.pi.pilot.go.databinding.LayoutStreetViewGpsBinding) bindings[1]
                , (com.pi.pilot.go.databinding.LayoutTopSettingStreetBinding) bindings[2]
                , (com.pi.pano.UnStitchedSurfaceView) bindings[4]
        );
        this.rootLayout.setTag(null);
        // Attaches each child binding to this one, so it is handled as part of this binding rather
        // than on its own.
        setContainedBinding(this.bottomSettingBinding);
        setContainedBinding(this.gpsBinding);
        setContainedBinding(this.topSettingBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-refresh bit and then invalidates each child, because this binding's
            // flags do not cover the children's own views.
            mDirtyFlags = 0x10L;
        }
        gpsBinding.invalidateAll();
        topSettingBinding.invalidateAll();
        bottomSettingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, because executeBindings also runs the
        // children's bindings.
        if (gpsBinding.hasPendingBindings()) {
            return true;
        }
        if (topSettingBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomSettingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((StreetViewModel) object, fieldId);
            case 1 :
                return onChangeGpsBinding((com.pi.pilot.go.databinding.LayoutStreetViewGpsBinding) object, fieldId);
            case 2 :
                return onChangeTopSettingBinding((com.pi.pilot.go.databinding.LayoutTopSettingStreetBinding) object, fieldId);
            case 3 :
                return onChangeBottomSettingBinding((com.pi.pilot.go.databinding.LayoutBottomSettingBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(StreetViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGpsBinding(com.pi.pilot.go.databinding.LayoutStreetViewGpsBinding GpsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTopSettingBinding(com.pi.pilot.go.databinding.LayoutTopSettingStreetBinding TopSettingBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBottomSettingBinding(com.pi.pilot.go.databinding.LayoutBottomSettingBinding BottomSettingBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (72 == variableId) {
            setViewModel((StreetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StreetViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StreetViewModel viewModel = this.viewModel;
        // Only the view model bit or a full refresh (mask 0x11) passes the view model on again; a
        // change reported by a child, such as 0x2 from gps, gives 0x2 & 0x11 = 0 and skips this
        // call.
        if ((dirtyFlags & 0x11L) != 0) {
            topSettingBinding.setViewModel(viewModel);
        }

        // Runs on every pass, whichever bits were set, so each child applies its own pending
        // changes here.
        ViewDataBinding.executeBindingsOn(gpsBinding);
        ViewDataBinding.executeBindingsOn(topSettingBinding);
        ViewDataBinding.executeBindingsOn(bottomSettingBinding);
    }
}
