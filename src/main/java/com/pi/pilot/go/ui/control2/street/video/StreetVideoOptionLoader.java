package com.pi.pilot.go.ui.control2.street.video;

import com.pi.pilot.osc2.options.PiStreetVideoOption;

import app.camera.options.ProParams;
import app.camera.options.ProSettingsFragment;

/**
 * 提供StreetVideo的options数据源.
 */
public class StreetVideoOptionLoader extends ProSettingsFragment<PiStreetVideoOption> {
    /**
     * Returns the same singleton the street-video fragments read and write, so all of them see one
     * option set.
     */
    @Override
    public ProParams<PiStreetVideoOption> getProRepository() {
        return StreetVideoDataModel.Companion.getInstance();
    }
}
