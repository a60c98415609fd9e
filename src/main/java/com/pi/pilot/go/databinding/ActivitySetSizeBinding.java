/*
 * Declares the list and top layout views of the activity_set_size layout with its SetSizeViewModel
 * slot, and inflates that layout. The plain inflate passes the default binding component to the
 * deprecated overload, which inflates with no parent and without attaching, so the caller adds the
 * root view itself.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.setting.SetSizeViewModel;

public abstract class ActivitySetSizeBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final View topLayout;

  public SetSizeViewModel mViewModel;

  public ActivitySetSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
  }

  /**
   * How a new model is stored, and whether it is observed, is left to the implementing class.
   */
  public abstract void setViewModel(SetSizeViewModel viewModel);

  public static ActivitySetSizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetSizeBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivitySetSizeBinding>inflateInternal(inflater, R.layout.activity_set_size, null, false, component);
  }
}
