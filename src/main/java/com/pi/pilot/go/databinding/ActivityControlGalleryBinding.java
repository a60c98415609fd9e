/*
 * Declares the binding for a gallery-control layout. It holds the layout's list and header views,
 * the binding of an included title layout, and a GalleryViewModel field that subclasses receive
 * through setGalleryViewModel. The constructor only stores the views it is given.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.go.ui.control.gallery.GalleryViewModel;

public abstract class ActivityControlGalleryBinding extends ViewDataBinding {

    public GalleryViewModel galleryViewModel;
    public final LinearLayout linearLayout;
    public final TextView textView;
    public final RecyclerView recyclerView;
    /**
     * Nested binding for the included title layout, so its views are reached through this one.
     */
    public final ControlTitleGalleryBinding controlTitleBinding;

    public ActivityControlGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout, TextView textView, RecyclerView recyclerView
        , ControlTitleGalleryBinding _controlTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.controlTitleBinding = _controlTitle;
    }
    public abstract void setGalleryViewModel(GalleryViewModel galleryViewModel);

}
