/*
 * Hands the shared FisheyeViewModel instance to the generic pro-settings fragment as its options
 * repository for PiFisheyeOption values.
 */
package com.pi.pilot.go.ui.control2.camera.videos.fisheye;

import com.pi.pilot.osc2.options.PiFisheyeOption;

import app.camera.options.ProParams;
import app.camera.options.ProSettingsFragment;

public class FisheyeOptionSource extends ProSettingsFragment<PiFisheyeOption> {
    @Override
    public ProParams<PiFisheyeOption> getProRepository() {
        return FisheyeViewModel.Companion.getInstance();
    }
}
