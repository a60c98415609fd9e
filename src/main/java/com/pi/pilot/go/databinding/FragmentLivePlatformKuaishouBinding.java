/*
 * Declares typed view references for the first Kuaishou live-platform screen. It is bound to the
 * SetPlatformKwaiViewModel from the live.kuaishou package, not the live2 one. The constructor
 * stores each view it is given and forwards the binding component, the root and the observed-field
 * count to ViewDataBinding. Subclasses supply the views and implement setViewModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.live.kuaishou.SetPlatformKwaiViewModel;

public abstract class FragmentLivePlatformKuaishouBinding extends ViewDataBinding {

    @NonNull
    public final Button btStartStream;
    @NonNull
    public final ConstraintLayout clLeft;
    @NonNull
    public final ConstraintLayout clRight;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final ImageView ivAuthorized;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ConstraintLayout kuaishou;
    @NonNull
    public final LinearLayout llAccountInfo;
    @NonNull
    public final Button logoutButton;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final ImageView userIcon;
    /**
     * The view model currently bound; it stays null until a subclass's setViewModel assigns one.
     */
    public SetPlatformKwaiViewModel mViewModel;

    public FragmentLivePlatformKuaishouBinding(Object bindingComponent, View root, int localFieldCount
        , Button btStartStream
        , ConstraintLayout clLeft
        , ConstraintLayout clRight
        , LinearLayout contentLayout
        , EditText etTitle
        , ImageView ivAuthorized
        , ImageView ivCover
        , ConstraintLayout kuaishou
        , LinearLayout llAccountInfo
        , Button logoutButton
        , TextView tvAccount
        , TextView tvSubtitle
        , ImageView userIcon
    ) {
        // localFieldCount sizes the observer slots the parent keeps for updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.btStartStream = btStartStream;
        this.clLeft = clLeft;
        this.clRight = clRight;
        this.contentLayout = contentLayout;
        this.etTitle = etTitle;
        this.ivAuthorized = ivAuthorized;
        this.ivCover = ivCover;
        this.kuaishou = kuaishou;
        this.llAccountInfo = llAccountInfo;
        this.logoutButton = logoutButton;
        this.tvAccount = tvAccount;
        this.tvSubtitle = tvSubtitle;
        this.userIcon = userIcon;
    }

    /**
     * Implementations must store the value in mViewModel, since this class reads no other view
     * model reference.
     */
    public abstract void setViewModel(@Nullable SetPlatformKwaiViewModel viewModel);
}
