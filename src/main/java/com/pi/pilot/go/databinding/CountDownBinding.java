/*
 * Abstract binding for a countdown layout that exposes its container, icon and text views as final
 * fields set once in the constructor. It declares no bound variable.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CountDownBinding extends ViewDataBinding {
    public final ImageView icon;
    public final ConstraintLayout container;
    /**
     * The concrete subclass passes this view in from slot 2 of its mapped view array.
     */
    public final TextView countDownText;

    public CountDownBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, ConstraintLayout container, TextView countDownText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.countDownText = countDownText;
    }
}
