/*
 * Holds two switch image views and a top view, assigned once by a subclass constructor; it
 * declares no bound variable.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetDebugBinding extends ViewDataBinding {
    public final ImageView aiSwitch;
    public final ImageView audioSwitch;
    public final View topView;

    /**
     * The fields are final, so these views stay the same for the binding's lifetime.
     */
    public ActivitySetDebugBinding(Object bindingComponent, View root_, int localFieldCount, ImageView aiSwitch, ImageView audioSwitch, View topView) {
        super(bindingComponent, root_, localFieldCount);
        this.aiSwitch = aiSwitch;
        this.audioSwitch = audioSwitch;
        this.topView = topView;
    }
}
