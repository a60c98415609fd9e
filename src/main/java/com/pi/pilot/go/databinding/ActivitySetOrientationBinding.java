/*
 * Holds the placeholder view and public view model field shared by bindings of the
 * activity_set_orientation layout, and inflates that layout into a binding.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.setting.SetOrientationViewModel;

public abstract class ActivitySetOrientationBinding extends ViewDataBinding {

    public SetOrientationViewModel viewModel;

    public final View placeholderView;

    public ActivitySetOrientationBinding(Object bindingComponent, View root, int localFieldCount, View placeholderView) {
        super(bindingComponent, root, localFieldCount);
        this.placeholderView = placeholderView;
    }

    public abstract void setViewModel(SetOrientationViewModel LC);
    public static ActivitySetOrientationBinding inflate(LayoutInflater inflater) {
         // Uses the library's default binding component.
         return inflateWithBinding(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetOrientationBinding inflateWithBinding(LayoutInflater inflater, Object bindingComponent) {
         // Inflates with no parent and without attaching, so the caller adds the returned
         // binding's root view; the cast expects the layout's binding to extend this type.
         return (ActivitySetOrientationBinding) inflateInternal(inflater, R.layout.activity_set_orientation, null, false, bindingComponent);
    }
}
