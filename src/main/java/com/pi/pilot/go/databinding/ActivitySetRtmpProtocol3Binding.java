/*
 * Declares the binding for the activity_set_rtmp_protocol3 layout, linked to the live2 RTMP
 * SetRtmpProtocolViewModel. It stores the contentView given at construction and the view model set
 * by setViewModel. Both inflate methods build the layout with no parent and leave it unattached,
 * so the caller inserts the root. The one-argument form uses DataBindingUtil's default component.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.live2.rtmp.SetRtmpProtocolViewModel;

public abstract class ActivitySetRtmpProtocol3Binding extends ViewDataBinding {

    @NonNull
    public final View contentView;
    public SetRtmpProtocolViewModel mViewModel;

    public ActivitySetRtmpProtocol3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , View contentView
    ) {
        // _localFieldCount goes to ViewDataBinding as the number of observables the implementation
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    public abstract void setViewModel(@Nullable SetRtmpProtocolViewModel viewModel);

    @NonNull
    public static ActivitySetRtmpProtocol3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySetRtmpProtocol3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySetRtmpProtocol3Binding)inflateInternal(inflater, R.layout.activity_set_rtmp_protocol3, null, false, component);
    }
}
