package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the three views of the HDR layout. The int passed to super is the count of observable
 * slots.
 */
public abstract class HdrBinding extends ViewDataBinding {
    public final ImageView ivHdrIcon;
    public final ConstraintLayout llHdr;
    public final TextView tvHdr;

    /**
     * The root passed in becomes llHdr, as HdrBindingImpl passes bindings[0].
     */
    public HdrBinding(Object obj, View view, int i, ImageView imageView, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, i);
        this.ivHdrIcon = imageView;
        this.llHdr = constraintLayout;
        this.tvHdr = textView;
    }
}
