/*
 * Declares the video encode screen's binding, holding its recycler view, a top layout view and a
 * SetEncodeViewModel field that a subclass sets through setViewModel.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.go.ui.control.camera.setting.SetEncodeViewModel;

public abstract class ActivityVideoEncodeBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final View topLayout;
    public SetEncodeViewModel viewModel;
    public ActivityVideoEncodeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , View topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
    }

    public abstract void setViewModel(SetEncodeViewModel ViewModel);
}
