/*
 * Holds one file entity and an expanded flag for data binding. show and hide flip the observable
 * flag. setEntity, which the constructor and refreshData also go through, swaps the entity and
 * raises a property change so bound views re-read it.
 */
package com.pi.pilot.go.ui.control.gallery;

import androidx.databinding.ObservableField;

import image.DownloadProgressEvent;

import com.pi.pilot.go.base.BaseViewModel;
import com.pi.pilot.open.core.entity.PiFileEntries;

public class GalleryMoreViewModel extends BaseViewModel<DownloadProgressEvent> {
    public final ObservableField<Boolean> expanded = new ObservableField<>(Boolean.FALSE);
    public PiFileEntries.PiFileEntity entity;

    public GalleryMoreViewModel(PiFileEntries.PiFileEntity entity) {
        setEntity(entity);
    }

    public final void setEntity(PiFileEntries.PiFileEntity entity) {
        this.entity = entity;
        notifyPropertyChanged(30);
    }

    public final void hide() {
        expanded.set(Boolean.FALSE);
    }

    public final void refreshData(PiFileEntries.PiFileEntity entity) {
        setEntity(entity);
    }

    public final void show() {
        expanded.set(Boolean.TRUE);
    }
}
