package com.pi.pilot.go.ui.control.live.setting;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityLiveSettingBinding;

import app.ui.base.BaseDialogActivity;
import app.ui.base.TitleBarHelper;

/**
 * The older camera's live settings. The state is read again from the camera each time the screen
 * comes back, so the orientation picked on the next screen shows here.
 */
public class LiveSettingActivity extends BaseDialogActivity {

    public LiveSettingViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityLiveSettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_live_setting);
        applyTopMargin(binding.topLayout);

        new TitleBarHelper().initWithTitleRes(this, R.string.live_settings_title);

        viewModel = new LiveSettingViewModel(this);
        viewModel.attachView(this);

        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.refreshLiveOrientationState();
        }
    }

}
