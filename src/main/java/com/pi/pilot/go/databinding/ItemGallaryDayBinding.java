/*
 * Declares the views of a gallery item (thumbnail, ring progress, info text and duration text)
 * plus its two bound variables, a file entity and a camera linker. Subclasses implement setEntity;
 * mEntity and mLinker are public fields, and getEntity returns the stored entity.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.widget.RingProgressBar;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.core.entity.PiFileEntries;

public abstract class ItemGallaryDayBinding extends ViewDataBinding {
    public final TextView durationText;
    public final TextView info;
    public final RingProgressBar progress;
    public final ImageView thumbnail;
    public PiFileEntries.PiFileEntity mEntity;
    public PiCameraLinker mLinker;

    public ItemGallaryDayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnail, RingProgressBar progress, TextView info, TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.progress = progress;
        this.info = info;
        this.durationText = durationText;
    }

    /**
     * Implementations store the entity and schedule a rebind of the views.
     */
    public abstract void setEntity(PiFileEntries.PiFileEntity Entity);

    public PiFileEntries.PiFileEntity getEntity() {
        return this.mEntity;
    }
}
