/*
 * Abstract base holding the GalleryMoreViewModel slot. The implementation supplies setViewModel,
 * which stores the model and schedules a rebind.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control.gallery.GalleryMoreViewModel;

public abstract class DialogMoreGalleryBinding extends ViewDataBinding {

    public GalleryMoreViewModel viewModel;

    public DialogMoreGalleryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(GalleryMoreViewModel viewModel);
}
