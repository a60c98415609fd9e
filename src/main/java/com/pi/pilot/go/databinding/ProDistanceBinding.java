/*
 * Declares the typed holder for the distance control layout: a seek bar, a barrier, left and right
 * labels, and the pro-mode view model set by the concrete binding.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control.camera.ProViewModel;

public abstract class ProDistanceBinding extends ViewDataBinding {
    public final android.widget.SeekBar seekBar;
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final android.widget.TextView leftLabel;
    public final android.widget.TextView rightLabel;
    public ProViewModel mViewModel;

    /**
     * Only stores the views, which the subclass supplies from its mapped view array.
     */
    public ProDistanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.SeekBar seekBar, androidx.constraintlayout.widget.Barrier barrier
        , android.widget.TextView leftLabel, android.widget.TextView rightLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.barrier = barrier;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }
    public abstract void setViewModel(ProViewModel ViewModel);

}
