/*
 * Declares the view fields of the fragment_top_street_photo layout: two included bindings,
 * countDown and hdr, and two image views, all set once in the constructor. The static inflate uses
 * the default binding component, and both inflate paths create the layout with no parent and
 * without attaching it.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public abstract class FragmentTopStreetPhotoBinding extends ViewDataBinding {
  public final CountDownBinding countDown;

  public final HdrBinding hdr;

  public final ImageView ivBack;

  public final ImageView ivHidePerson;

  public FragmentTopStreetPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownBinding countDown, HdrBinding hdr, ImageView ivBack, ImageView ivHidePerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDown = countDown;
    this.hdr = hdr;
    this.ivBack = ivBack;
    this.ivHidePerson = ivHidePerson;
  }

  public static FragmentTopStreetPhotoBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopStreetPhotoBinding inflateWithComponent(
      LayoutInflater inflater, Object component) {
    // Passing null and false means the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentTopStreetPhotoBinding>inflateInternal(inflater, R.layout.fragment_top_street_photo, null, false, component);
  }
}
