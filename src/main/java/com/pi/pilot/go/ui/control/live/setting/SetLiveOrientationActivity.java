/*
 * Shows the older camera's live orientation choice, bound to a SetLiveOrientationViewModel created
 * with this activity as both its context and its attached view. Unlike LiveSettingActivity, it
 * does not refresh on resume, so it shows the state the linker already holds.
 */
package com.pi.pilot.go.ui.control.live.setting;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivitySetLiveOrientationBinding;

import app.ui.base.BaseDialogActivity;
import app.ui.base.TitleBarHelper;

/**
 * The older camera's live orientation: fixed or following the camera.
 */
public class SetLiveOrientationActivity extends BaseDialogActivity {

    public SetLiveOrientationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySetLiveOrientationBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_set_live_orientation);
        applyTopMargin(binding.placeholderView);

        new TitleBarHelper().initWithTitleRes(this, R.string.camera_title_video_orientation_title);

        viewModel = new SetLiveOrientationViewModel(this);
        viewModel.attachView(this);

        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Released after super.onDestroy, and only when onCreate got as far as creating the
            // view model.
            viewModel.release();
        }
    }

}
