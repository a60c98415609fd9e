/*
 * Declares the settings screen binding with its content, panel and divider views and a
 * SettingViewModel slot, and inflates activity_control_setting2 through ViewDataBinding with the
 * default binding component.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.setting.SettingViewModel;

public abstract class ActivityControlSetting2Binding extends ViewDataBinding {
    public final RelativeLayout contentLayout;
    public final View dividerView;
    public final RelativeLayout panelLayout;
    /**
     * Not final; the subclass setter writes it, so it may be null until a model is set.
     */
    public SettingViewModel settingViewModel;

    public abstract void setSettingViewModel(SettingViewModel settingViewModel);

    public ActivityControlSetting2Binding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout contentLayout, RelativeLayout panelLayout, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.panelLayout = panelLayout;
        this.dividerView = dividerView;
    }

    /**
     * Uses DataBindingUtil's default component, so any custom binding component set there applies.
     */
    public static ActivityControlSetting2Binding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityControlSetting2Binding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        // Inflates with a null parent and attach set to false, so the returned binding's root is
        // not yet in any view hierarchy and the caller must add it.
        return (ActivityControlSetting2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_control_setting2, null, false, obj);
    }
}
