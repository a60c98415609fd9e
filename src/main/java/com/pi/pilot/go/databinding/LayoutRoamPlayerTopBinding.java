/*
 * Declares the roam player top bar's views, including a custom battery view, the status texts and
 * the back and map icons. It also holds the RoamPlayerModel field mModel that the subclass reads
 * when binding. setModel is abstract so the subclass can register the model for change
 * notifications and schedule a rebind.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.roam.viewmodel.RoamPlayerModel;
import com.pi.pilot.go.widget.BatteryView;

public abstract class LayoutRoamPlayerTopBinding extends ViewDataBinding {
  public final BatteryView batteryView;

  public final ConstraintLayout clTopContent;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivMap;

  public final TextView tvBattery;

  public final AppCompatTextView tvStatus;

  public final AppCompatTextView tvStatusTip;

  /**
   * Not set by the constructor; the subclass's executeBindings reads it and treats null as a
   * battery level of 0.
   */
  public RoamPlayerModel mModel;

  public LayoutRoamPlayerTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BatteryView batteryView, ConstraintLayout clTopContent, AppCompatImageView ivBack,
      AppCompatImageView ivMap, TextView tvBattery, AppCompatTextView tvStatus,
      AppCompatTextView tvStatusTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryView = batteryView;
    this.clTopContent = clTopContent;
    this.ivBack = ivBack;
    this.ivMap = ivMap;
    this.tvBattery = tvBattery;
    this.tvStatus = tvStatus;
    this.tvStatusTip = tvStatusTip;
  }

  public abstract void setModel(RoamPlayerModel model);
}
