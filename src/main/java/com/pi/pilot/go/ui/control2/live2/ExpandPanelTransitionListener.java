/*
 * Listener that ties the top setting container tflTopSetting to a MotionLayout transition, using
 * the binding of the LiveActivity it holds. The container is disabled whenever
 * onStartTransitionChange is called and enabled again in onStartTransitionCompleted, so it ignores
 * input while that transition runs.
 */
package com.pi.pilot.go.ui.control2.live2;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.camera.control.MotionTransitionListener;

public class ExpandPanelTransitionListener extends MotionTransitionListener {
    private final LiveActivity activity;

    public ExpandPanelTransitionListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTransitionChange(MotionLayout motionLayout, int start, int end, float progress) {
        super.onStartTransitionChange(motionLayout, start, end, progress);
        activity.binding.topSettingLayout.tflTopSetting.setEnabled(false);
    }

    /**
     * Calls the parent first and then re-enables the container, so the container is usable once
     * more after this callback.
     */
    @Override
    public void onStartTransitionCompleted(MotionLayout motionLayout, int id) {
        super.onStartTransitionCompleted(motionLayout, id);
        activity.binding.topSettingLayout.tflTopSetting.setEnabled(true);
    }

}
