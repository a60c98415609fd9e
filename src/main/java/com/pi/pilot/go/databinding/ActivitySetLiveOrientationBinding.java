/*
 * Holds what bindings of the live-orientation layout share: a placeholder view fixed by the
 * constructor and a public view model field that setViewModel implementations assign.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control.live.setting.SetLiveOrientationViewModel;

public abstract class ActivitySetLiveOrientationBinding extends ViewDataBinding {

    public SetLiveOrientationViewModel viewModel;

    public final View placeholderView;

    public ActivitySetLiveOrientationBinding(Object bindingComponent, View root, int localFieldCount, View placeholderView) {
        super(bindingComponent, root, localFieldCount);
        this.placeholderView = placeholderView;
    }

    public abstract void setViewModel(SetLiveOrientationViewModel LC);
}
