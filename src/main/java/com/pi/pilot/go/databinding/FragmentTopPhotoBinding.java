/*
 * Exposes typed handles for the fragment_top_photo layout, namely the included countDown and hdr
 * sub-bindings plus backView, hidePersonView and moreSettingView, and inflates it. inflate passes
 * DataBindingUtil's default component to inflateWithComponent, which calls
 * ViewDataBinding.inflateInternal.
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
public abstract class FragmentTopPhotoBinding extends ViewDataBinding {
  @NonNull
  public final CountDownBinding countDown;

  @NonNull
  public final HdrBinding hdr;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView hidePersonView;

  @NonNull
  public final ImageView moreSettingView;

  /**
   * FragmentTopPhotoBindingImpl fills these final fields from slots 1 to 5 of its mapped array and
   * passes a local field count of 2.
   */
  public FragmentTopPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownBinding countDown, HdrBinding hdr, ImageView backView, ImageView hidePersonView,
      ImageView moreSettingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDown = countDown;
    this.hdr = hdr;
    this.backView = backView;
    this.hidePersonView = hidePersonView;
    this.moreSettingView = moreSettingView;
  }

  @NonNull
  public static FragmentTopPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopPhotoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false gives a detached root.
    return ViewDataBinding.<FragmentTopPhotoBinding>inflateInternal(inflater, R.layout.fragment_top_photo, null, false, component);
  }
}
