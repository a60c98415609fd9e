/*
 * Holds the title view of a gallery header item and a galleryBean field, which subclasses set
 * through setGalleryBean.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.event.GalleryBean;

public abstract class ItemGallaryHeaderBinding extends ViewDataBinding {
    public final TextView title;
    public GalleryBean galleryBean;

    public ItemGallaryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

    public abstract void setGalleryBean(GalleryBean galleryBean);
}
