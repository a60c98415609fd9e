/*
 * Holds the binding for the fragment_top_interval layout and exposes a time-scale child binding
 * and two ImageViews. The constructor stores what the concrete binding resolves. inflate builds
 * the layout with no parent using the default binding component and returns the matching concrete
 * binding, leaving the caller to attach its root.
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

public abstract class FragmentTopIntervalBinding extends ViewDataBinding {
  @NonNull
  public final TimeScaleBinding timeScale;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView moreSettingView;

  public FragmentTopIntervalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TimeScaleBinding timeScale, ImageView backImage, ImageView moreSettingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeScale = timeScale;
    this.backImage = backImage;
    this.moreSettingView = moreSettingView;
  }

  @NonNull
  public static FragmentTopIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root is not added to any container
    // here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_top_interval, null, false, component);
  }
}
