/*
 * Keeps the fan setting screen's three speed rows in step with a SetFanViewModel. setViewModel
 * registers the view model as local field 0, and executeBindings registers its loading field as
 * local field 1; their change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots those bits, recomputes only the values whose bits are set, and pushes
 * selection, alpha and enabled state to the rows. It also attaches click listeners on a first
 * pass. Row clicks come back through onPositionClick, which calls setFan with the matching speed.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.setting.fan.SetFanViewModel;

public class ActivitySetFanBindingImpl extends ActivitySetFanBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only top_layout is looked up by id, and it goes to slot 4. Slots 0 to 3 hold the root and
     * the three rows, which are found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 4);
    }
    // Dirty bits: 0x1 view model, 0x2 busy field, 0x4 fan speed, 0x8 first binding
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final RelativeLayout mboundView1;
    public final RelativeLayout mboundView2;
    public final RelativeLayout mboundView3;
    /**
     * One listener per row. Each carries the source id that onPositionClick switches on.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public ActivitySetFanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, the three rows and the top bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
        // Sets only the first-binding bit 0x8. Every mask in executeBindings (0xd, 0xb and 0x8)
        // includes 0x8, so the next pass updates selection, alpha, enabled state and listeners.
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model and local field 1 is the loading field registered in
        // executeBindings; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SetFanViewModel) object, fieldId);
            case 1 :
                return onChangeEnabledField((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 72 is accepted. Any other id returns false, so the caller knows it was
        // not set.
        if (72 == variableId) {
            setViewModel((SetFanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SetFanViewModel ViewModel) {
        // Moves the property listener from any previous view model to this one; passing a null
        // view model just drops the listener.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 72 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public final boolean onChangeViewModel(SetFanViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole view model changed, so everything that depends on it is
        // redone. Field id 29 marks only the fan speed bit. Returning true makes the base class
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledField(ObservableField<Boolean> EnabledField, int fieldId) {
        // Any change to the loading field's value marks the alpha and enabled block dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // Maps rows to speeds: row 1 sets speed 1, row 2 sets speed 2, and row 3 sets speed 0.
        // With no view model, a click does nothing.
        switch(sourceId) {
            case 1: {
                SetFanViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setFan(1);
                }
                break;
            }
            case 2: {
                SetFanViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setFan(2);
                }
                break;
            }
            case 3: {
                SetFanViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setFan(0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a change that lands while this
            // pass runs sets a fresh bit and gets its own pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> viewModelEnabled = null;
        int viewModelFanSpeed = 0;
        Boolean viewModelEnabledGet = null;
        boolean viewModelEnabled1 = false;
        float viewModelEnabledViewBindingAdapterBool2Alpha10 = 0f;
        boolean javaLangObjectNullViewModelFanSpeed1 = false;
        boolean viewModelFanSpeed1 = false;
        boolean viewModelFanSpeed2 = false;
        boolean viewModelFanSpeed0 = false;
        SetFanViewModel viewModel = this.viewModel;
        // Mask 0xd covers the view model, the fan speed and the first pass. For example, if
        // getFanSpeed() returns 2, only mboundView2 is selected; a null view model gives speed 0,
        // which selects mboundView3.
        if ((dirtyFlags & 0xdL) != 0) {
            viewModelFanSpeed = ((viewModel) != null) ? viewModel.getFanSpeed() : 0;
            viewModelFanSpeed1 = (viewModelFanSpeed) == (1);
            viewModelFanSpeed2 = (viewModelFanSpeed) == (2);
            viewModelFanSpeed0 = (viewModelFanSpeed) == (0);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Mask 0xb covers the view model, the loading field and the first pass. Registering
            // each time follows the view model to its current loading field. A null field or a
            // null value unboxes to false, which leaves the rows opaque and enabled.
            viewModelEnabled = ((viewModel) != null) ? viewModel.loading : null;
            updateRegistration(1, viewModelEnabled);
            viewModelEnabledGet = (viewModelEnabled) != null ? viewModelEnabled.get() : null;
            viewModelEnabled1 = safeUnbox(viewModelEnabledGet);
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelEnabled1) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Rows are dimmed and disabled while the view model is busy
            viewModelEnabledViewBindingAdapterBool2Alpha10 = viewModelEnabled1 ? 0.5f : 1.0f;
            javaLangObjectNullViewModelFanSpeed1 = safeUnbox(!viewModelEnabled1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // setAlpha exists from API 11 on, so older devices skip the dimming but still get the
            // enabled state.
            if(getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
            this.mboundView1.setAlpha(viewModelEnabledViewBindingAdapterBool2Alpha10);
            this.mboundView2.setAlpha(viewModelEnabledViewBindingAdapterBool2Alpha10);
            this.mboundView3.setAlpha(viewModelEnabledViewBindingAdapterBool2Alpha10);
            }
            this.mboundView1.setEnabled(javaLangObjectNullViewModelFanSpeed1);
            this.mboundView2.setEnabled(javaLangObjectNullViewModelFanSpeed1);
            this.mboundView3.setEnabled(javaLangObjectNullViewModelFanSpeed1);
        }
        // Listeners are attached only on a pass that carries 0x8, which invalidateAll sets.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setSelected(viewModelFanSpeed1);
            this.mboundView2.setSelected(viewModelFanSpeed2);
            this.mboundView3.setSelected(viewModelFanSpeed0);
        }
    }

    /**
     * Two local fields: slot 0 for the view model and slot 1 for the loading field. The listeners
     * are created before invalidateAll, so they exist when the first pass attaches them.
     */
    public ActivitySetFanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (View) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the binding tags on the root and rows after lookup leaves these views untagged.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }
}
