/*
 * Holds the views and view model slot shared by bindings of the second live-orientation layout: a
 * RecyclerView and a placeholder view fixed by the constructor, and a public viewModel field that
 * setViewModel implementations assign.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.go.ui.control2.live.setting.SetLiveOrientationViewModel;

public abstract class ActivitySetLiveOrientation2Binding extends ViewDataBinding {

    public SetLiveOrientationViewModel viewModel;

    public final RecyclerView recyclerView;
    public final View placeholderView;

    public ActivitySetLiveOrientation2Binding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, View placeholderView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.placeholderView = placeholderView;
    }

    public abstract void setViewModel(SetLiveOrientationViewModel LC);
}
