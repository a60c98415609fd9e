/*
 * Declares the about screen binding: the views it exposes, the slot for its AboutViewModel, and
 * inflation of R.layout.activity_about. The implementation resolves the views from the inflated
 * layout and supplies setViewModel, which stores the model and schedules a rebind.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.setting.about.AboutViewModel;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final ImageView aboutIcon;
    public final TextView appCopyrightText;
    public final TextView copyrightText;
    public AboutViewModel mViewModel;
    public final View topLayout;

    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView aboutIcon, View topLayout, TextView appCopyrightText, TextView copyrightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutIcon = aboutIcon;
        this.topLayout = topLayout;
        this.appCopyrightText = appCopyrightText;
        this.copyrightText = copyrightText;
    }

    /**
     * Uses DataBindingUtil's default binding component.
     */
    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and attachToParent false, so the caller attaches the returned
        // binding's root view itself.
        return (ActivityAboutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_about, null, false, obj);
    }

    public abstract void setViewModel(AboutViewModel aboutViewModel);
}
