/*
 * Shows the older camera's device settings menu, bound to a CameraSettingViewModel that opens each
 * setting screen.
 */
package com.pi.pilot.go.ui.control.setting;

import android.os.Bundle;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityControlSettingBinding;

import app.ui.base.BaseDialogActivity;
import app.ui.base.TitleBarHelper;

/**
 * 相机设置: the older camera type's device settings (sound, storage, LED, bottom logo, fan),
 * opened from the launcher.
 */
public class CameraSettingActivity extends BaseDialogActivity {

    public CameraSettingViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated directly and its root set as the content, so the root is the
        // whole screen. The view model is bound through setModel.
        ActivityControlSettingBinding binding = ActivityControlSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyTopMargin(binding.divider);
        new TitleBarHelper().initWithTitleRes(this, R.string.pilot_settings_title);
        viewModel = new CameraSettingViewModel(this);
        viewModel.attachView(this);
        binding.setModel(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is released only if onCreate got as far as creating it.
        if (viewModel != null) {
            viewModel.release();
        }
    }
}
