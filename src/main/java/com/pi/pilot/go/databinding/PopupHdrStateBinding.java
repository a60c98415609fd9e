/*
 * Declares the typed holder for the HDR popup layout: four option text views and the HDR view
 * model. Its static inflate helpers build the concrete binding from R.layout.popup_hdr_state.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.HdrPopupViewModel;

public abstract class PopupHdrStateBinding extends ViewDataBinding {
    public final android.widget.TextView optionZero;
    public final android.widget.TextView optionTwo;
    public final android.widget.TextView optionThree;
    public final android.widget.TextView optionOne;
    /**
     * Set by the concrete binding's setViewModel and null until a view model is bound.
     */
    public HdrPopupViewModel mViewModel;

    /**
     * Only stores the views handed in by the subclass, which takes them from its mapped view
     * array.
     */
    public PopupHdrStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView optionZero, android.widget.TextView optionTwo, android.widget.TextView optionThree, android.widget.TextView optionOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionZero = optionZero;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionOne = optionOne;
    }
    public abstract void setViewModel(HdrPopupViewModel ViewModel);


    public static PopupHdrStateBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupHdrStateBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent set to false, so the caller must add the
        // returned root view to a container itself.
        return (PopupHdrStateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_hdr_state, null, false, bindingComponent);
    }
}
