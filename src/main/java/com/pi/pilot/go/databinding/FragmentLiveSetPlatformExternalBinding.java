/*
 * Describes the binding for an external platform setup screen. It exposes a start button, an input
 * field, four icons, four labels and a container layout as final fields set once by the
 * constructor. It also holds a public viewModel field, and setViewModel is left abstract for a
 * subclass to implement. The constructor stores each view exactly as it is passed in, so a
 * subclass must supply them in the declared order.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control.live.platform.external.SetPlatformExternalViewModel;

public abstract class FragmentLiveSetPlatformExternalBinding extends ViewDataBinding {
    @NonNull
    public final Button startButton;
    @NonNull
    public final EditText inputEditText;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final LinearLayout containerLayout;

    /**
     * This field is not final, so it can be reassigned after construction.
     */
    public SetPlatformExternalViewModel viewModel;

    public FragmentLiveSetPlatformExternalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     Button startButton, EditText inputEditText, ImageView iconOne,
                                                     ImageView iconTwo, ImageView iconThree, ImageView iconFour,
                                                     TextView labelOne, TextView labelTwo, TextView labelThree,
                                                     TextView labelFour, LinearLayout containerLayout) {
        // The local field count is passed to the base class, which uses it to size its observable
        // field registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.inputEditText = inputEditText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.containerLayout = containerLayout;
    }

    /**
     * Implementations receive a nullable view model, so null must be accepted.
     */
    public abstract void setViewModel(@Nullable SetPlatformExternalViewModel viewModel);
}
