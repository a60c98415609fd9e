/*
 * Shows the fan setting dialog: it inflates the bound layout, sets the title, creates a
 * SetFanViewModel attached to this activity and hands that model to the binding. Each resume asks
 * the model to read the fan from the device again, and destroy releases the model.
 */
package com.pi.pilot.go.ui.control.setting.fan;

import android.os.Bundle;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivitySetFanBinding;

import app.ui.base.BaseDialogActivity;
import app.ui.base.TitleBarHelper;

/**
 * 设置-风扇
 */
public class SetFanActivity extends BaseDialogActivity {

    public SetFanViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySetFanBinding binding = ActivitySetFanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyTopMargin(binding.contentView);

        new TitleBarHelper().initWithTitleRes(this, R.string.pilot_settings_fan);

        viewModel = new SetFanViewModel(this);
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
        // onResume also runs right after onCreate, so this covers the first load as well as every
        // return to the screen.
        super.onResume();
        if (viewModel != null) {
            viewModel.refreshFan();
        }
    }

}
