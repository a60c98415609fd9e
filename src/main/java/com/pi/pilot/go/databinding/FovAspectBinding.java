/*
 * Abstract base binding that keeps the root ConstraintLayout and fovTextView handed to its
 * constructor. It declares no variable and no binding logic of its own.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FovAspectBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView fovTextView;

    public FovAspectBinding(Object bindingComponent, View root, int localFieldCount,
                            ConstraintLayout rootLayout, TextView fovTextView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.fovTextView = fovTextView;
    }
}
