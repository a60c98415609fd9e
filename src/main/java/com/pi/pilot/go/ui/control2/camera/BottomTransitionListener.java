/*
 * Disables the bottom panel container flPro of the given CameraActivity whenever
 * onStartTransitionChange fires, and enables it again in onStartTransitionCompleted.
 * CameraActivity.showBottomPanel installs it on mlPro just before expanding that panel.
 */
package com.pi.pilot.go.ui.control2.camera;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.camera.control.MotionTransitionListener;

/**
 * 底部展开监听。
 */
public class BottomTransitionListener extends MotionTransitionListener {
    private final CameraActivity activity;

    public BottomTransitionListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTransitionChange(MotionLayout layout, int from, int to, float progress) {
        super.onStartTransitionChange(layout, from, to, progress);
        activity.binding.bottomSetting.flPro.setEnabled(false);
    }

    @Override
    public void onStartTransitionCompleted(MotionLayout layout, int currentId) {
        super.onStartTransitionCompleted(layout, currentId);
        activity.binding.bottomSetting.flPro.setEnabled(true);
    }
}
