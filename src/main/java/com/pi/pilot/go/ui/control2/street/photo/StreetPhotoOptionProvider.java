/*
 * Supplies the street photo option store as the repository behind the pro settings screen.
 */
package com.pi.pilot.go.ui.control2.street.photo;

import com.pi.pilot.osc2.options.PiStreetPhotoOption;

import app.camera.options.ProParams;
import app.camera.options.ProSettingsFragment;

public class StreetPhotoOptionProvider extends ProSettingsFragment<PiStreetPhotoOption> {
    @Override
    public ProParams<PiStreetPhotoOption> getProRepository() {
        return StreetPhotoOptionStore.Companion.getInstance();
    }
}
