/*
 * Declares the view references and the view model slot for the storage part selection screen and
 * leaves setViewModel to a concrete binding. The constructor stores the icon and overlay views
 * after the base class takes the local field count. The inflate methods build the binding from
 * activity_set_storage_part without a parent or attaching, and the shorter one supplies the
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
import com.pi.pilot.go.ui.control.camera.setting.SetStoragePartViewModel;

public abstract class ActivitySetStoragePartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View overlayView;

  /**
   * Read by the concrete binding when it rebinds and when it handles clicks.
   */
  public SetStoragePartViewModel mViewModel;

  public ActivitySetStoragePartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.overlayView = overlayView;
  }

  public abstract void setViewModel(@Nullable SetStoragePartViewModel viewModel);

  @NonNull
  public static ActivitySetStoragePartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetStoragePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_storage_part, null, false, component);
  }
}
