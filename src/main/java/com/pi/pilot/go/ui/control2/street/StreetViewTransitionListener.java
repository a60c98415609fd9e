package com.pi.pilot.go.ui.control2.street;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.camera.control.MotionTransitionListener;

/**
 * Keeps the top panel frame disabled while its transition runs, so input cannot reach a half-open
 * panel.
 */
public class StreetViewTransitionListener extends MotionTransitionListener {

    private final StreetViewActivity activity;
    public StreetViewTransitionListener(StreetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {
        super.onTransitionChange(motionLayout, i, i1, v);
        activity.binding.topSettingBinding.tflTopSetting.setEnabled(false);
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int i) {
        super.onTransitionCompleted(motionLayout, i);
        activity.binding.topSettingBinding.tflTopSetting.setEnabled(true);
    }
}
