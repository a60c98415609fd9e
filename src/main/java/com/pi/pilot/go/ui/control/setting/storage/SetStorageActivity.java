/*
 * Hosts the storage settings screen as a dialog-style activity. onCreate inflates the data-bound
 * layout, sets the divider margin and title, then creates a SetStorageViewModel, attaches itself
 * as its ScreenCallback and hands the model to the binding. onResume forwards to the model, and
 * onDestroy releases it so its storage observer is unregistered.
 */
package com.pi.pilot.go.ui.control.setting.storage;

import android.os.Bundle;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivitySetStorageBinding;

import app.ui.callback.ScreenCallback;
import app.ui.base.BaseDialogActivity;
import app.ui.base.TitleBarHelper;

/**
 * 设置储存
 */
public class SetStorageActivity extends BaseDialogActivity implements ScreenCallback {

    public SetStorageViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetStorageBinding binding = ActivitySetStorageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyTopMargin(binding.divider);
        new TitleBarHelper().initWithTitleRes(this, R.string.pilot_settings_storage);
        // The model is attached, which registers its observer, before the binding first reads its
        // getters.
        viewModel = new SetStorageViewModel(this);
        viewModel.attach(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewModel stays null only if onCreate never reached its creation.
        if (viewModel != null) {
            viewModel.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null){
            viewModel.onResume();
        }
    }
}
