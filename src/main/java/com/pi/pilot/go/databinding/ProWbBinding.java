/*
 * Holds the views of a white-balance control, a seek bar, one label, four images and a barrier,
 * plus the ProViewModel behind them. ProWbBindingImpl supplies the views and implements
 * setViewModel, which stores the model and schedules a rebind.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control.camera.ProViewModel;

public abstract class ProWbBinding extends ViewDataBinding {
    public final SeekBar seekBar;
    public final TextView textLabel;
    public final ImageView imageLeft;
    public final ImageView imageMid1;
    public final ImageView imageMid2;
    public final ImageView imageRight;
    public final Barrier barrier;
    /**
     * Assigned by the subclass's setViewModel; while it is null the subclass puts the bar at 0.
     */
    public ProViewModel mViewModel;

    public ProWbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SeekBar seekBar, TextView textLabel, ImageView imageLeft
        , ImageView imageMid1, ImageView imageMid2, ImageView imageRight, Barrier barrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.textLabel = textLabel;
        this.imageLeft = imageLeft;
        this.imageMid1 = imageMid1;
        this.imageMid2 = imageMid2;
        this.imageRight = imageRight;
        this.barrier = barrier;
    }

    public abstract void setViewModel(ProViewModel viewModel);
}
