/*
 * Declares the typed view references for the second Kuaishou live-platform screen, which a
 * subclass fills from the inflated layout slots and keeps up to date. The constructor only stores
 * the views it is handed and forwards the binding component, the root and the observed-field count
 * to ViewDataBinding. mViewModel holds the current SetPlatformKwaiViewModel. setViewModel is
 * abstract so that the subclass can register observers and schedule a rebind whenever the view
 * model changes.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.live2.kuaishou.SetPlatformKwaiViewModel;

public abstract class FragmentLivePlatformKuaishou2Binding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton confimStreamButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAccountTitle;
    @NonNull
    public final LinearLayout contentLl;
    @NonNull
    public final EditText inputText;
    @NonNull
    public final ImageView ivAvatarContainer;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final AppCompatImageView ivNoLoginIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout logoutPromptLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitle;
    /**
     * Read by the subclass's click dispatch and text watcher; while it is null, both do nothing.
     */
    public SetPlatformKwaiViewModel mViewModel;

    public FragmentLivePlatformKuaishou2Binding(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton confimStreamButton
        , Button cancelButton
        , androidx.constraintlayout.widget.ConstraintLayout clAccountTitle
        , LinearLayout contentLl
        , EditText inputText
        , ImageView ivAvatarContainer
        , ImageView ivCover
        , AppCompatImageView ivNoLoginIcon
        , androidx.constraintlayout.widget.ConstraintLayout logoutPromptLayout
        , Button submitButton
        , TextView tvName
        , TextView tvTitle
    ) {
        // localFieldCount sizes the observer slots the parent keeps for updateRegistration; the
        // subclass in this package passes 6.
        super(bindingComponent, root, localFieldCount);
        this.confimStreamButton = confimStreamButton;
        this.cancelButton = cancelButton;
        this.clAccountTitle = clAccountTitle;
        this.contentLl = contentLl;
        this.inputText = inputText;
        this.ivAvatarContainer = ivAvatarContainer;
        this.ivCover = ivCover;
        this.ivNoLoginIcon = ivNoLoginIcon;
        this.logoutPromptLayout = logoutPromptLayout;
        this.submitButton = submitButton;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    /**
     * The implementing class must store the value in mViewModel, because both executeBindings and
     * the click callbacks read that field.
     */
    public abstract void setViewModel(@Nullable SetPlatformKwaiViewModel viewModel);
}
