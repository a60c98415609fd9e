/*
 * Holds three gyro flags as observable fields loaded from FeatureSwitch. Each toggle flips one
 * field and writes the new value back under the same key, so the bound UI and storage stay in
 * step.
 */
package com.pi.pilot.go.ui.setting.gyro;

import androidx.databinding.ObservableField;

import com.pi.pilot.go.base.BaseViewModel;

import prefs.FeatureSwitch;

public class GyroViewModel extends BaseViewModel<Object> {
    /**
     * The stored values are read once at construction, so later changes to these keys made
     * elsewhere are not reflected.
     */
    public ObservableField<Boolean> gyroAlbum = new ObservableField<>(FeatureSwitch.getBoolean("gyroAlbum"));
    public ObservableField<Boolean> gyroPreview = new ObservableField<>(FeatureSwitch.getBoolean("gyroPreview"));
    public ObservableField<Boolean> gyroLive = new ObservableField<>(FeatureSwitch.getBoolean("gyroLive"));

    public void toggleAlbum() {
        gyroAlbum.set(!gyroAlbum.get());
        FeatureSwitch.putBoolean("gyroAlbum", gyroAlbum.get());
    }

    public void toggleLive() {
        gyroLive.set(!gyroLive.get());
        FeatureSwitch.putBoolean("gyroLive", gyroLive.get());
    }

    public void togglePreview() {
        gyroPreview.set(!gyroPreview.get());
        FeatureSwitch.putBoolean("gyroPreview", gyroPreview.get());
    }
}
