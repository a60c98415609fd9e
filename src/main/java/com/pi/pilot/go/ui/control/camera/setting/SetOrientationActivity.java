/*
 * Hosts the orientation toggle for one camera mode. It binds a SetOrientationViewModel and asks it
 * to reload from the device every time the screen resumes, so the switch reflects the camera's
 * state and not a stale cached value.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseDialogActivity;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivitySetOrientationBinding;
import com.pi.pilot.open.core.annotation.PiCameraMode;

public class SetOrientationActivity extends BaseDialogActivity {

    public SetOrientationViewModel viewModel;

    public static Intent newIntent(Context context, @PiCameraMode int cameraMode) {
        Intent intent = new Intent(context, SetOrientationActivity.class);
        intent.putExtra("cameraMode", cameraMode);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetOrientationBinding binding = ActivitySetOrientationBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        applyTopMargin(binding.placeholderView);
        // The mode defaults to 0 when the extra is absent.
        int cameraMode = getIntent().getIntExtra("cameraMode", 0);
        new CameraModeTitleProvider().initWithTitleRes(this, R.string.camera_title_video_orientation);
        viewModel = new SetOrientationViewModel(this, cameraMode);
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
        // Runs on every resume, including the first, which is when the initial load happens.
        if (viewModel != null) {
            viewModel.reload();
        }
    }

}
