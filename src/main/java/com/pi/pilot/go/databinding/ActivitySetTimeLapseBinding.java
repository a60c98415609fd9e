/*
 * Declares the views and the view model slot for the activity_set_time_lapse layout: a recycler
 * list and an overlay view, stored by the constructor after the base class takes the local field
 * count. setViewModel is left to the concrete binding, and the inflate methods build the binding
 * from that layout without a parent or attaching; the one-argument form uses the default
 * component.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.setting.SetTimeLapseViewModel;

public abstract class ActivitySetTimeLapseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View overlayView;
    /**
     * Filled by the concrete binding's setViewModel.
     */
    public SetTimeLapseViewModel mViewModel;

    public ActivitySetTimeLapseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , View overlayView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.overlayView = overlayView;
    }
    public abstract void setViewModel(@Nullable SetTimeLapseViewModel viewModel);

    @NonNull
    public static ActivitySetTimeLapseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetTimeLapseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_time_lapse, null, false, component);
    }
}
