/*
 * Backs the pro settings screen for slow-motion video with the SlowMotionDataModel singleton that
 * the slow-motion fragments also read and write.
 */
package com.pi.pilot.go.ui.control2.camera.videos.slowmotion;

import com.pi.pilot.osc2.options.PiSlowMotionOption;

import app.camera.options.ProParams;
import app.camera.options.ProSettingsFragment;

public class SlowMotionOptionProvider extends ProSettingsFragment<PiSlowMotionOption> {

    @Override
    public ProParams<PiSlowMotionOption> getProRepository() {
        return SlowMotionDataModel.Companion.getInstance();
    }
}
