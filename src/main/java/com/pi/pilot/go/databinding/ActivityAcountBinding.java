package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.setting.account.PiAccountViewModel;

/**
 * Holder for the account screen views and the current view model, which may be null.
 */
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
    public PiAccountViewModel viewModel;

    /**
     * Constructor parameters do not follow field order. The implementation passes slots 7, 3, 11,
     * 12, 8, 10, 5, 6, 2 in this order.
     */
    public ActivityAcountBinding(Object obj, View view, int i, RelativeLayout relativeLayout, Button button, ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout2, View view2, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.rootLayout = relativeLayout;
        this.signInButton = button;
        this.avatarView = imageView;
        this.middleLayout = linearLayout;
        this.accountLayout = relativeLayout2;
        this.topLayoutView = view2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.hintText = textView3;
    }

    public abstract void setViewModel(PiAccountViewModel piAccountViewModel);
}
