/*
 * Account detail screen: binds PiDetailViewModel through the layout's model variable and refreshes
 * it on each resume.
 */
package com.pi.pilot.go.ui.setting.account;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityDetailPilotBinding;

import app.image.base.BaseActivity;

import app.ui.base.TitleBarHelper;

public class PiDetailActivity extends BaseActivity {
    public PiDetailViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDetailPilotBinding binding = (ActivityDetailPilotBinding) DataBindingUtil.setContentView(this, R.layout.activity_detail_pilot);
        TitleBarHelper titleBarHelper = new TitleBarHelper();
        // Sets the title bar from its string resource; the top margin uses the view found by id.
        titleBarHelper.initWithTitleRes(this, R.string.setting_app_pilot_id_tour);
        applyTopMargin(this.findViewById(R.id.top_layout));
        viewModel = new PiDetailViewModel();
        // Attached after creation and detached in onDestroy, guarded against a null view model.
        viewModel.attach(this);
        binding.setModel(viewModel);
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
        // Every resume asks the server again, so figures change on return to this screen.
        viewModel.refresh();
    }
}
