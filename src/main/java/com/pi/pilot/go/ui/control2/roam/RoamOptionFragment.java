/*
 * Hands the roam option singleton to the generic ProSettingsFragment as its ProParams repository,
 * which the settings screen is built from.
 */
package com.pi.pilot.go.ui.control2.roam;

import com.pi.pilot.osc2.options.PiRoamOption;

import app.camera.options.ProParams;
import app.camera.options.ProSettingsFragment;

/**
 * 漫游模式设置界面
 */
public class RoamOptionFragment extends ProSettingsFragment<PiRoamOption> {
    @Override
    public ProParams<PiRoamOption> getProRepository() {
        return RoamTourOption.Companion.getInstance();
    }
}
