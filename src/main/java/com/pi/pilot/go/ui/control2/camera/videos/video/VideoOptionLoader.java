/*
 * Connects the generic pro-settings screen to video options by giving it the shared video model as
 * its repository.
 */
package com.pi.pilot.go.ui.control2.camera.videos.video;

import com.pi.pilot.osc2.options.PiVideoOption;

import app.camera.options.ProParams;
import app.camera.options.ProSettingsFragment;

public class VideoOptionLoader extends ProSettingsFragment<PiVideoOption> {

    @Override
    public ProParams<PiVideoOption> getProRepository() {
        return VideoOptionModel.Companion.getInstance();
    }
}
