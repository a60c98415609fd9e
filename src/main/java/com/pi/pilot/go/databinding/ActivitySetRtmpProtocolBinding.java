/*
 * Declares the binding for the activity_set_rtmp_protocol layout, linked to the live RTMP
 * SetRtmpProtocolViewModel. It holds the contentView passed to its constructor and the view model
 * that setViewModel stores. Both inflate methods inflate without a parent and without attaching,
 * so the caller is responsible for placing the root. The one-argument form uses DataBindingUtil's
 * default component.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.live.rtmp.SetRtmpProtocolViewModel;

public abstract class ActivitySetRtmpProtocolBinding extends ViewDataBinding {

    @NonNull
    public final View contentView;
    public SetRtmpProtocolViewModel mViewModel;

    public ActivitySetRtmpProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentView
    ) {
        // The field count is passed straight to ViewDataBinding as the number of observables the
        // implementation tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    public abstract void setViewModel(@Nullable SetRtmpProtocolViewModel viewModel);

    @NonNull
    public static ActivitySetRtmpProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySetRtmpProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySetRtmpProtocolBinding)inflateInternal(inflater, R.layout.activity_set_rtmp_protocol, null, false, component);
    }
}
