/*
 * Hosts the video settings screen of one camera mode. createIntent stores the mode as an extra,
 * and onCreate reads it back to set the title and build a VideoSettingViewModel attached to this
 * activity. Each onResume calls refreshAll, and onDestroy detaches the view model.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pi.pilot.go.databinding.ActivityCameraSettingVideoBinding;
import com.pi.pilot.open.core.annotation.PiCameraMode;

import app.ui.base.BaseDialogActivity;

public class VideoSettingActivity extends BaseDialogActivity implements SettingMarkerView {
    public VideoSettingViewModel viewModel;

    public static Intent createIntent(Context context, @PiCameraMode int cameraMode) {
        Intent intent = new Intent(context, VideoSettingActivity.class);
        intent.putExtra("cameraMode", cameraMode);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCameraSettingVideoBinding binding = ActivityCameraSettingVideoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        applyTopMargin(binding.rootView);

        // Defaults to mode 2 when the intent lacks the extra, so the title and the view model
        // still get the same mode.
        int cameraMode = getIntent().getIntExtra("cameraMode", 2);

        CameraModeTitleProvider modeTitleProvider = new CameraModeTitleProvider();
        modeTitleProvider.setTitleForMode(cameraMode, this);

        viewModel = new VideoSettingViewModel(this, cameraMode);
        // Attached here and detached in onDestroy, so SettingMarkerView callbacks reach this
        // activity only in between.
        viewModel.attachView(this);
        binding.setViewModel(viewModel);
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
            // Refreshes on every resume, so values edited in other screens show when the user
            // returns.
            viewModel.refreshAll();
        }
    }
}
