/*
 * Holds a root layout and two text views, one for resolution and one for frame rate;
 * ResolutionFpsBindingImpl locates them and passes them to the constructor.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ResolutionFpsBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView textResolution;
    public final TextView textFps;

    public ResolutionFpsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, TextView textResolution
        , TextView textFps) {
        // Each reference is stored as given, for callers to read directly.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.textResolution = textResolution;
        this.textFps = textFps;
    }
}
