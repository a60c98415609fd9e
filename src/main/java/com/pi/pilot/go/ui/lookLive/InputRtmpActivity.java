/*
 * Screen where the user enters a live-stream address split across two text fields bound to an
 * InputRtmpViewModel. Whenever a field loses focus, the soft keyboard hides or the screen resumes,
 * the activity asks the view model to re-read the saved format and re-split the address, so the
 * fields follow the current format setting. The view model calls back through showTip and
 * handleBackPress. It is attached in onCreate and detached in onDestroy, where it also saves the
 * joined address.
 */
package com.pi.pilot.go.ui.lookLive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.image.base.BaseActivity;
import app.ui.base.TitleBarHelper;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityInputRtmpBinding;
import com.pi.pilot.go.utils.DensityUtils;
import com.pi.pilot.go.utils.KeyboardUtils;
import com.pi.pilot.go.utils.ToastUtils;
import com.pi.pilot.core.media.util.LogHelper;

/**
 * Implements LiveTipView so the view model can show toasts and trigger back navigation without
 * holding the activity type.
 */
public class InputRtmpActivity extends BaseActivity implements LiveTipView {
    public static final String LOG_TAG = "InputRtmpActivity";

    public InputRtmpViewModel viewModel;
    public ActivityInputRtmpBinding binding;

    public static String getLogTag() {
        return LOG_TAG;
    }

    public static InputRtmpViewModel getViewModel(InputRtmpActivity activity) {
        return activity.viewModel;
    }

    private void onUrlFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            viewModel.refreshFormat();
        }
    }

    private void onPortFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            viewModel.refreshFormat();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InputRtmpActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showTip(String tip) {
        // The toast is anchored to the scan button and shifted left by 200dp, converted to pixels
        // for the screen density.
        ToastUtils.showBlueStrokeToastAtXOffset(InputRtmpActivity.this, binding.scanButton, tip, DensityUtils.dpToPx(InputRtmpActivity.this, -200.0F));
    }

    @Override
    public void handleBackPress() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_input_rtmp);

        TitleBarHelper titleBarHelper = new TitleBarHelper();
        titleBarHelper.initWithTitleRes(this, R.string.capture_rtmp_input_url);
        applyTopMargin(binding.dividerView);
        // Created before the listeners below are registered, because each of them dereferences
        // viewModel.
        viewModel = new InputRtmpViewModel(InputRtmpActivity.this);
        binding.setViewModel(viewModel);
        viewModel.attachView(this);
        // Both fields re-split the address when they lose focus, so text typed into either one is
        // redistributed between the base and path fields.
        binding.keyEditText.setOnFocusChangeListener((v, hasFocus) -> onUrlFocusChanged(v, hasFocus));
        binding.urlEditText.setOnFocusChangeListener((v, hasFocus) -> onPortFocusChanged(v, hasFocus));
        KeyboardUtils.addKeyboardListener(this, new KeyboardUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                LogHelper.log(getLogTag(), "onKeyBoardShow");
            }

            @Override
            public void onKeyboardHidden() {
                LogHelper.log(getLogTag(), "onKeyBoardHide");
                // Re-splits on keyboard hide as well, covering edits that end without a focus
                // change.
                getViewModel(InputRtmpActivity.this).refreshFormat();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // detachView also saves the joined address to preferences, so leaving the screen keeps
        // what was typed.
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from RtmpFormatActivity may have changed RTMP_FORMAT, so the fields are
        // re-split with the current setting.
        viewModel.refreshFormat();
    }
}
