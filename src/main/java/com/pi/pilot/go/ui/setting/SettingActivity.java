/*
 * Settings screen: binds SettingViewModel to the data-bound layout and sets the title bar. On each
 * resume it refreshes the language flag and a text line that shows either the logged-in account
 * name or a not-signed-in string.
 */
package com.pi.pilot.go.ui.setting;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivitySettingBinding;
import com.pi.pilot.go.event.PitourTokenBean;

import app.image.base.BaseActivity;

import app.status.TokenManager;

import app.ui.base.TitleBarHelper;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {
    public ActivitySettingBinding binding;

    public SettingViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's generated binding gives typed access to divider, versionText and the
        // viewModel variable.
        binding = (ActivitySettingBinding) DataBindingUtil.setContentView(this, R.layout.activity_setting);
        TitleBarHelper titleBarHelper = new TitleBarHelper();
        titleBarHelper.initWithTitleRes(this, R.string.setting_app);
        applyTopMargin(binding.divider);
        viewModel = new SettingViewModel(this);
        // The view model is attached here and detached in onDestroy; the null check there covers a
        // create that failed before this line.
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
        // This runs on every resume, so changes made on the language or account screens launched
        // from here show up on return.
        viewModel.updateLanguageState();
        String version = getString(R.string.setting_app_pilot_id_unsigned);
        // The fallback string stays if the user is not logged in or no token bean is cached.
        if(TokenManager.isLoggedIn()) {
            PitourTokenBean tokenBean = TokenManager.getTokenBean();
            if (tokenBean != null) {
                version = tokenBean.getAccount();
            }
        }
        binding.versionText.setText(version);
    }
}
