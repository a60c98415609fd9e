/*
 * About screen: inflates its view binding, sets the title bar and top margin, and binds an
 * AboutViewModel that is attached on create and detached on destroy.
 */
package com.pi.pilot.go.ui.setting.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityAboutBinding;

import app.image.base.BaseActivity;

import app.ui.base.TitleBarHelper;

public class AboutActivity extends BaseActivity {
    public AboutViewModel viewModel;

    /**
     * Starts the screen with a plain explicit Intent from the caller's context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses view binding inflate plus setContentView rather than DataBindingUtil; the binding
        // still receives the view model.
        ActivityAboutBinding binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        TitleBarHelper titleBarHelper = new TitleBarHelper();
        titleBarHelper.initWithTitleRes(this, R.string.setting_app_about);
        // The top view is found by id instead of through the binding.
        applyTopMargin(this.findViewById(R.id.top_layout));
        viewModel = new AboutViewModel(this);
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

}
