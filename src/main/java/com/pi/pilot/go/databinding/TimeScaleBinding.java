/*
 * Holds a root layout and one text view for a scale value; TimeScaleBindingImpl finds the views
 * and passes them to the constructor.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TimeScaleBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView textScale;

    public TimeScaleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, TextView textScale) {
        // The references are stored as given and read by callers directly.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.textScale = textScale;
    }
}
