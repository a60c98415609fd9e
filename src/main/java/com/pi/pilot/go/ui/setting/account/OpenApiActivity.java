/*
 * Open API screen: binds OpenApiViewModel to its layout and asks it for fresh developer status on
 * every resume.
 */
package com.pi.pilot.go.ui.setting.account;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityOpenApiBinding;

import app.image.base.BaseActivity;

import app.ui.base.TitleBarHelper;

public class OpenApiActivity extends BaseActivity {

    public OpenApiViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding setContentView gives topLayout and the viewModel variable.
        ActivityOpenApiBinding binding = (ActivityOpenApiBinding) DataBindingUtil.setContentView(this, R.layout.activity_open_api);
        TitleBarHelper titleBarHelper = new TitleBarHelper();
        titleBarHelper.initWithTitleRes(this, R.string.setting_app_pilot_id_api);
        applyTopMargin(binding.topLayout);
        viewModel = new OpenApiViewModel(this);
        viewModel.attach(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume, so after the authorize page opened from here the developer
        // flag is fetched again on return.
        viewModel.fetchDeveloperStatus();
    }
}
