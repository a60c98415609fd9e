/*
 * Keeps the panel container disabled while the motion layout animates and enables it again when
 * the animation completes; showCaptureFragmentNow installs it before animating the panel open.
 */
package com.pi.pilot.go.ui.control2.live;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.camera.control.MotionTransitionListener;

public class TransitionStateListener extends MotionTransitionListener {
    private final LiveActivity activity;

    public TransitionStateListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        super.onTransitionChange(motionLayout, startId, endId, progress);
        // Runs on every progress step, so the container stays disabled throughout.
        activity.getBinding().transitionLayout.setEnabled(false);
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        super.onTransitionCompleted(motionLayout, currentId);
        activity.getBinding().transitionLayout.setEnabled(true);
    }
}
