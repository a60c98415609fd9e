/*
 * Declares the view fields of the fragment_top_timelapse layout: three included bindings,
 * countDown, resolutionFps and timeScale, and two image views, ivBack and ivMoreSetting. The
 * fields are final and set only by the constructor. inflate fetches the default binding component
 * and hands off to inflateWithComponent, which inflates the layout without a parent or attachment.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public abstract class FragmentTopTimelapseBinding extends ViewDataBinding {
  public final CountDownBinding countDown;

  public final ResolutionFpsBinding resolutionFps;

  public final TimeScaleBinding timeScale;

  public final ImageView ivBack;

  public final ImageView ivMoreSetting;

  public FragmentTopTimelapseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownBinding countDown, ResolutionFpsBinding resolutionFps, TimeScaleBinding timeScale,
      ImageView ivBack, ImageView ivMoreSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDown = countDown;
    this.resolutionFps = resolutionFps;
    this.timeScale = timeScale;
    this.ivBack = ivBack;
    this.ivMoreSetting = ivMoreSetting;
  }

  public static FragmentTopTimelapseBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopTimelapseBinding inflateWithComponent(
      LayoutInflater inflater, Object component) {
    // The result is detached, so the caller is responsible for adding its root to a view
    // hierarchy.
    return ViewDataBinding.<FragmentTopTimelapseBinding>inflateInternal(inflater, R.layout.fragment_top_timelapse, null, false, component);
  }
}
