/*
 * Declares the typed handle for the activity_input_device layout. Its constructor stores the edit
 * text, top layout and two text views it is given, and inflate() builds an instance from that
 * layout. Subclasses must supply setViewModel(), which attaches the InputDeviceViewModel the views
 * read from.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.addManually.InputDeviceViewModel;

public abstract class ActivityInputDeviceBinding extends ViewDataBinding {

    public final EditText inputEditText;

    public final View topLayout;

    public final TextView tipText;

    public final TextView titleText;

    public InputDeviceViewModel viewModel;

    /**
     * localFieldCount is passed straight to ViewDataBinding and sizes the observable slots the
     * subclass can register through updateRegistration().
     */
    public ActivityInputDeviceBinding(Object bindingComponent, View root, int localFieldCount, EditText inputEditText, View topLayout, TextView tipText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.inputEditText = inputEditText;
        this.topLayout = topLayout;
        this.tipText = tipText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(InputDeviceViewModel viewModel);

    /**
     * Shorthand for the deprecated overload, passing DataBindingUtil.getDefaultComponent() as the binding component.
     */
    public static ActivityInputDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInputDeviceBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent set to false, so the caller must attach the
        // returned root view itself.
        return (ActivityInputDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_input_device, null, false, bindingComponent);
    }
}
