/*
 * Declares the binding for layout_app_info: three views, the PiAppInfo variable, and factory
 * methods that inflate that layout and return its binding.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.open.entity.PiAppInfo;

public abstract class LayoutAppInfoBinding extends ViewDataBinding {

  /**
   * Null until setAppInfo is called on the implementing class.
   */
  public PiAppInfo mAppInfo;

  public abstract void setAppInfo(PiAppInfo appInfo);

  public final ConstraintLayout rootLayout;

  public final ImageView ivAppIcon;

  public final ImageView ivShadow;

  public LayoutAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView ivAppIcon, ImageView ivShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivAppIcon = ivAppIcon;
    this.ivShadow = ivShadow;
  }

  public static LayoutAppInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component.
   */
  @Deprecated
  public static LayoutAppInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // inflateInternal inflates the layout_app_info resource and builds its binding. The result is
    // cast to this type.
    return (LayoutAppInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_app_info, root, attachToRoot, component);
  }
}
