/*
 * Abstract bindable contract for a popup that reads and writes an HDR state string.
 */
package com.pi.pilot.go.ui.control.camera;

import androidx.databinding.BaseObservable;

public abstract class HdrPopupViewModel extends BaseObservable {

    public abstract String getHdrState();

    public abstract void setHdrState(String _hdrState);
}
