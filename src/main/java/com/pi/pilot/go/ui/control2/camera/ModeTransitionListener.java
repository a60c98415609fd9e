/*
 * Disables the top panel container tflTopSetting of the given CameraActivity whenever
 * onStartTransitionChange fires, and enables it again in onStartTransitionCompleted.
 * CameraActivity.showModePanel installs it on mlTopSetting just before expanding that panel.
 */
package com.pi.pilot.go.ui.control2.camera;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.camera.control.MotionTransitionListener;

/**
 * 顶部展开监听。
 */
public class ModeTransitionListener extends MotionTransitionListener {
    private final CameraActivity activity;

    public ModeTransitionListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTransitionChange(MotionLayout layout, int from, int to, float progress) {
        super.onStartTransitionChange(layout, from, to, progress);
        activity.binding.topSetting.tflTopSetting.setEnabled(false);
    }

    @Override
    public void onStartTransitionCompleted(MotionLayout layout, int currentId) {
        super.onStartTransitionCompleted(layout, currentId);
        activity.binding.topSetting.tflTopSetting.setEnabled(true);
    }
}
