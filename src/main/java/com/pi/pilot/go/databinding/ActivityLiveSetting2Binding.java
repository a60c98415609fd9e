/*
 * Base binding holder for a layout with two RelativeLayout rows, a text view, two images and a
 * plain view. The constructor passes the local field count up and stores the six view references
 * in the order a subclass supplies them. Subclasses implement setViewModel for a
 * LiveSettingViewModel, and mViewModel is a public field of that type declared here.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.live.setting.LiveSettingViewModel;

public abstract class ActivityLiveSetting2Binding extends ViewDataBinding {

    public final ImageView switchImage;
    public final RelativeLayout definitionLayout;
    public final RelativeLayout switchLayout;
    public final View arrowView;
    public final TextView definitionText;
    public final ImageView arrowImage;
    public abstract void setViewModel(LiveSettingViewModel viewModel);
    /**
     * Public and non-final, so code outside the binding can read or replace it directly.
     */
    public LiveSettingViewModel mViewModel;

    public ActivityLiveSetting2Binding(Object _bindingComponent, View _root,
        int _localFieldCount
        , ImageView switchImage
        , RelativeLayout definitionLayout
        , RelativeLayout switchLayout
        , View arrowView
        , TextView definitionText
        , ImageView arrowImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchImage = switchImage;
        this.definitionLayout = definitionLayout;
        this.switchLayout = switchLayout;
        this.arrowView = arrowView;
        this.definitionText = definitionText;
        this.arrowImage = arrowImage;
    }

}
