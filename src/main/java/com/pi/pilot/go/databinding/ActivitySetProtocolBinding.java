/*
 * Declares the binding for the activity_set_protocol layout, tied to SetProtocolViewModel. It
 * keeps the contentView view from its constructor and the view model that setViewModel stores.
 * Both inflate methods inflate without a parent and without attaching, so the caller must add the
 * root to a hierarchy. The one-argument form passes DataBindingUtil's default component.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.live.platform.self.SetProtocolViewModel;

public abstract class ActivitySetProtocolBinding extends ViewDataBinding {

    @NonNull
    public final View contentView;
    public SetProtocolViewModel mViewModel;

    public ActivitySetProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentView
    ) {
        // The local field count tells ViewDataBinding how many observables the implementation
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    public abstract void setViewModel(@Nullable SetProtocolViewModel viewModel);

    @NonNull
    public static ActivitySetProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySetProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySetProtocolBinding)inflateInternal(inflater, R.layout.activity_set_protocol, null, false, component);
    }
}
