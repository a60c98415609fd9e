/*
 * Transition listener for the top settings panel, set by showFragmentForMode before the panel
 * opens. It disables the tflTopSetting container while its MotionLayout animates and re-enables it
 * when the transition completes, matching the inline listener showVideoPanel uses for the bottom
 * panel.
 */
package com.pi.pilot.go.ui.control2.street;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.camera.control.MotionTransitionListener;

public class StreetViewTransitionListener extends MotionTransitionListener {

    private final StreetViewActivity activity;
    public StreetViewTransitionListener(StreetViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        super.onTransitionChange(motionLayout, startId, endId, progress);
        activity.binding.topSettingBinding.tflTopSetting.setEnabled(false);
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        super.onTransitionCompleted(motionLayout, currentId);
        activity.binding.topSettingBinding.tflTopSetting.setEnabled(true);
    }
}
