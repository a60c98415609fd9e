/*
 * Shows the flash lamp setting dialog and serves as the LampView for a SetLampViewModel, which it
 * creates, attaches and binds in onCreate. On each resume, including the first one after creation,
 * it reloads the LED status from the device; on destroy it releases the model.
 */
package com.pi.pilot.go.ui.control.setting.lamp;

import android.os.Bundle;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivitySetLampBinding;

import app.ui.base.BaseDialogActivity;
import app.ui.base.TitleBarHelper;
import lamp.LampView;

/**
 * 设置-闪光灯
 */
public class SetLampActivity extends BaseDialogActivity implements LampView {

    public SetLampViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySetLampBinding binding = ActivitySetLampBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyTopMargin(binding.contentView);

        new TitleBarHelper().initWithTitleRes(this, R.string.pilot_settings_lamp);

        viewModel = new SetLampViewModel(this);
        viewModel.attachView(this);

        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check keeps destroy from failing if creation stopped before the model was
        // assigned.
        if (viewModel != null) {
            viewModel.release();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.loadLedStatus();
        }
    }

}
