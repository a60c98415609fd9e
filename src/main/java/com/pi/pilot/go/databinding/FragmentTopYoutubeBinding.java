/*
 * Declares the view fields of a layout with included bindings bitrate and resolutionFps and image
 * views ivAiMode, ivBack and ivMoreSetting, each set once in the constructor. ivAiMode is typed as
 * an AppCompatImageView, the other two as plain ImageView.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTopYoutubeBinding extends ViewDataBinding {
  public final BitrateBinding bitrate;

  public final ResolutionFpsBinding resolutionFps;

  public final AppCompatImageView ivAiMode;

  public final ImageView ivBack;

  public final ImageView ivMoreSetting;

  public FragmentTopYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BitrateBinding bitrate, ResolutionFpsBinding resolutionFps, AppCompatImageView ivAiMode,
      ImageView ivBack, ImageView ivMoreSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bitrate = bitrate;
    this.resolutionFps = resolutionFps;
    this.ivAiMode = ivAiMode;
    this.ivBack = ivBack;
    this.ivMoreSetting = ivMoreSetting;
  }
}
