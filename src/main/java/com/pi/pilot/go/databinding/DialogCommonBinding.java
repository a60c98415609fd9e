/*
 * Abstract binding that holds a dialog's three buttons, button bar and three text views as final
 * fields, assigned once in the constructor. The constructor forwards the binding component, root
 * view and local field count to ViewDataBinding, and the view model is kept in a separate mutable
 * field.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.dialog.CommonDialogViewModel;

/**
 * Base binding for the common dialog: three buttons, buttonBar, and the title, message and extra
 * text views, with the view model in viewModel.
 */
public abstract class DialogCommonBinding extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final LinearLayout buttonBar;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView extraText;
    /**
     * This field is neither final nor set by the constructor, so it stays null until something
     * assigns it.
     */
    public CommonDialogViewModel viewModel;

    /**
     * _localFieldCount tells the base class how many observer slots a subclass will register.
     */
    public DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, Button thirdButton, LinearLayout buttonBar, TextView titleText, TextView messageText, TextView extraText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.buttonBar = buttonBar;
        this.titleText = titleText;
        this.messageText = messageText;
        this.extraText = extraText;
    }
}
