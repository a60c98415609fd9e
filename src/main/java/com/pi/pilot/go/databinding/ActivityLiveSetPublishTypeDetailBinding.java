/*
 * Base binding holder storing the RecyclerView and top view given by a subclass, with a public
 * viewModel field of type SetPubTypeDetailViewModel; subclasses implement setViewModel, and the
 * local field count is passed straight to the super constructor.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.go.ui.control.live.platform.external.pubtype.SetPubTypeDetailViewModel;

public abstract class ActivityLiveSetPublishTypeDetailBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final View topLayout;
    public abstract void setViewModel(SetPubTypeDetailViewModel viewModel);
    public SetPubTypeDetailViewModel viewModel;

    public ActivityLiveSetPublishTypeDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , RecyclerView recyclerView
        , View topLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
    }

}
