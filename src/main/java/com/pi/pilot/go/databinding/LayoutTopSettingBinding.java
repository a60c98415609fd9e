/*
 * Declares the view references and the bindable CameraModel for a top bar: a root and an inner
 * ConstraintLayout, three FrameLayouts, a MotionLayout and a TransitionFrameLayout. The concrete
 * subclass supplies the views and implements setViewModel, which stores the model in mViewModel
 * and drives a battery display from it.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.camera.CameraModel;
import com.pi.pilot.go.widget.TransitionFrameLayout;

public abstract class LayoutTopSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final FrameLayout flTopBackground;

  @NonNull
  public final FrameLayout flTopStatus;

  @NonNull
  public final ConstraintLayout piTop;

  @NonNull
  public final MotionLayout mlTopSetting;

  @NonNull
  public final TransitionFrameLayout tflTopSetting;

  /**
   * Set by setViewModel in the subclass; a null model makes the bound battery level read as 0.
   */
  @Bindable
  public CameraModel mViewModel;

  public LayoutTopSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, FrameLayout flTop, FrameLayout flTopBackground,
      FrameLayout flTopStatus, ConstraintLayout piTop, MotionLayout mlTopSetting,
      TransitionFrameLayout tflTopSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.flTop = flTop;
    this.flTopBackground = flTopBackground;
    this.flTopStatus = flTopStatus;
    this.piTop = piTop;
    this.mlTopSetting = mlTopSetting;
    this.tflTopSetting = tflTopSetting;
  }

  public abstract void setViewModel(@Nullable CameraModel viewModel);
}
