/*
 * Exposes typed handles for the fragment_top_live layout, namely the included bitrate and
 * resolutionFps sub-bindings plus three image views, and inflates that layout. Both inflate
 * overloads end in ViewDataBinding.inflateInternal, and the one-argument form supplies
 * DataBindingUtil's default component.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

@SuppressWarnings("unchecked")
public abstract class FragmentTopLiveBinding extends ViewDataBinding {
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
   * Stores each passed view or sub-binding in a final field. FragmentTopLiveBindingImpl supplies
   * them from its mapped view array, together with a local field count of 2.
   */
  public FragmentTopLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BitrateBinding bitrate, ResolutionFpsBinding resolutionFps,
      AppCompatImageView aiModeView, ImageView backView, ImageView moreSettingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bitrate = bitrate;
    this.resolutionFps = resolutionFps;
    this.aiModeView = aiModeView;
    this.backView = backView;
    this.moreSettingView = moreSettingView;
  }

  @NonNull
  public static FragmentTopLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToParent is false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentTopLiveBinding>inflateInternal(inflater, R.layout.fragment_top_live, null, false, component);
  }
}
