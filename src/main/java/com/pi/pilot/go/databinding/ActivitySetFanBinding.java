/*
 * Base binding for the fan setting layout. It holds the content view and the SetFanViewModel that
 * the subclass's setViewModel installs, and inflates R.layout.activity_set_fan.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.setting.fan.SetFanViewModel;

public abstract class ActivitySetFanBinding extends ViewDataBinding {
    public final View contentView;
    public SetFanViewModel viewModel;

    public ActivitySetFanBinding(Object bindingComponent, View root, int localFieldCount, View contentView) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
    }
    public abstract void setViewModel(SetFanViewModel viewModel);
    /**
     * Uses the app-wide default binding component. The view is inflated without a parent and is
     * not attached, so the caller must add getRoot() itself.
     */
    public static ActivitySetFanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetFanBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivitySetFanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_fan, null, false, bindingComponent);
    }
}
