/*
 * Abstract data-binding base for a list-style gallery row with mask, type, select, thumbnail,
 * play, duration, size and title views plus an entity field. It declares no setter for entity, so
 * the generated subclass adds its own, and the constructor only stores the views it is given.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.open.entity.PiFileEntity;

public abstract class ItemListGalleryBinding extends ViewDataBinding {

    public ItemListGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView maskView
        , ImageView typeView
        , ImageView selectView
        , ImageView thumbnailView
        , ImageView playView
        , TextView durationView
        , TextView sizeView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maskView = maskView;
        this.typeView = typeView;
        this.selectView = selectView;
        this.thumbnailView = thumbnailView;
        this.playView = playView;
        this.durationView = durationView;
        this.sizeView = sizeView;
        this.titleView = titleView;
    }
    public final ImageView maskView;
    public final ImageView typeView;
    public final ImageView selectView;
    public final ImageView thumbnailView;
    public final ImageView playView;
    public final TextView durationView;
    public final TextView sizeView;
    public final TextView titleView;
    /**
     * This is written by the subclass's setEntity and read during its binding pass.
     */
    public PiFileEntity.Entity entity;
}
