/*
 * Screen for the gyro settings. onCreate inflates the data-bound layout, sets the title, creates a
 * GyroViewModel, attaches it to this activity and binds it. onDestroy detaches it.
 */
package com.pi.pilot.go.ui.setting.gyro;

import android.os.Bundle;

import app.image.base.BaseActivity;
import app.ui.base.TitleBarHelper;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityGyroBinding;

public class GyroActivity extends BaseActivity {
    public GyroViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGyroBinding binding = ActivityGyroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new TitleBarHelper().initWithTitleRes(this, R.string.setting_app_gyro);
        applyTopMargin(binding.topLayout);
        // This view model takes no Context; it loads its state from FeatureSwitch when it is
        // constructed.
        viewModel = new GyroViewModel();
        viewModel.attach(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewModel is null only if onCreate did not reach the assignment.
        if (viewModel != null) {
            viewModel.detach();
        }
    }
}
