/*
 * Abstract binding exposing two buttons from its layout and a FacebookModel field, mViewModel. The
 * abstract setViewModel leaves it to subclasses to decide how the model is stored and bound.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control.gallery.share.facebook.FacebookModel;

public abstract class FragmentFacebookBinding extends ViewDataBinding {

    public final Button firstButton;
    public final Button secondButton;
    /**
     * This constructor leaves it null.
     */
    public FacebookModel mViewModel;
    public FragmentFacebookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton, Button secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public abstract void setViewModel(FacebookModel viewModel);
}
