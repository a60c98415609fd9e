/*
 * Declares the close icon and title text of a close-header layout, along with a
 * SelectWifiViewModel field. setViewModel is abstract, left to the subclass that also supplies the
 * two views.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.addManually.SelectWifiViewModel;

public abstract class LayoutSelectLocationSysCloseBinding extends ViewDataBinding {
  public final ImageView ivClose;

  public final TextView tvTitle;

  /**
   * Not set by the constructor, so it stays null until a subclass assigns it.
   */
  public SelectWifiViewModel viewModel;

  public LayoutSelectLocationSysCloseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(SelectWifiViewModel viewModel);
}
