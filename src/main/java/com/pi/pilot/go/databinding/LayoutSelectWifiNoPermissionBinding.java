/*
 * Declares the base type for a layout with an icon, a text view and a SelectWifiViewModel
 * variable, which a subclass fills in and binds.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.addManually.SelectWifiViewModel;

public abstract class LayoutSelectWifiNoPermissionBinding extends ViewDataBinding {
  public SelectWifiViewModel mViewModel;

  public final ImageView iconNoWifi;

  public final TextView noPermissionText;

  /**
   * The subclass passes in the icon and the text view after looking them up by id in the inflated
   * layout.
   */
  public LayoutSelectWifiNoPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconNoWifi, TextView noPermissionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconNoWifi = iconNoWifi;
    this.noPermissionText = noPermissionText;
  }

  public abstract void setViewModel(SelectWifiViewModel viewModel);
}
