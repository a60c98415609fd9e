/*
 * Hosts the street-view settings screen. It builds its binding, then titles the screen and creates
 * a StreetSettingViewModel, both with mode value 3. It refreshes all street settings each time the
 * screen resumes and detaches the view model when it is destroyed.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.pi.pilot.go.databinding.ActivityCameraSettingStreetBinding;

import app.ui.base.BaseDialogActivity;

public class StreetSettingActivity extends BaseDialogActivity {
    public StreetSettingViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCameraSettingStreetBinding binding = ActivityCameraSettingStreetBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        applyTopMargin(binding.topDivider);

        CameraModeTitleProvider modeTitleProvider = new CameraModeTitleProvider();
        // Same mode value as the view model below, so the title matches the settings that are
        // loaded.
        modeTitleProvider.setTitleForMode(3, this);

        viewModel = new StreetSettingViewModel(this, 3);
        binding.setModel(viewModel);
        viewModel.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            // Reloads rates, delay and options on every resume, so edits made in the sub-screens
            // opened from here show up on return.
            viewModel.refreshAll();
        }
    }
}
