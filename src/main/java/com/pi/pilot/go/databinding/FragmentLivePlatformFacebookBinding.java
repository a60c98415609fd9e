/*
 * Declares the views and view-model slot of a Facebook live-platform layout binding that takes its
 * view model from the live package rather than live2. Compared with
 * FragmentLivePlatformFacebook2Binding, it adds left and right icons, a hint text and a bottom
 * layout, and it has no privacy arrow or confirm layout. Views are stored exactly as a subclass
 * passes them, and setViewModel is left to that subclass.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.live.facebook.SetPlatformFacebookViewModel;

public abstract class FragmentLivePlatformFacebookBinding extends ViewDataBinding {

  /**
   * Holds the view model set through setViewModel; it stays null until a subclass assigns it.
   */
  public SetPlatformFacebookViewModel mViewModel;

  public final Button loginButton;

  public final ConstraintLayout loggedInLayout;

  public final EditText accountInput;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  /**
   * Holds the included layout's binding rather than a view, so that layout keeps bindings of its
   * own apart from this one's.
   */
  public final LayoutNoLoginLivePlatformExternalBinding noLoginLayout;

  public final ScrollView loggedInScroll;

  public final TextView platformNameText;

  public final TextView privacyText;

  public final TextView accountText;

  public final TextView titleText;

  public final TextView hintText;

  public final LinearLayout bottomLayout;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register;
   * the view arguments are stored field by field in the order given.
   */
  public FragmentLivePlatformFacebookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button loginButton, ConstraintLayout loggedInLayout,
      EditText accountInput, ImageView leftIcon, ImageView rightIcon,
      LayoutNoLoginLivePlatformExternalBinding noLoginLayout, ScrollView loggedInScroll,
      TextView platformNameText, TextView privacyText, TextView accountText,
      TextView titleText, TextView hintText, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.loggedInLayout = loggedInLayout;
    this.accountInput = accountInput;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.noLoginLayout = noLoginLayout;
    this.loggedInScroll = loggedInScroll;
    this.platformNameText = platformNameText;
    this.privacyText = privacyText;
    this.accountText = accountText;
    this.titleText = titleText;
    this.hintText = hintText;
    this.bottomLayout = bottomLayout;
  }

  /**
   * The implementing subclass stores the view model and schedules a rebind so the views pick up
   * its values.
   */
  public abstract void setViewModel(SetPlatformFacebookViewModel viewModel);
}
