/*
 * Declares the content view and model variable for a Wi-Fi selection screen, with static inflate
 * helpers that build it from the activity_select_wifi layout; the model is supplied through the
 * abstract setModel.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.addManually.SelectWifiViewModel;

public abstract class ActivitySelectWifiBinding extends ViewDataBinding {

    public final View contentView;

    /**
     * Stays null until setModel stores a model.
     */
    public SelectWifiViewModel mModel;

    public ActivitySelectWifiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    public abstract void setModel(SelectWifiViewModel Model);

    public static ActivitySelectWifiBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectWifiBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view; the
        // result is cast to this binding type.
        return (ActivitySelectWifiBinding)ViewDataBinding.inflateInternal(inflater, com.pi.pi8895.R.layout.activity_select_wifi, null, false, component);
    }
}
