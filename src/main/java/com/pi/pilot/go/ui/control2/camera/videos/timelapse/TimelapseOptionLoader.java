/*
 * Connects the generic pro-settings screen to timelapse options by giving it the shared timelapse
 * model as its repository.
 */
package com.pi.pilot.go.ui.control2.camera.videos.timelapse;

import com.pi.pilot.osc2.options.PiTimelapseOption;

import app.camera.options.ProParams;
import app.camera.options.ProSettingsFragment;

public class TimelapseOptionLoader extends ProSettingsFragment<PiTimelapseOption> {

    @Override
    public ProParams<PiTimelapseOption> getProRepository() {
        return TimelapseOptionModel.Companion.getInstance();
    }
}
