/*
 * Declares the binding for the activity_set_protocol3 layout. It holds the contentView handed in
 * by an implementing class and the SetSelfProtocolViewModel that setViewModel stores. Both inflate
 * methods build the layout with no parent and without attaching it, so the caller places the
 * returned root itself. The one-argument form supplies DataBindingUtil's default component.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.live2.self.SetSelfProtocolViewModel;

public abstract class ActivitySetProtocol3Binding extends ViewDataBinding {

    @NonNull
    public final View contentView;
    public SetSelfProtocolViewModel mViewModel;

    public ActivitySetProtocol3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentView
    ) {
        // _localFieldCount is the number of observables the implementation watches, passed on to
        // ViewDataBinding as is.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    public abstract void setViewModel(@Nullable SetSelfProtocolViewModel viewModel);

    @NonNull
    public static ActivitySetProtocol3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySetProtocol3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySetProtocol3Binding)inflateInternal(inflater, R.layout.activity_set_protocol3, null, false, component);
    }
}
