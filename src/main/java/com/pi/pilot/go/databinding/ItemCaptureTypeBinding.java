package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the capture type icon and count views. The int passed to super is the count of observable
 * slots.
 */
public abstract class ItemCaptureTypeBinding extends ViewDataBinding {
    public final TextView tvCount;
    public final ImageView ivCaptureType;

    public ItemCaptureTypeBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.ivCaptureType = imageView;
        this.tvCount = textView;
    }
}
