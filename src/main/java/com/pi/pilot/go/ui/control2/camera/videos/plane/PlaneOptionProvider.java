/*
 * Backs the pro settings screen for plane video with the same PlaneVideoViewModel singleton that
 * the plane option fragments read and write.
 */
package com.pi.pilot.go.ui.control2.camera.videos.plane;

import com.pi.pilot.osc2.options.PiPlaneOption;

import app.camera.options.ProParams;
import app.camera.options.ProSettingsFragment;

public class PlaneOptionProvider extends ProSettingsFragment<PiPlaneOption> {

    @Override
    public ProParams<PiPlaneOption> getProRepository() {
        return PlaneVideoViewModel.Companion.getInstance();
    }
}
