/*
 * Shows the photo settings dialog for the camera mode passed in the launching intent and binds its
 * layout to a PhotoSettingViewModel. createIntent writes the mode under "cameraMode", and onCreate
 * reads it back with 0 as the default. The view model is attached in onCreate, refreshed on every
 * resume and detached on destroy.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseDialogActivity;

import com.pi.pilot.go.databinding.ActivityCameraSettingPhotoBinding;

public class PhotoSettingActivity extends BaseDialogActivity {
    public PhotoSettingViewModel viewModel;

    public static Intent createIntent(Context context, int cameraMode) {
        Intent intent = new Intent(context, PhotoSettingActivity.class);
        intent.putExtra("cameraMode", cameraMode);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCameraSettingPhotoBinding binding = ActivityCameraSettingPhotoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        applyTopMargin(binding.topLayout);

        int cameraMode = getIntent().getIntExtra("cameraMode", 0);
        new CameraModeTitleProvider().setTitleForMode(cameraMode, this);

        viewModel = new PhotoSettingViewModel(this, cameraMode);
        viewModel.attachView(this);
        binding.setModel(viewModel);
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
            // Runs on each resume, including the one right after onCreate, so values changed in
            // the sub-setting screens this model opens are reloaded on return.
            viewModel.refreshOnResume();
        }
    }
}
