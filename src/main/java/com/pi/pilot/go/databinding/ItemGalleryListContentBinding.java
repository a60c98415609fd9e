/*
 * Abstract data-binding base for a gallery list cell with mask, media type, selection, thumbnail,
 * play, ring progress, info and size views. The subclass passes the views in this order, and its
 * setEntity fills the entity field that its binding pass reads.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.widget.RingProgressBar;
import com.pi.pilot.open.entity.PiFileEntity;

public abstract class ItemGalleryListContentBinding extends ViewDataBinding {

    /**
     * Abstract here, so the storing of the entity and the request for a rebind take place in the
     * concrete subclass.
     */
    public abstract void setEntity(PiFileEntity.Entity PiFileEntity);

    public ItemGalleryListContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView maskView
        , ImageView typeView
        , ImageView selectView
        , ImageView thumbnailView
        , ImageView playView
        , RingProgressBar progressBar
        , TextView infoView
        , TextView sizeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maskView = maskView;
        this.typeView = typeView;
        this.selectView = selectView;
        this.thumbnailView = thumbnailView;
        this.playView = playView;
        this.progressBar = progressBar;
        this.infoView = infoView;
        this.sizeView = sizeView;
    }
    public final ImageView maskView;
    public final ImageView typeView;
    public final ImageView selectView;
    public final ImageView thumbnailView;
    public final ImageView playView;
    public final RingProgressBar progressBar;
    public final TextView infoView;
    public final TextView sizeView;
    public PiFileEntity.Entity entity;
}
