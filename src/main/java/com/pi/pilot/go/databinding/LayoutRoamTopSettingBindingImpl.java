/*
 * Binds the roam top setting area to a RoamModel. The battery level drives the battery view, the
 * battery group's visibility and a formatted text, and a gradient background is applied to the top
 * background frame. Model changes set 0x1 or 0x2, while invalidateAll sets 0x4. executeBindings
 * re-reads the battery whenever any of the three bits is set, but applies the background only when
 * 0x4 is set, which happens on construction or an explicit invalidateAll.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseControlViewModel2;

public class LayoutRoamTopSettingBindingImpl extends LayoutRoamTopSettingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 hold the battery view, battery text, battery group and top background, which
     * receive bound values and are not in this map, so the mapped ids start at 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_top_status, 5);
        sViewsWithIds.put(R.id.fl_top, 6);
        sViewsWithIds.put(R.id.ml_top_setting, 7);
        sViewsWithIds.put(R.id.tfl_top_setting, 8);
    }
    // 0x1: model changed, 0x2: model property changed, 0x4: full rebind requested
    public long mDirtyFlags = -1L;
    public final Group groupBattery;

    public LayoutRoamTopSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public LayoutRoamTopSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view with id fl_top_status at slot 5 is passed as clTopStatus and cast to
        // ConstraintLayout, so the layout must declare it as one or the cast throws.
        super(bindingComponent, root, 1
            , (com.pi.pilot.go.widget.BatteryView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[7]
            , (com.pi.pilot.go.widget.TransitionFrameLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.batteryView.setTag(null);
        // The root from slot 0 is held by the parent, so its marker tag is cleared through the
        // parent field.
        this.rootLayout.setTag(null);
        this.flTopBackground.setTag(null);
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
            // Snapshot and reset happen in one locked step so flags set during the pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelBatteryInt = 0;
        int modelBatteryGroupVisibility = 0;
        java.lang.String tvBatteryAndroidStringBatteryFormatModelBattery = null;
        BaseControlViewModel2 model = mModel;
        boolean modelBatteryHasBattery = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // With no model the level stays 0, so the group is hidden and the text shows
                    // 0.
                    modelBatteryInt = model.getBattery();
                }
                modelBatteryHasBattery = modelBatteryInt > 0;
                // The text is formatted even for level 0; only the group visibility distinguishes
                // an unknown level.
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
            this.batteryView.setScale(modelBatteryInt);
            // All three battery writes share one test, so they always reflect the same reading.
            this.groupBattery.setVisibility(modelBatteryGroupVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBattery, tvBatteryAndroidStringBatteryFormatModelBattery);
        }
        // Only the full-rebind bit applies the background, because it uses only the static palette
        // arrays and no model value; setModel alone sets 0x1, which updates the battery but leaves
        // the background untouched.
        if ((dirtyFlags & 0x4L) != 0) {
            com.pi.pilot.go.databanding.ViewGroupBindingAdapter.setBackgroundDrawable(this.flTopBackground, app.camera.control.GradientPalette.gradientColors, app.camera.control.GradientPalette.fadeColors, app.camera.control.GradientPalette.gradientStops, false);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The constructor's call makes the first pass apply both the battery values and the
            // gradient background.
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
                setModel((com.pi.pilot.go.ui.control2.roam.viewmodel.RoamModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(com.pi.pilot.go.ui.control2.roam.viewmodel.RoamModel Model) {
        // Registers the new model as observed local field 0 so its change callbacks reach
        // onFieldChange; a model previously held in that slot stops being observed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 72 changed, then schedules a pass to
        // apply the new model.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.pi.pilot.go.ui.control2.roam.viewmodel.RoamModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.pi.pilot.go.ui.control2.roam.viewmodel.RoamModel Model, int fieldId) {
        // Field id 0 sets 0x1 and field id 5 sets 0x2; both trigger a battery re-read but neither
        // reapplies the background, and any other field id returns false.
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
