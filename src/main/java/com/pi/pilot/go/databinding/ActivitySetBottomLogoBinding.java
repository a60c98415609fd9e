/*
 * Abstract binding for the activity_set_bottom_logo layout. It holds the list and bottom view
 * found during inflation, plus the view model field that a subclass fills through setViewModel.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.setting.logo.SetBottomLogoViewModel;

public abstract class ActivitySetBottomLogoBinding extends ViewDataBinding {
    public SetBottomLogoViewModel viewModel;
    public final RecyclerView recyclerView;
    public final View bottomView;

    public ActivitySetBottomLogoBinding(Object bindingComponent, View root_, int localFieldCount, RecyclerView recyclerView, View bottomView) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.bottomView = bottomView;
    }

    public static ActivitySetBottomLogoBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component set through DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetBottomLogoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return (ActivitySetBottomLogoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_bottom_logo, null,
                false, bindingComponent);
    }

    /**
     * Implementations store the model, register for its changes and schedule a rebind of the views
     * that depend on it.
     */
    public abstract void setViewModel(SetBottomLogoViewModel model);
}
