/*
 * Exposes the image and count text of a list-item layout as final fields, built from views that
 * the subclass has already located.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCaptureTypeBinding extends ViewDataBinding {
    public final TextView tvCount;
    public final ImageView ivCaptureType;

    public ItemCaptureTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCaptureType, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCaptureType = ivCaptureType;
        this.tvCount = tvCount;
    }
}
