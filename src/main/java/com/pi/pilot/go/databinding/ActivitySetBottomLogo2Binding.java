/*
 * Declares the abstract binding for the activity_set_bottom_logo2 layout, which holds a
 * SetBottomLogoViewModel and eight views passed in by a concrete subclass, among them a list, a
 * seek bar and several text views. The static inflate methods create that subclass from the layout
 * with no parent attached, so callers add the root view themselves. The view model is supplied
 * afterwards through setViewModel.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.setting.logo.SetBottomLogoViewModel;

public abstract class ActivitySetBottomLogo2Binding extends ViewDataBinding {

    public SetBottomLogoViewModel viewModel;
    public final ImageView logoImage;
    public final LinearLayout containerLayout;
    public final RecyclerView logoList;
    public final AppCompatSeekBar sizeSeekBar;
    public final View dividerView;
    public final TextView titleText;
    public final TextView descText;
    public final TextView tipText;

    /**
     * Stores each view as given; localFieldCount goes to ViewDataBinding and sets how many
     * observable slots the subclass may register.
     */
    public ActivitySetBottomLogo2Binding(Object _bindingComponent, View root, int localFieldCount, ImageView logoImage, LinearLayout containerLayout, RecyclerView logoList, AppCompatSeekBar sizeSeekBar, View dividerView, TextView titleText, TextView descText, TextView tipText) {
        super(_bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.containerLayout = containerLayout;
        this.logoList = logoList;
        this.sizeSeekBar = sizeSeekBar;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.descText = descText;
        this.tipText = tipText;
    }

    public abstract void setViewModel(SetBottomLogoViewModel viewModel);

    public static ActivitySetBottomLogo2Binding inflate(LayoutInflater inflater) {
        // Uses the app's default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetBottomLogo2Binding inflate(LayoutInflater inflater, Object component) {
        return (ActivitySetBottomLogo2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_bottom_logo2, null, false, component);
    }

}
