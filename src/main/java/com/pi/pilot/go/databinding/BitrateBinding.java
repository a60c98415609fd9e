/*
 * Declares a binding for a layout that shows a bitrate value and its Mbps unit, holding the root
 * ConstraintLayout and the two text views; it has no view model variable.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BitrateBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView bitrateText;
    public final TextView mbpsText;

    public BitrateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , TextView bitrateText
            , TextView mbpsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bitrateText = bitrateText;
        this.mbpsText = mbpsText;
    }
}
