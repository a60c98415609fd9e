/*
 * Declares the fragment_top_video view fields: included bindings countDown and resolutionFps and
 * image views ivBack and ivMoreSetting, each assigned once by the constructor. inflate takes the
 * default binding component and defers to the deprecated inflateWithComponent, which builds the
 * layout detached from any parent.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public abstract class FragmentTopVideoBinding extends ViewDataBinding {
  public final CountDownBinding countDown;

  public final ResolutionFpsBinding resolutionFps;

  public final ImageView ivBack;

  public final ImageView ivMoreSetting;

  public FragmentTopVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownBinding countDown, ResolutionFpsBinding resolutionFps, ImageView ivBack,
      ImageView ivMoreSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDown = countDown;
    this.resolutionFps = resolutionFps;
    this.ivBack = ivBack;
    this.ivMoreSetting = ivMoreSetting;
  }

  public static FragmentTopVideoBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopVideoBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // With a null parent and attach set to false, no parent layout params are applied and the
    // caller adds the root itself.
    return ViewDataBinding.<FragmentTopVideoBinding>inflateInternal(inflater, R.layout.fragment_top_video, null, false, component);
  }
}
