/*
 * Holds the three views of the not-logged-in external live-platform layout in final public fields
 * for direct access. The concrete binding passes these views in.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNoLoginLivePlatformExternalBinding extends ViewDataBinding {
  public final AppCompatImageView ivPlatformIcon;

  public final LinearLayout layoutContainer;

  public final TextView tvLiveNotLogin;

  /**
   * layoutContainer is the root view, and the subclass passes zero observable slots.
   */
  public LayoutNoLoginLivePlatformExternalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivPlatformIcon, LinearLayout layoutContainer,
      TextView tvLiveNotLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlatformIcon = ivPlatformIcon;
    this.layoutContainer = layoutContainer;
    this.tvLiveNotLogin = tvLiveNotLogin;
  }
}
