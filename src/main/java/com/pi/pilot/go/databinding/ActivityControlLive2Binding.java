/*
 * Abstract binding for a live preview screen. It keeps final references to sixteen views and the
 * current LiveViewModel. The views include a TransitionFrameLayout, an UnStitchedSurfaceView, and
 * a MotionLayout with left, right and bottom panels. They also include capture, record, mode,
 * settings and auto-cancel buttons, and three text labels. The constructor passes the runtime
 * values to ViewDataBinding and stores each view as given, while subclasses implement setViewModel
 * to decide how the model drives these views.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pi.pano.UnStitchedSurfaceView;
import com.pi.pilot.go.ui.control2.live.LiveViewModel;
import com.pi.pilot.go.widget.AutoCancelActivateImageView;
import com.pi.pilot.go.widget.TransitionFrameLayout;

/**
 * 预览模块
 */
public abstract class ActivityControlLive2Binding extends ViewDataBinding {

    public final TransitionFrameLayout transitionLayout;

    public final ImageView ivPreview;

    public final ImageView ivRecord;

    public final ImageView ivCapture;

    public final AutoCancelActivateImageView autoCancelButton;

    public final ImageView ivMode;

    public final ImageView ivSettings;

    public final MotionLayout motionLayout;

    public final RelativeLayout leftPanel;

    public final RelativeLayout rightPanel;

    public final ConstraintLayout  controlLayout;

    public final UnStitchedSurfaceView surfaceView;

    public final RelativeLayout bottomPanel;

    public final TextView titleText;

    public final TextView statusText;

    public final TextView hintText;

    /**
     * Unlike in the launcher bindings, this field is named viewModel; it starts null, and nothing
     * in this class assigns it.
     */
    public LiveViewModel viewModel;

    public ActivityControlLive2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        TransitionFrameLayout transitionLayout, ImageView ivPreview, ImageView ivRecord,
        ImageView ivCapture, AutoCancelActivateImageView autoCancelButton,
        ImageView ivMode, ImageView ivSettings, MotionLayout motionLayout,
        RelativeLayout leftPanel, RelativeLayout rightPanel, ConstraintLayout  controlLayout,
        UnStitchedSurfaceView surfaceView, RelativeLayout bottomPanel, TextView titleText,
        TextView statusText, TextView hintText) {
        // The three leading arguments go to ViewDataBinding unchanged, and the views that follow
        // are stored in the order they are declared.
        super(_bindingComponent, _root, _localFieldCount);
        this.transitionLayout = transitionLayout;
        this.ivPreview = ivPreview;
        this.ivRecord = ivRecord;
        this.ivCapture = ivCapture;
        this.autoCancelButton = autoCancelButton;
        this.ivMode = ivMode;
        this.ivSettings = ivSettings;
        this.motionLayout = motionLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.controlLayout = controlLayout;
        this.surfaceView = surfaceView;
        this.bottomPanel = bottomPanel;
        this.titleText = titleText;
        this.statusText = statusText;
        this.hintText = hintText;
    }

    public abstract void setViewModel(LiveViewModel viewModel);
}
