/*
 * Declares the account screen binding: references to its sign-in button, avatar, title, subtitle
 * and hint texts and layouts, plus the view-model field. The constructor only stores the views
 * handed to it. The implementation resolves them from the inflated layout and supplies
 * setViewModel.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.setting.account.PiAccountViewModel;

public abstract class ActivityAcountBinding extends ViewDataBinding {
    public final RelativeLayout accountLayout;
    public final ImageView avatarView;
    public final TextView hintText;
    public final LinearLayout middleLayout;
    public final RelativeLayout rootLayout;
    public final Button signInButton;
    public final TextView subtitleText;
    public final TextView titleText;
    public final View topLayoutView;
    /**
     * Holds the model set through setViewModel; the implementation's click handlers read it and
     * ignore taps while it is null.
     */
    public PiAccountViewModel viewModel;

    public ActivityAcountBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, Button signInButton, ImageView avatarView, LinearLayout middleLayout, RelativeLayout accountLayout, View topLayoutView, TextView titleText, TextView subtitleText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.signInButton = signInButton;
        this.avatarView = avatarView;
        this.middleLayout = middleLayout;
        this.accountLayout = accountLayout;
        this.topLayoutView = topLayoutView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
    }

    public abstract void setViewModel(PiAccountViewModel piAccountViewModel);
}
