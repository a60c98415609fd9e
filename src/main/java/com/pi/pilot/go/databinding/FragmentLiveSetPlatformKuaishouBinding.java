/*
 * Abstract binding for a layout bound to a SetPlatformKwaiViewModel. The constructor receives ten
 * already-mapped views and stores them in public final fields so callers can reach them directly.
 * A concrete subclass supplies setViewModel and the binding logic.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control.live.platform.kuaishou.SetPlatformKwaiViewModel;

public abstract class FragmentLiveSetPlatformKuaishouBinding extends ViewDataBinding {
    public final Button submitButton;
    public final LinearLayout accountInput;
    public final EditText nameInput;
    public final ImageView iconPublish;
    public final ImageView iconPublishType;
    public final ConstraintLayout contentLayout;
    public final LinearLayout accountLayout;
    public final Button loginButton;
    public final TextView titleText;
    public final ImageView iconPrivacy;
    /**
     * Holds the current view model, which setViewModel in the subclass is expected to assign.
     */
    public SetPlatformKwaiViewModel mViewModel;

    public FragmentLiveSetPlatformKuaishouBinding(Object _bindingComponent, View _root, int _localFieldCount
    , Button submitButton
    , LinearLayout accountInput
    , EditText nameInput
    , ImageView iconPublish
    , ImageView iconPublishType
    , ConstraintLayout contentLayout
    , LinearLayout accountLayout
    , Button loginButton
    , TextView titleText
    , ImageView iconPrivacy
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register through updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.accountInput = accountInput;
        this.nameInput = nameInput;
        this.iconPublish = iconPublish;
        this.iconPublishType = iconPublishType;
        this.contentLayout = contentLayout;
        this.accountLayout = accountLayout;
        this.loginButton = loginButton;
        this.titleText = titleText;
        this.iconPrivacy = iconPrivacy;
    }
    public abstract void setViewModel(SetPlatformKwaiViewModel viewModel);
}
