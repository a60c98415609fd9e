/*
 * Abstract binding that holds the view model and the two views passed in by its subclass, the top
 * layout and the arrow image. Implementing setViewModel is left to that subclass.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control.live.setting.LiveSettingViewModel;

public abstract class ActivityLiveSettingBinding extends ViewDataBinding {

    public LiveSettingViewModel mViewModel;

    public final ImageView ivArrow;

    public final View topLayout;

    public ActivityLiveSettingBinding(Object bindingComponent, View root, int localFieldCount,
            View topLayout, ImageView ivArrow) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.ivArrow = ivArrow;
    }
    public abstract void setViewModel(LiveSettingViewModel viewModel);
}
