/*
 * View callback for the HDR control that adds a popup request to the dialog callbacks.
 */
package com.pi.pilot.go.ui.control.camera;

import app.ui.base.DialogCallback;

public interface HdrView extends DialogCallback {

    void showPopup();
}
