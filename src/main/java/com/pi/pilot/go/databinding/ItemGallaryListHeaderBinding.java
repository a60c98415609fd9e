/*
 * Abstract data-binding base for a list header row. It holds the time TextView passed in by the
 * generated subclass and the GalleryListBean field that the subclass's setBean assigns before the
 * next binding pass.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.gallery.GalleryListBean;

public abstract class ItemGallaryListHeaderBinding extends ViewDataBinding {

    public abstract void setBean(GalleryListBean GalleryListBean);

    public ItemGallaryListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView timeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeView = timeView;
    }
    public final TextView timeView;
    public GalleryListBean bean;
}
