/*
 * Holds the views of the manual ISO picker, a seek bar with seven labels and a barrier, and the
 * ProViewModel that drives them. ProIsoManualBindingImpl finds the views, passes them in through
 * the constructor and implements setViewModel to store the model and schedule a rebind.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control.camera.ProViewModel;

public abstract class ProIsoManualBinding extends ViewDataBinding {
    public final SeekBar seekBar;
    public final TextView textLabel1;
    public final TextView textLabel2;
    public final TextView textLabel3;
    public final TextView textLabel4;
    public final TextView textLabel5;
    public final TextView textLabel6;
    public final TextView textLabel7;
    public final Barrier barrier;
    /**
     * Written only through the subclass's setViewModel; null until then, and a null model makes
     * the subclass show progress 0.
     */
    public ProViewModel mViewModel;

    public ProIsoManualBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SeekBar seekBar, TextView textLabel1, TextView textLabel2
        , TextView textLabel3, TextView textLabel4, TextView textLabel5, TextView textLabel6
        , TextView textLabel7, Barrier barrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.barrier = barrier;
    }

    public abstract void setViewModel(ProViewModel viewModel);
}
