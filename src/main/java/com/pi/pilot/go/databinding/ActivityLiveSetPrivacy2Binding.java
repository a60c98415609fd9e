/*
 * Base binding holder for a layout with a RecyclerView and a top view; the constructor passes the
 * local field count up and keeps both view references a subclass supplies.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLiveSetPrivacy2Binding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final View topLayout;

    public ActivityLiveSetPrivacy2Binding(Object _bindingComponent, View _root,
        int _localFieldCount
        , RecyclerView recyclerView
        , View topLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
    }

}
