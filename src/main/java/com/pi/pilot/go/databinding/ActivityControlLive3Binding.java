/*
 * Declares the view references and view-model field for a second live control screen and leaves
 * the wiring of values and clicks to a subclass. The subclass collects the views from the inflated
 * layout and passes them to the constructor, which stores each one in a final field.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

/**
 * Extends ViewDataBinding, so the subclass inherits the dirty tracking and rebind scheduling that
 * it drives.
 */
public abstract class ActivityControlLive3Binding extends androidx.databinding.ViewDataBinding {
    /**
     * The model that is currently bound, null until setViewModel is called; the subclass reads it
     * when it refreshes views and handles clicks.
     */
    public com.pi.pilot.go.ui.control2.live2.LiveViewModel mViewModel;
    @androidx.annotation.NonNull
    public final com.pi.pilot.go.widget.TransitionFrameLayout flCaptureType;
    @androidx.annotation.NonNull
    public final com.pi.pilot.go.widget.TransitionFrameLayout flPro;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivBackground;
    @androidx.annotation.NonNull
    public final android.widget.ImageView firstButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageView secondButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageView thirdButton;
    /**
     * These two are bindings of included layouts rather than plain views; the subclass passes the
     * model on to them and runs their bindings.
     */
    @androidx.annotation.NonNull
    public final com.pi.pilot.go.databinding.LayoutLivingInfoBinding livingInfoLayout;
    @androidx.annotation.NonNull
    public final com.pi.pilot.go.databinding.LayoutTopSettingLiveBinding topSettingLayout;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout modeMotionLayout;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.motion.widget.MotionLayout proMotionLayout;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final com.pi.pano.UnStitchedSurfaceView surfaceView;
    @androidx.annotation.NonNull
    public final com.pi.pilot.go.widget.TransitionFrameLayout switchModeLayout;
    @androidx.annotation.NonNull
    public final com.pi.pilot.go.widget.TickTextView tickText;
    @androidx.annotation.NonNull
    public final android.widget.TextView tipsText;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; each view
     * argument is stored in the field of the same name.
     */
    public ActivityControlLive3Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pi.pilot.go.widget.TransitionFrameLayout flCaptureType
        , com.pi.pilot.go.widget.TransitionFrameLayout flPro
        , android.widget.ImageView ivBackground
        , android.widget.ImageView firstButton
        , android.widget.ImageView secondButton
        , android.widget.ImageView thirdButton
        , com.pi.pilot.go.databinding.LayoutLivingInfoBinding livingInfoLayout
        , com.pi.pilot.go.databinding.LayoutTopSettingLiveBinding topSettingLayout
        , androidx.constraintlayout.motion.widget.MotionLayout modeMotionLayout
        , androidx.constraintlayout.motion.widget.MotionLayout proMotionLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.pi.pano.UnStitchedSurfaceView surfaceView
        , com.pi.pilot.go.widget.TransitionFrameLayout switchModeLayout
        , com.pi.pilot.go.widget.TickTextView tickText
        , android.widget.TextView tipsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flCaptureType = flCaptureType;
        this.flPro = flPro;
        this.ivBackground = ivBackground;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.livingInfoLayout = livingInfoLayout;
        this.topSettingLayout = topSettingLayout;
        this.modeMotionLayout = modeMotionLayout;
        this.proMotionLayout = proMotionLayout;
        this.rootLayout = rootLayout;
        this.surfaceView = surfaceView;
        this.switchModeLayout = switchModeLayout;
        this.tickText = tickText;
        this.tipsText = tipsText;
    }

    /**
     * The implementation registers the model for change tracking and schedules a rebind; null is
     * accepted and clears the model.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.pi.pilot.go.ui.control2.live2.LiveViewModel ViewModel);
}
