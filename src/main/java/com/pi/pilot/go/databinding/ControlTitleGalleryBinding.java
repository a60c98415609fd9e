/*
 * Abstract binding for a gallery title bar that holds the icon, container and title views as final
 * fields. It also holds the current GalleryViewModel, which a subclass stores through setModel and
 * binds into the views.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control.gallery.GalleryViewModel;

public abstract class ControlTitleGalleryBinding extends ViewDataBinding {
    public final ImageView icon;
    public final ConstraintLayout container;
    public final TextView title;
    /**
     * Stays null until setModel runs; the subclass treats null as no model, so the click actions
     * do nothing and the views fall back to defaults.
     */
    public GalleryViewModel mModel;

    public ControlTitleGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, ConstraintLayout container, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.title = title;
    }

    public abstract void setModel(GalleryViewModel model);
}
