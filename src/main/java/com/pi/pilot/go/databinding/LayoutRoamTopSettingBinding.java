/*
 * Declares the roam screen's top setting area: the root and status containers, the top frames, a
 * MotionLayout, a TransitionFrameLayout and the battery view with its text. It also holds the
 * RoamModel field mModel read during binding. Here rootLayout is a parent field, so the subclass
 * passes slot 0 through the constructor instead of keeping the root itself.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.roam.viewmodel.RoamModel;
import com.pi.pilot.go.widget.BatteryView;
import com.pi.pilot.go.widget.TransitionFrameLayout;

public abstract class LayoutRoamTopSettingBinding extends ViewDataBinding {
  public final BatteryView batteryView;

  public final ConstraintLayout rootLayout;

  public final FrameLayout flTop;

  public final FrameLayout flTopBackground;

  public final ConstraintLayout clTopStatus;

  public final MotionLayout mlTopSetting;

  public final TransitionFrameLayout tflTopSetting;

  public final TextView tvBattery;

  /**
   * Not set by the constructor; the subclass assigns it in setModel and treats null as a battery
   * level of 0.
   */
  public RoamModel mModel;

  public LayoutRoamTopSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BatteryView batteryView, ConstraintLayout rootLayout, FrameLayout flTop,
      FrameLayout flTopBackground, ConstraintLayout clTopStatus, MotionLayout mlTopSetting,
      TransitionFrameLayout tflTopSetting, TextView tvBattery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryView = batteryView;
    this.rootLayout = rootLayout;
    this.flTop = flTop;
    this.flTopBackground = flTopBackground;
    this.clTopStatus = clTopStatus;
    this.mlTopSetting = mlTopSetting;
    this.tflTopSetting = tflTopSetting;
    this.tvBattery = tvBattery;
  }

  /**
   * Left to the subclass, which registers the model for change notifications and schedules a
   * rebind.
   */
  public abstract void setModel(RoamModel model);
}
