/*
 * Exposes typed handles for the fragment_top_plane_video layout, namely the included fov and
 * resolutionFps sub-bindings plus backView and moreSettingView. It inflates that layout through
 * inflateWithComponent and ViewDataBinding.inflateInternal, defaulting to DataBindingUtil's
 * default component.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

@SuppressWarnings("unchecked")
public abstract class FragmentTopPlaneVideoBinding extends ViewDataBinding {
  @NonNull
  public final FovBinding fov;

  @NonNull
  public final ResolutionFpsBinding resolutionFps;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView moreSettingView;

  /**
   * Takes four handles, which FragmentTopPlaneVideoBindingImpl draws from slots 1 to 4 of a
   * five-slot array, together with a local field count of 2.
   */
  public FragmentTopPlaneVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FovBinding fov, ResolutionFpsBinding resolutionFps, ImageView backView,
      ImageView moreSettingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fov = fov;
    this.resolutionFps = resolutionFps;
    this.backView = backView;
    this.moreSettingView = moreSettingView;
  }

  @NonNull
  public static FragmentTopPlaneVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopPlaneVideoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attachToParent give a detached root.
    return ViewDataBinding.<FragmentTopPlaneVideoBinding>inflateInternal(inflater, R.layout.fragment_top_plane_video, null, false, component);
  }
}
