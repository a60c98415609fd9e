/*
 * Abstract binding for a device list item that exposes the icon view. It holds the DeviceViewModel
 * and PiCameraDevice that the concrete subclass binds into the item.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.home.DeviceViewModel;
import com.pi.pilot.open.client.model.PiCameraDevice;

public abstract class DeviceItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public DeviceViewModel mViewModel;
    public PiCameraDevice mDevice;

    public DeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
}
