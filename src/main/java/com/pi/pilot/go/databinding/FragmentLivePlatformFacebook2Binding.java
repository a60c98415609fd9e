/*
 * Declares the view fields and view-model slot that a Facebook live-platform layout binding
 * exposes, leaving setViewModel to a subclass that also computes and applies the bound values. The
 * constructor only stores the views it is handed, so which view lands in which field depends
 * entirely on the order in which the subclass passes them.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.live2.facebook.SetPlatformFacebookViewModel;

public abstract class FragmentLivePlatformFacebook2Binding extends ViewDataBinding {

  /**
   * Assigned by the subclass's setViewModel and null until then; the subclass reads it through
   * null checks before any call.
   */
  public SetPlatformFacebookViewModel mViewModel;

  public final Button loginButton;

  public final ConstraintLayout loggedInLayout;

  public final EditText accountInput;

  public final ImageView privacyArrow;

  /**
   * Holds a binding for an included layout rather than a view, so that layout has its own pending
   * bindings and must be driven by the outer binding.
   */
  public final LayoutNoLoginLivePlatformExternalBinding noLoginLayout;

  public final ScrollView loggedInScroll;

  public final TextView accountText;

  public final TextView platformNameText;

  public final TextView privacyText;

  public final TextView titleText;

  public final RelativeLayout confirmLayout;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   */
  public FragmentLivePlatformFacebook2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button loginButton, ConstraintLayout loggedInLayout,
      EditText accountInput, ImageView privacyArrow, LayoutNoLoginLivePlatformExternalBinding noLoginLayout,
      ScrollView loggedInScroll, TextView accountText, TextView platformNameText,
      TextView privacyText, TextView titleText, RelativeLayout confirmLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.loggedInLayout = loggedInLayout;
    this.accountInput = accountInput;
    this.privacyArrow = privacyArrow;
    this.noLoginLayout = noLoginLayout;
    this.loggedInScroll = loggedInScroll;
    this.accountText = accountText;
    this.platformNameText = platformNameText;
    this.privacyText = privacyText;
    this.titleText = titleText;
    this.confirmLayout = confirmLayout;
  }

  public abstract void setViewModel(SetPlatformFacebookViewModel viewModel);
}
