/*
 * Declares the views and bindable LiveViewModel of a top bar variant. It has back and settings
 * image buttons, a Group, a RelativeLayout, a root ConstraintLayout, a FrameLayout, a MotionLayout
 * and a TransitionFrameLayout. The concrete subclass supplies the views, routes the two image
 * buttons' clicks to the model and binds a battery display from it.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.live2.LiveViewModel;
import com.pi.pilot.go.widget.TransitionFrameLayout;

public abstract class LayoutTopSettingLiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout flTop;

  /**
   * As a ConstraintLayout Group, its visibility setting applies to every view it references.
   */
  @NonNull
  public final Group groupBackInfo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final MotionLayout mlTopSetting;

  @NonNull
  public final RelativeLayout rlTopInfo;

  @NonNull
  public final TransitionFrameLayout tflTopSetting;

  /**
   * Set by setViewModel in the subclass; while it is null, clicks on the two buttons do nothing
   * and the battery level reads as 0.
   */
  @Bindable
  public LiveViewModel mViewModel;

  public LayoutTopSettingLiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, FrameLayout flTop, Group groupBackInfo,
      AppCompatImageView ivBack, AppCompatImageView ivSettings, MotionLayout mlTopSetting,
      RelativeLayout rlTopInfo, TransitionFrameLayout tflTopSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.flTop = flTop;
    this.groupBackInfo = groupBackInfo;
    this.ivBack = ivBack;
    this.ivSettings = ivSettings;
    this.mlTopSetting = mlTopSetting;
    this.rlTopInfo = rlTopInfo;
    this.tflTopSetting = tflTopSetting;
  }

  public abstract void setViewModel(@Nullable LiveViewModel viewModel);
}
