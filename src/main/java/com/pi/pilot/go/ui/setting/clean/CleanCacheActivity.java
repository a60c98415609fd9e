/*
 * Hosts the cache cleanup screen. onCreate inflates the data-bound layout, sets the title, creates
 * a CleanCacheViewModel with this activity as its Context, attaches it and hands it to the
 * binding. onDestroy detaches it.
 */
package com.pi.pilot.go.ui.setting.clean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.image.base.BaseActivity;
import app.ui.base.TitleBarHelper;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityCleanCacheBinding;

public class CleanCacheActivity extends BaseActivity {
    public CleanCacheViewModel viewModel;

    /**
     * Starts the screen with a plain Intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CleanCacheActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCleanCacheBinding binding = ActivityCleanCacheBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new TitleBarHelper().initWithTitleRes(this, R.string.setting_app_cleancache);
        applyTopMargin(binding.topLayout);
        // This activity is both the Context the view model uses to find the cache directory and
        // the target it attaches to.
        viewModel = new CleanCacheViewModel(this);
        viewModel.attach(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewModel is still null if onCreate did not reach the assignment.
        if (viewModel != null) {
            viewModel.detach();
        }
    }
}
