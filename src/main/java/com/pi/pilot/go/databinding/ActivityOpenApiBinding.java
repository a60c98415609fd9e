/*
 * Abstract binding for the open-API layout. It keeps the view model and the button, developer
 * image, top layout and account and email labels that the subclass constructor passes in, and
 * leaves setViewModel for the subclass to implement.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.setting.account.OpenApiViewModel;

public abstract class ActivityOpenApiBinding extends ViewDataBinding {

    /**
     * Assigned by the subclass's setViewModel and read there in executeBindings and
     * onPositionClick.
     */
    public OpenApiViewModel mViewModel;

    public final Button btOpenApiButton;

    public final ImageView ivDeveloper;

    public final View topLayout;

    public final TextView tvAccount;

    public final TextView tvEmail;

    public ActivityOpenApiBinding(Object bindingComponent, View root, int localFieldCount,
            Button btOpenApiButton, ImageView ivDeveloper, View topLayout, TextView tvAccount,
            TextView tvEmail) {
        super(bindingComponent, root, localFieldCount);
        this.btOpenApiButton = btOpenApiButton;
        this.ivDeveloper = ivDeveloper;
        this.topLayout = topLayout;
        this.tvAccount = tvAccount;
        this.tvEmail = tvEmail;
    }
    public abstract void setViewModel(OpenApiViewModel viewModel);
}
