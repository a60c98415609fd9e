/*
 * Hosts SelectWifiViewModel and sends the string it produces to QRCodeGenerationActivity through
 * onMessage. attachView in onCreate starts the view model's network and location listening,
 * onResume refreshes its Wi-Fi state, and onDestroy stops the listening through destroy.
 */
package com.pi.pilot.go.ui.addManually;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivitySelectWifiBinding;

import app.callback.MessageListener;
import app.image.base.BaseActivity;
import app.ui.base.TitleBarHelper;

/**
 * Description: page for Select WiFi
 */
public class SelectWifiActivity extends BaseActivity implements MessageListener {

    public SelectWifiViewModel viewModel;

    @Override
    public void onMessage(String message) {
        startActivity(QRCodeGenerationActivity.newIntent(this, message));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySelectWifiBinding binding = ActivitySelectWifiBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        new TitleBarHelper().initWithTitleRes(this, R.string.connect_insight_title);
        applyTopMargin(binding.contentView);

        viewModel = new SelectWifiViewModel(this);
        // Call only once per view model. destroy unregisters the receiver registered here, and
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        viewModel.attachView(this);

        binding.setModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            // Picks up changes made in system settings while the screen was away, such as turning
            // location on.
            viewModel.refreshWifiState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.destroy();
        }
    }
}
