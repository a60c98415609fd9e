/*
 * Holds the placeholder view and public SetSelfProtocolViewModel field shared by bindings of the
 * activity_set_protocol2 layout, and inflates that layout into a binding.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.live.self.SetSelfProtocolViewModel;

public abstract class ActivitySetProtocol2Binding extends ViewDataBinding {

    public SetSelfProtocolViewModel viewModel;

    public final View placeholderView;

    public ActivitySetProtocol2Binding(Object bindingComponent, View root, int localFieldCount, View placeholderView) {
        super(bindingComponent, root, localFieldCount);
        this.placeholderView = placeholderView;
    }

    public abstract void setViewModel(SetSelfProtocolViewModel LC);
    public static ActivitySetProtocol2Binding inflate(LayoutInflater inflater) {
         // Passes the library's default binding component.
         return inflateWithBinding(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetProtocol2Binding inflateWithBinding(LayoutInflater inflater, Object bindingComponent) {
         // Inflates with no parent and without attaching, so the caller must add the root view;
         // the cast assumes the layout's binding extends this type.
         return (ActivitySetProtocol2Binding) inflateInternal(inflater, R.layout.activity_set_protocol2, null, false, bindingComponent);
    }
}
