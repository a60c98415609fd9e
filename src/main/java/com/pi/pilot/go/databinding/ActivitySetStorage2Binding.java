/*
 * Declares the two included LayoutStorageBinding blocks and the top layout of the
 * activity_set_storage2 layout, and inflates it with no parent and without attaching. No view
 * model is declared at this level, so the two storage blocks are reached only through their own
 * binding objects.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public abstract class ActivitySetStorage2Binding extends ViewDataBinding {
  /**
   * Each included layout keeps its own binding, so its views are reached through it rather than
   * through fields here.
   */
  public final LayoutStorageBinding layoutStorageFirst;

  public final LayoutStorageBinding layoutStorageSecond;

  public final View topLayout;

  public ActivitySetStorage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutStorageBinding layoutStorageFirst, LayoutStorageBinding layoutStorageSecond,
      View topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutStorageFirst = layoutStorageFirst;
    this.layoutStorageSecond = layoutStorageSecond;
    this.topLayout = topLayout;
  }

  public static ActivitySetStorage2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetStorage2Binding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivitySetStorage2Binding>inflateInternal(inflater, R.layout.activity_set_storage2, null, false, component);
  }
}
