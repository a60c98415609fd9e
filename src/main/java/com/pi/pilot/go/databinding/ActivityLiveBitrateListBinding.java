/*
 * Typed holder for the recycler view and the top view of a live bitrate list layout. It has a view
 * model slot that starts null and an abstract setter that a subclass supplies.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.go.ui.control.live.platform.BitrateListViewModel;

public abstract class ActivityLiveBitrateListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public BitrateListViewModel mViewModel;

    public final View topLayout;

    public ActivityLiveBitrateListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, View topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
    }

    public abstract void setViewModel(BitrateListViewModel viewModel);
}
