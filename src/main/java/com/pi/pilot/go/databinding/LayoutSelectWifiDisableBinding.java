/*
 * Declares the base type for a layout with a no-Wi-Fi icon and a SelectWifiViewModel variable,
 * which a subclass fills in and binds.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.addManually.SelectWifiViewModel;

public abstract class LayoutSelectWifiDisableBinding extends ViewDataBinding {
  public SelectWifiViewModel mViewModel;

  public final ImageView iconNoWifi;

  /**
   * The subclass passes the icon view after it has located it in the inflated layout.
   */
  public LayoutSelectWifiDisableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconNoWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconNoWifi = iconNoWifi;
  }

  public abstract void setViewModel(SelectWifiViewModel viewModel);
}
