/*
 * Abstract binding for the activity_set_delay_time layout. It keeps the switch image, list and
 * bottom view found during inflation, plus the view model that a subclass stores through
 * setViewModel.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.setting.SetDelayTimeViewModel;

public abstract class ActivitySetDelayTimeBinding extends ViewDataBinding {
    public SetDelayTimeViewModel viewModel;
    public final ImageView switchImage;
    public final RecyclerView recyclerView;
    public final View bottomView;

    public ActivitySetDelayTimeBinding(Object bindingComponent, View root_, int localFieldCount, ImageView switchImage, RecyclerView recyclerView, View bottomView) {
        super(bindingComponent, root_, localFieldCount);
        this.switchImage = switchImage;
        this.recyclerView = recyclerView;
        this.bottomView = bottomView;
    }

    public static ActivitySetDelayTimeBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetDelayTimeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ActivitySetDelayTimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_delay_time, null, false,
                bindingComponent);
    }

    /**
     * Implementations register the model for change notifications, store it and schedule a rebind.
     */
    public abstract void setViewModel(SetDelayTimeViewModel model);
}
