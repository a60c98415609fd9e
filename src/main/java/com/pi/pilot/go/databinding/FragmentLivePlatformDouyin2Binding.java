/*
 * Abstract binding for a platform settings layout. It holds an account button, an open-platform
 * button, a logout button, the container layout, the platform icon and the name text, all handed
 * in by a subclass constructor, plus the viewModel variable.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.live2.douYin.SetPlatformDouYinViewModel;

public abstract class FragmentLivePlatformDouyin2Binding extends ViewDataBinding {

    public final AppCompatButton accountButton;

    public final Button openPlatformButton;

    public final ConstraintLayout layout;

    public final AppCompatImageView platformIcon;

    public final Button logoutButton;

    public final TextView platformName;

    /**
     * The subclass fills this through setViewModel, and the layout's expressions read it.
     */
    public SetPlatformDouYinViewModel viewModel;

    public FragmentLivePlatformDouyin2Binding(Object p, View root, int j, AppCompatButton accountButton, Button openPlatformButton, ConstraintLayout layout, AppCompatImageView platformIcon, Button logoutButton, TextView platformName) {
        super(p, root, j);
        this.accountButton = accountButton;
        this.openPlatformButton = openPlatformButton;
        this.layout = layout;
        this.platformIcon = platformIcon;
        this.logoutButton = logoutButton;
        this.platformName = platformName;
    }
    /**
     * Implementations store the value in viewModel and schedule a rebind so the views reflect it.
     */
    public abstract void setViewModel(SetPlatformDouYinViewModel viewModel);
}
