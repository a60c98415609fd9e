/*
 * Holds the binding for the fragment_top_fisheye layout and exposes a count-down child binding, a
 * resolution and fps child binding and two ImageViews. The constructor stores what the concrete
 * binding resolves. inflate builds the layout with no parent using the default binding component,
 * so the caller attaches the returned root.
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

public abstract class FragmentTopFisheyeBinding extends ViewDataBinding {
  @NonNull
  public final CountDownBinding countDown;

  @NonNull
  public final ResolutionFpsBinding resolutionFps;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView moreSettingView;

  public FragmentTopFisheyeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownBinding countDown, ResolutionFpsBinding resolutionFps, ImageView backImage,
      ImageView moreSettingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDown = countDown;
    this.resolutionFps = resolutionFps;
    this.backImage = backImage;
    this.moreSettingView = moreSettingView;
  }

  @NonNull
  public static FragmentTopFisheyeBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // or null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopFisheyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_top_fisheye, null, false, component);
  }
}
