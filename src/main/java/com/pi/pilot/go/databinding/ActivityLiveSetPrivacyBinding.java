/*
 * Base binding holder that stores the RecyclerView and top view handed in by a subclass, plus a
 * public viewModel field. Subclasses implement setViewModel, and the constructor passes the local
 * field count up unchanged.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.go.ui.control.live.platform.external.privacy.SetPrivacyViewModel;

public abstract class ActivityLiveSetPrivacyBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final View topLayout;
    public abstract void setViewModel(SetPrivacyViewModel viewModel);
    public SetPrivacyViewModel viewModel;

    public ActivityLiveSetPrivacyBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , RecyclerView recyclerView
        , View topLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
    }

}
