/*
 * Supplies the shared PhotoOptionStore instance as the options repository for the generic
 * pro-settings fragment over PiPhotoOption.
 */
package com.pi.pilot.go.ui.control2.camera.photos.photo;

import com.pi.pilot.osc2.options.PiPhotoOption;

import app.camera.options.ProParams;
import app.camera.options.ProSettingsFragment;

public class PhotoOptionSource extends ProSettingsFragment<PiPhotoOption> {
    @Override
    public ProParams<PiPhotoOption> getProRepository() {
        return PhotoOptionStore.Companion.getInstance();
    }
}
