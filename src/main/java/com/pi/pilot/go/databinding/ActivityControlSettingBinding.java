/*
 * Declares the view fields and model slot of the camera settings binding and inflates the
 * activity_control_setting layout. The subclass supplies setModel and the rebinding logic; this
 * constructor only stores the views that the subclass picked from its bindings array.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.setting.CameraSettingViewModel;

public abstract class ActivityControlSettingBinding extends ViewDataBinding {

    public CameraSettingViewModel model;

    public final RelativeLayout layoutOne;

    public final RelativeLayout layoutTwo;

    public final View divider;

    public ActivityControlSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout layoutOne
        , RelativeLayout layoutTwo
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.divider = divider;
    }

    public abstract void setModel(CameraSettingViewModel model);

    /**
     * Uses the app-wide default component held by DataBindingUtil.
     */
    public static ActivityControlSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityControlSettingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned
        // binding's root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_control_setting, null, false, bindingComponent);
    }

}
