/*
 * Declares a binding for the popup_gps layout that has no view fields, only a bindable
 * GpsPopupViewModel, and offers static inflation into a new view tree that is not attached to any
 * parent.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.GpsPopupViewModel;

public abstract class PopupGpsBinding extends ViewDataBinding {
  @Bindable
  public GpsPopupViewModel mViewModel;

  public PopupGpsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GpsPopupViewModel viewModel);

  @NonNull
  public static PopupGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default binding component held by DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToParent is false, so the caller must add the returned root
    // view to a container itself.
    return (PopupGpsBinding)inflateInternal(inflater, R.layout.popup_gps, null, false, component);
  }
}
