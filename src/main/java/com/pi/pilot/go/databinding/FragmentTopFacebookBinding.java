/*
 * Holds a top-bar binding that embeds two child bindings, one for bitrate and one for resolution
 * and fps, along with an AppCompatImageView and two ImageViews. The constructor stores what the
 * concrete binding resolves, and that binding passes 2 as the local field count so it can observe
 * both children.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTopFacebookBinding extends ViewDataBinding {
  @NonNull
  public final BitrateBinding bitrate;

  @NonNull
  public final ResolutionFpsBinding resolutionFps;

  @NonNull
  public final AppCompatImageView aiModeView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView moreSettingView;

  public FragmentTopFacebookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BitrateBinding bitrate, ResolutionFpsBinding resolutionFps, AppCompatImageView aiModeView,
      ImageView backImage, ImageView moreSettingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bitrate = bitrate;
    this.resolutionFps = resolutionFps;
    this.aiModeView = aiModeView;
    this.backImage = backImage;
    this.moreSettingView = moreSettingView;
  }
}
