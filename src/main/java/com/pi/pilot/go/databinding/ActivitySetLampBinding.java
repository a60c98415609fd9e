/*
 * Base binding for the lamp setting layout. It holds the content view and the SetLampViewModel
 * that the subclass's setViewModel installs, and inflates R.layout.activity_set_lamp.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.setting.lamp.SetLampViewModel;

public abstract class ActivitySetLampBinding extends ViewDataBinding {
    public final View contentView;
    public SetLampViewModel viewModel;

    public ActivitySetLampBinding(Object bindingComponent, View root, int localFieldCount, View contentView) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
    }
    public abstract void setViewModel(SetLampViewModel viewModel);
    /**
     * Uses the app-wide default binding component.
     */
    public static ActivitySetLampBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetLampBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivitySetLampBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_lamp, null, false, bindingComponent);
    }
}
