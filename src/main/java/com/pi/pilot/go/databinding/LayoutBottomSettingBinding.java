/*
 * Declares eleven views that a subclass supplies. The layout has no variables, so the binding only
 * gives typed access to those views.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.widget.CircleImageView;
import com.pi.pilot.go.widget.ClockView2;
import com.pi.pilot.go.widget.TransitionFrameLayout;

public abstract class LayoutBottomSettingBinding extends ViewDataBinding {

  public final FrameLayout flRoot;

  public final ConstraintLayout clBottomBackground;

  public final TransitionFrameLayout flPro;

  public final TransitionFrameLayout flCameraMode;

  public final ConstraintLayout clShutter;

  public final ImageView ivSwitchCamera;

  public final ImageView ivShutter;

  public final MotionLayout mlPro;

  public final CircleImageView civThumbnail;

  public final ClockView2 clockView;

  public final TextView tvCountDown;

  /**
   * The parameter order differs from the field order, so a caller must follow the parameter list.
   * Each final field is set exactly once here.
   */
  public LayoutBottomSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRoot, ConstraintLayout clBottomBackground, ConstraintLayout clShutter,
      TransitionFrameLayout flCameraMode, TransitionFrameLayout flPro, ImageView ivSwitchCamera,
      ClockView2 clockView, ImageView ivShutter, CircleImageView civThumbnail, MotionLayout mlPro,
      TextView tvCountDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.clBottomBackground = clBottomBackground;
    this.clShutter = clShutter;
    this.flCameraMode = flCameraMode;
    this.flPro = flPro;
    this.ivSwitchCamera = ivSwitchCamera;
    this.clockView = clockView;
    this.ivShutter = ivShutter;
    this.civThumbnail = civThumbnail;
    this.mlPro = mlPro;
    this.tvCountDown = tvCountDown;
  }
}
