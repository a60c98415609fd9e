/*
 * Abstract data-binding base for one gallery cell. It holds the thumbnail, ring progress, info and
 * size views and the entity and linker fields that the generated subclass fills before binding.
 * getEntity returns the stored field directly.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.widget.RingProgressBar;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.core.entity.PiFileEntries;

public abstract class ItemGallaryMonthBinding extends ViewDataBinding {

    public PiFileEntries.PiFileEntity getEntity() {
        return this.entity;
    }

    public abstract void setEntity(PiFileEntries.PiFileEntity PiFileEntity);

    public ItemGallaryMonthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , RingProgressBar progressBar
        , TextView infoView
        , TextView sizeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailView = iconView;
        this.progressBar = progressBar;
        this.infoView = infoView;
        this.sizeView = sizeView;
    }
    public final ImageView thumbnailView;
    public final RingProgressBar progressBar;
    public final TextView infoView;
    public final TextView sizeView;
    public PiFileEntries.PiFileEntity entity;
    /**
     * The base declares no setter for linker. The subclass adds setLinker, which callers reach
     * through that type or through setVariable.
     */
    public PiCameraLinker linker;
}
