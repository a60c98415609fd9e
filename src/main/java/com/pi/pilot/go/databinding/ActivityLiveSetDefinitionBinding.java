/*
 * Typed holder for the views of a live set-definition layout: the arrow and switch images, the
 * recycler view, the definition row and the top view. The subclass constructor supplies each view
 * already found, and the views are kept in final fields for direct access.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.go.ui.control.live.platform.SetDefinitionViewModel;

/**
 * viewModel is mutable and starts null. setViewModel is abstract and must be supplied by a
 * subclass.
 */
public abstract class ActivityLiveSetDefinitionBinding extends ViewDataBinding {
    public final ImageView arrowImage;

    public final RecyclerView recyclerView;

    public final RelativeLayout definitionLayout;

    public SetDefinitionViewModel viewModel;

    public final View topLayout;

    public final ImageView switchImage;

    /**
     * The view parameters are not in the same order as the fields. A subclass must pass the views
     * in exactly this sequence, or the casts and assignments will put views in the wrong fields.
     */
    public ActivityLiveSetDefinitionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowImage, RecyclerView recyclerView, RelativeLayout definitionLayout, View topLayout, ImageView switchImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.recyclerView = recyclerView;
        this.definitionLayout = definitionLayout;
        this.topLayout = topLayout;
        this.switchImage = switchImage;
    }

    public abstract void setViewModel(SetDefinitionViewModel viewModel);
}
