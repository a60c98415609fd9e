/*
 * Abstract bindable model for a GPS popup: subclasses supply latitude and longitude, and as a
 * camera property observer it reacts only to "gps" events by telling data binding that every
 * property changed.
 */
package com.pi.pilot.go.ui.control.camera;

import androidx.databinding.BaseObservable;

import com.pi.pilot.open.client.CameraLinker;

public abstract class GpsPopupViewModel
        extends BaseObservable
        implements CameraLinker.IPropertyObserver {

    public abstract double getLatitude();

    public abstract double getLongitude();

    @Override
    public boolean needNotify(String _name) {
        return "gps".equals(_name);
    }

    @Override
    public void notifyPropertyChange(String _name, Object... _values) {
        notifyChange();
    }

}
