/*
 * Launcher screen for the selected camera. It inflates its data-bound layout and closes with a
 * toast when no device linker is selected. Otherwise it creates a LauncherViewModel, binds itself
 * as the model's view and hands the model to the layout; the model is released in onDestroy.
 */
package com.pi.pilot.go.ui.control;

import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseDialogActivity;
import app.ui.base.LauncherView;

import com.pi.pilot.go.databinding.ActivityControlLauncherBinding;
import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.go.utils.ToastUtils;

public class LauncherActivity extends BaseDialogActivity implements LauncherView {

    public LauncherViewModel model;

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        ActivityControlLauncherBinding binding = ActivityControlLauncherBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        applyTopMargin(binding.topLayout);
        // This check runs before the model is created, so on this path model stays null and
        // onDestroy skips release.
        if (ControlServiceMgr.getInstance(this).getSelectConnectDeviceLinker() == null) {
            finish();
            ToastUtils.showToast(this,"Linker is null!");
            return;
        }
        model = new LauncherViewModel(this);
        model.bindView(this);
        binding.setViewModel(model);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (model != null) {
            model.release();
        }
    }
}
