/*
 * Abstract binding that stores the view model and three views passed by its subclass: a recycler
 * view, a swipe-refresh view and a top layout. Implementing setViewModel is left to the subclass.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.go.ui.setting.pitour.PitourViewModel;
import com.pi.pilot.go.widget.SwipeRefreshView;

public abstract class ActivityPitourBinding extends ViewDataBinding {

    public PitourViewModel mViewModel;

    public final RecyclerView recyclerView;

    public final SwipeRefreshView swipeRecyclerView;

    public final View topLayout;

    public ActivityPitourBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, SwipeRefreshView swipeRecyclerView, View topLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRecyclerView = swipeRecyclerView;
        this.topLayout = topLayout;
    }
    public abstract void setViewModel(PitourViewModel viewModel);
}
