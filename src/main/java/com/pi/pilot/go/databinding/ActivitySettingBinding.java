/*
 * Declares typed references to the settings screen's row layouts, divider and two texts, plus a
 * view model slot, for a concrete binding to fill. The constructor stores each view after the base
 * class takes the local field count, and setViewModel is left abstract. Unlike the other binding
 * classes in this package it offers no static inflate methods, and its view model field is named
 * viewModel rather than mViewModel.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.setting.SettingViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout accountLayout;
    @NonNull
    public final LinearLayout languageLayout;
    @NonNull
    public final LinearLayout aboutLayout;
    @NonNull
    public final LinearLayout feedbackLayout;
    @NonNull
    public final RelativeLayout wifiLayout;
    @NonNull
    public final RelativeLayout bluetoothLayout;
    @NonNull
    public final RelativeLayout timeLayout;
    @NonNull
    public final RelativeLayout storageLayout;
    @NonNull
    public final RelativeLayout resetLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView titleText;
    /**
     * Public and not final, so it can be read or replaced directly as well as through
     * setViewModel.
     */
    public SettingViewModel viewModel;

    /**
     * Views arrive in the same order as the declared fields and are stored as given; the base
     * class receives the local field count first.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout accountLayout
        , LinearLayout languageLayout
        , LinearLayout aboutLayout
        , LinearLayout feedbackLayout
        , RelativeLayout wifiLayout
        , RelativeLayout bluetoothLayout
        , RelativeLayout timeLayout
        , RelativeLayout storageLayout
        , RelativeLayout resetLayout
        , View divider
        , TextView versionText
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountLayout = accountLayout;
        this.languageLayout = languageLayout;
        this.aboutLayout = aboutLayout;
        this.feedbackLayout = feedbackLayout;
        this.wifiLayout = wifiLayout;
        this.bluetoothLayout = bluetoothLayout;
        this.timeLayout = timeLayout;
        this.storageLayout = storageLayout;
        this.resetLayout = resetLayout;
        this.divider = divider;
        this.versionText = versionText;
        this.titleText = titleText;
    }
    public abstract void setViewModel(@Nullable SettingViewModel viewModel);

}
