/*
 * Abstract holder that exposes the fov layout's image, root layout and text views as public final
 * fields. A subclass casts them from the mapped bindings array and passes them to this
 * constructor, which forwards the rest to ViewDataBinding.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FovBinding extends ViewDataBinding {

    public final ImageView ivFov;
    public final ConstraintLayout rootLayout;
    public final TextView tvFov;
    public FovBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFov
        , ConstraintLayout rootLayout, TextView tvFov) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFov = ivFov;
        this.rootLayout = rootLayout;
        this.tvFov = tvFov;
    }

}
