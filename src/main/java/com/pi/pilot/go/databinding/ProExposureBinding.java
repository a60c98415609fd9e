/*
 * Declares the typed holder for the exposure control layout: a seek bar, seven scale labels, a
 * barrier and the pro-mode view model that the concrete binding sets.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control.camera.ProViewModel;

public abstract class ProExposureBinding extends ViewDataBinding {
    public final android.widget.SeekBar seekBar;
    public final android.widget.TextView label0;
    public final android.widget.TextView label1;
    public final android.widget.TextView label2;
    public final android.widget.TextView label3;
    public final android.widget.TextView label4;
    public final android.widget.TextView label5;
    public final android.widget.TextView label6;
    public final androidx.constraintlayout.widget.Barrier barrier;
    /**
     * Null until setViewModel runs. The concrete binding reads it in its listeners and in
     * executeBindings.
     */
    public ProViewModel mViewModel;

    /**
     * Only keeps the views passed in. The concrete binding supplies them from its mapped array,
     * with label0 to label6 in slots 1 to 7, the seek bar in slot 8 and the barrier in slot 9.
     */
    public ProExposureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.SeekBar seekBar, android.widget.TextView label0, android.widget.TextView label1
        , android.widget.TextView label2, android.widget.TextView label3, android.widget.TextView label4
        , android.widget.TextView label5, android.widget.TextView label6
        , androidx.constraintlayout.widget.Barrier barrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBar = seekBar;
        this.label0 = label0;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.barrier = barrier;
    }
    public abstract void setViewModel(ProViewModel ViewModel);

}
