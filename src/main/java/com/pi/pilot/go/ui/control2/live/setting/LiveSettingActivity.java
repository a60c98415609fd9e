/*
 * Shows the live settings screen: a data-bound layout driven by LiveSettingViewModel, plus a
 * steady-shooting switch and a definition row that follow the current capture mode. Each capture
 * mode reported by CaptureDataModel starts an observation of that mode's steady state, and its
 * callback updates the switch and the row. The view model is created and attached in onCreate and
 * released in onDestroy.
 */
package com.pi.pilot.go.ui.control2.live.setting;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityLiveSetting2Binding;
import com.pi.pilot.go.ui.control2.BaseLoadingActivity;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;

import app.live.panorama.PanoramaOptionHelper;
import app.ui.select.DocUtils;
import app.ui.base.TitleBarHelper;

import kotlin.Unit;

public class LiveSettingActivity extends BaseLoadingActivity {

    public LiveSettingViewModel viewModel;

    /**
     * Selects the switch image when inEditor is true and shows the definition row only then,
     * filling its text from DocUtils with the current value and the supported values. When
     * inEditor is false the row is hidden and its text is left as it was.
     */
    public static Unit updateLiveSettingViews(ActivityLiveSetting2Binding binding,
                                              Boolean inEditor, String value, String supports) {
        binding.switchImage.setSelected(inEditor);
        binding.definitionLayout.setVisibility(inEditor ? View.VISIBLE : View.GONE);
        if (inEditor) {
            binding.definitionText.setText(DocUtils.getDocText(value, supports));
        }
        return null;
    }

    private void bindOrientation(ActivityLiveSetting2Binding binding, String mode) {
        PanoramaOptionHelper.observeSteadyState(this, mode, (inEditor, value, supports) -> updateLiveSettingViews(binding, inEditor, value, supports));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.pi.pilot.go.databinding.ActivityLiveSetting2Binding binding =
                DataBindingUtil.setContentView(this,
                        R.layout.activity_live_setting2);

        final View titleLay = binding.arrowView;
        applyTopMargin(titleLay);
        TitleBarHelper titleHelper = new TitleBarHelper();
        titleHelper.initWithTitleRes(this, R.string.live_settings_title);

        viewModel = new LiveSettingViewModel(this);
        viewModel.attachView(this);
        binding.setViewModel(viewModel);

        CaptureDataModel.getInstance().getCaptureModeLiveData().observe(this, (mode) -> bindOrientation(binding, mode));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.release();
        }
    }
}
