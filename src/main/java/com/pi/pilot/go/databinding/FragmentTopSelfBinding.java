/*
 * Holds typed handles for a layout: the included bitrate and resolutionFps sub-bindings plus
 * aiModeView, backView and moreSettingView, each set once in the constructor and final afterwards.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class FragmentTopSelfBinding extends ViewDataBinding {
  @NonNull
  public final BitrateBinding bitrate;

  @NonNull
  public final ResolutionFpsBinding resolutionFps;

  @NonNull
  public final AppCompatImageView aiModeView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView moreSettingView;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged, and every other argument is kept as
   * given.
   */
  public FragmentTopSelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BitrateBinding bitrate, ResolutionFpsBinding resolutionFps,
      AppCompatImageView aiModeView, ImageView backView, ImageView moreSettingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bitrate = bitrate;
    this.resolutionFps = resolutionFps;
    this.aiModeView = aiModeView;
    this.backView = backView;
    this.moreSettingView = moreSettingView;
  }
}
