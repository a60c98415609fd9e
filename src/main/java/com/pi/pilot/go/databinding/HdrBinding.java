/*
 * Holds the icon, ConstraintLayout container and text view of one layout as final fields, and
 * passes the root and observed-field count straight to ViewDataBinding.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HdrBinding extends ViewDataBinding {
    public final ImageView ivHdrIcon;
    public final ConstraintLayout llHdr;
    public final TextView tvHdr;

    public HdrBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHdrIcon, ConstraintLayout llHdr, TextView tvHdr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHdrIcon = ivHdrIcon;
        this.llHdr = llHdr;
        this.tvHdr = tvHdr;
    }
}
