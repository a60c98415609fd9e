/*
 * Binds the battery readout of the roam player top bar to a RoamPlayerModel. setModel registers
 * the model as local field 0 and sets flag 0x1, the model's change callbacks reach onChangeModel
 * through onFieldChange and set 0x1 or 0x2, and invalidateAll sets 0x4. executeBindings takes and
 * clears the flags under the lock. If any of the three bits is set, it reads the battery level
 * once and writes it to the battery view, the battery group's visibility and the formatted battery
 * text.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseControlViewModel2;

public class LayoutRoamPlayerTopBindingImpl extends LayoutRoamPlayerTopBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 hold the battery view, the battery text and the battery group, which receive
     * bound values and are not in this id map, so the mapped ids start at 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_top_status, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.iv_map, 7);
        sViewsWithIds.put(R.id.tv_status_tip, 8);
    }
    // 0x1: model changed, 0x2: model property changed, 0x4: full rebind requested
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final Group groupBattery;

    public LayoutRoamPlayerTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root, the three bound views and the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutRoamPlayerTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.pi.pilot.go.widget.BatteryView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the marker tags on the root and on each bound view once mapBindings has located
        // them.
        this.batteryView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupBattery = (androidx.constraintlayout.widget.Group) bindings[3];
        this.groupBattery.setTag(null);
        this.tvBattery.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a change that arrives while the views
            // are being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelBatteryInt = 0;
        int modelBatteryGroupVisibility = 0;
        java.lang.String tvBatteryAndroidStringBatteryFormatModelBattery = null;
        // Read once into a local so every value in this pass comes from the same model.
        BaseControlViewModel2 model = mModel;
        boolean modelBatteryHasBattery = false;

        // 0x7 covers all three flags, so a new model, a model property change or a full invalidate
        // each recompute the battery values.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // With no model the level stays 0, so the pass still runs and shows the empty
                    // state.
                    modelBatteryInt = model.getBattery();
                }
                // Only a level above zero counts as having a battery: a level of 57 makes the
                // group VISIBLE and formats 57 into battery_format, while 0 or any negative level
                // hides it with INVISIBLE.
                modelBatteryHasBattery = modelBatteryInt > 0;
                tvBatteryAndroidStringBatteryFormatModelBattery = tvBattery.getResources().getString(R.string.battery_format, modelBatteryInt);
            if((dirtyFlags & 0x7L) != 0) {
                if(modelBatteryHasBattery) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // the battery group keeps its space but is hidden while no level is reported
                modelBatteryGroupVisibility = modelBatteryHasBattery ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All three writes happen together under the same test, so the scale, the group
            // visibility and the text always reflect one reading.
            this.batteryView.setScale(modelBatteryInt);
            this.groupBattery.setVisibility(modelBatteryGroupVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBattery, tvBatteryAndroidStringBatteryFormatModelBattery);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside the 0x7 mask, so the first pass after construction writes the
            // battery views even before a model is set, with level 0 and a hidden group.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 72 is accepted; any other id returns false.
            if (72 == variableId) {
                setModel((com.pi.pilot.go.ui.control2.roam.viewmodel.RoamPlayerModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(com.pi.pilot.go.ui.control2.roam.viewmodel.RoamPlayerModel Model) {
        // Registers the new model as observed local field 0 so its change callbacks reach
        // onFieldChange; a model previously held in that slot stops being observed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 72 changed, then schedules a pass to apply
        // the new model.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.pi.pilot.go.ui.control2.roam.viewmodel.RoamPlayerModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.pi.pilot.go.ui.control2.roam.viewmodel.RoamPlayerModel Model, int fieldId) {
        // Field id 0 sets 0x1 and field id 5 sets 0x2; both fall inside the 0x7 mask, so either
        // one makes executeBindings re-read the battery, while any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
