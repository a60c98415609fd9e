/*
 * Declares the abstract binding for a live-platform screen in the live package. It holds a start
 * button, a text field, two arrow images, an included layout's binding, a scroll view, five text
 * views and a root layout, and leaves setViewModel to a concrete subclass. The constructor passes
 * the binding component, root and local field count to ViewDataBinding and keeps each view in the
 * field named after its parameter.
 */
package com.pi.pilot.go.databinding;

public abstract class FragmentLivePlatformYoutubeBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Starts null; nothing in this class assigns it.
     */
    public com.pi.pilot.go.ui.control2.live.youtube.SetPlatformYouTubeViewModel mViewModel;
    /**
     * Views arrive already resolved in this parameter order, so a subclass must pass objects of
     * these exact types.
     */
    public FragmentLivePlatformYoutubeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button startButton
        , android.widget.EditText urlEditText
        , android.widget.ImageView firstArrow
        , android.widget.ImageView secondArrow
        , com.pi.pilot.go.databinding.LayoutNoLoginLivePlatformExternalBinding externalLoginBinding
        , android.widget.ScrollView scrollView
        , android.widget.TextView nameText
        , android.widget.TextView protocolText
        , android.widget.TextView definitionText
        , android.widget.TextView titleText
        , android.widget.TextView accountText
        , android.widget.LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.urlEditText = urlEditText;
        this.firstArrow = firstArrow;
        this.secondArrow = secondArrow;
        this.externalLoginBinding = externalLoginBinding;
        this.scrollView = scrollView;
        this.nameText = nameText;
        this.protocolText = protocolText;
        this.definitionText = definitionText;
        this.titleText = titleText;
        this.accountText = accountText;
        this.rootLayout = rootLayout;
    }
    /**
     * Implementations receive the model to bind.
     */
    public abstract void setViewModel(com.pi.pilot.go.ui.control2.live.youtube.SetPlatformYouTubeViewModel viewModel);
    public final android.widget.Button startButton;
    public final android.widget.EditText urlEditText;
    public final android.widget.ImageView firstArrow;
    public final android.widget.ImageView secondArrow;
    /**
     * The included layout is held as its own binding, not as a view.
     */
    public final com.pi.pilot.go.databinding.LayoutNoLoginLivePlatformExternalBinding externalLoginBinding;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView nameText;
    public final android.widget.TextView protocolText;
    public final android.widget.TextView definitionText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView accountText;
    public final android.widget.LinearLayout rootLayout;
}
