/*
 * Holds final references to the nine views of a bottom settings bar, plus a RoamModel slot. A
 * subclass constructor supplies the views it located and implements setViewModel.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.roam.viewmodel.RoamModel;
import com.pi.pilot.go.widget.CircleImageView;
import com.pi.pilot.go.widget.ClockView;
import com.pi.pilot.go.widget.TransitionFrameLayout;

public abstract class LayoutRoamBottomSettingBinding extends ViewDataBinding {
  public final FrameLayout mBottomBackground;

  public final ConstraintLayout mRootLayout;

  public final ConstraintLayout mShutterLayout;

  public final TransitionFrameLayout mProLayout;

  public final ImageView mProSettingIcon;

  /**
   * Filled from the view with id iv_shutter, according to the subclass's id table.
   */
  public final ClockView mClock;

  public final CircleImageView mThumbnail;

  public final MotionLayout mProMotionLayout;

  public final TextView mCountDownText;

  /**
   * Public and not final; LayoutRoamBottomSettingBindingImpl's setViewModel assigns it.
   */
  public RoamModel mViewModel;

  public LayoutRoamBottomSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomBackground, ConstraintLayout rootLayout, ConstraintLayout shutterLayout,
      TransitionFrameLayout proLayout, ImageView proSettingIcon, ClockView clock,
      CircleImageView thumbnail, MotionLayout proMotionLayout, TextView countDownText) {
    // Forwards the component, root and observed-field count to ViewDataBinding, then stores each
    // view exactly as the caller passed it.
    super(_bindingComponent, _root, _localFieldCount);
    this.mBottomBackground = bottomBackground;
    this.mRootLayout = rootLayout;
    this.mShutterLayout = shutterLayout;
    this.mProLayout = proLayout;
    this.mProSettingIcon = proSettingIcon;
    this.mClock = clock;
    this.mThumbnail = thumbnail;
    this.mProMotionLayout = proMotionLayout;
    this.mCountDownText = countDownText;
  }

  public abstract void setViewModel(RoamModel viewModel);
}
