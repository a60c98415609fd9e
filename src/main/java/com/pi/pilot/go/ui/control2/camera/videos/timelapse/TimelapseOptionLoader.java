package com.pi.pilot.go.ui.control2.camera.videos.timelapse;

import com.pi.pilot.osc2.options.PiTimelapseOption;

import options.ProRepository;
import app.camera.options.ProSettingsFragment;

/**
 * Settings screen backed by the same shared model the timelapse pickers read and save.
 */
public class TimelapseOptionLoader extends ProSettingsFragment<PiTimelapseOption> {

    @Override
    public ProRepository<PiTimelapseOption> getProRepository() {
        return TimelapseOptionModel.Companion.getInstance();
    }
}
