/*
 * Base binding holder that keeps the RecyclerView and top view supplied by a subclass and a public
 * viewModel field of type SetPubTypeViewModel; subclasses implement setViewModel, and the local
 * field count goes to the super constructor as given.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.go.ui.control.live.platform.external.pubtype.SetPubTypeViewModel;

public abstract class ActivityLiveSetPublishTypeBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final View topLayout;
    public abstract void setViewModel(SetPubTypeViewModel viewModel);
    public SetPubTypeViewModel viewModel;

    public ActivityLiveSetPublishTypeBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , RecyclerView recyclerView
        , View topLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
    }

}
