/*
 * Declares the recycler view, the divider and the EncodeViewModel slot of the encode layout; the
 * subclass assigns the views from its bindings array and implements setModel.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.go.ui.control.live.platform.EncodeViewModel;

public abstract class ActivityEncodeBinding extends ViewDataBinding {

    /**
     * Assigned directly by the subclass's setModel.
     */
    public EncodeViewModel model;

    public final RecyclerView recyclerView;

    public final View divider;

    public ActivityEncodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    public abstract void setModel(EncodeViewModel model);
}
