/*
 * Declares the abstract binding for a live-platform screen: it holds the bound views and the view
 * model reference, and leaves setViewModel to a concrete subclass. The constructor passes the
 * binding component, root and local field count to ViewDataBinding and then only stores each view
 * it is given in the field named after its parameter.
 */
package com.pi.pilot.go.databinding;

public abstract class FragmentLivePlatformYoutube2Binding extends androidx.databinding.ViewDataBinding {

    /**
     * Current view model. The concrete subclass assigns it in setViewModel and reads it when
     * binding and on clicks.
     */
    public com.pi.pilot.go.ui.control2.live2.youtube.SetPlatformYouTubeViewModel mViewModel;
    /**
     * _localFieldCount sets how many observable sources a subclass may register; the concrete
     * subclass passes 4.
     */
    public FragmentLivePlatformYoutube2Binding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button startButton
        , android.widget.EditText urlEditText
        , android.widget.ImageView privacyArrow
        , com.pi.pilot.go.databinding.LayoutNoLoginLivePlatformExternalBinding externalLoginBinding
        , android.widget.ScrollView loggedInScrollView
        , android.widget.TextView accountText
        , android.widget.TextView platformNameText
        , android.widget.TextView privacyText
        , android.widget.TextView titleText
        , android.widget.RelativeLayout platformLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startButton = startButton;
        this.urlEditText = urlEditText;
        this.privacyArrow = privacyArrow;
        this.externalLoginBinding = externalLoginBinding;
        this.loggedInScrollView = loggedInScrollView;
        this.accountText = accountText;
        this.platformNameText = platformNameText;
        this.privacyText = privacyText;
        this.titleText = titleText;
        this.platformLayout = platformLayout;
    }
    /**
     * 72 is the variable id a subclass maps to this setter.
     */
    public abstract void setViewModel(com.pi.pilot.go.ui.control2.live2.youtube.SetPlatformYouTubeViewModel viewModel);
    public final android.widget.Button startButton;
    public final android.widget.EditText urlEditText;
    public final android.widget.ImageView privacyArrow;
    /**
     * Binding of an included layout, held as a child binding rather than as a view.
     */
    public final com.pi.pilot.go.databinding.LayoutNoLoginLivePlatformExternalBinding externalLoginBinding;
    public final android.widget.ScrollView loggedInScrollView;
    public final android.widget.TextView accountText;
    public final android.widget.TextView platformNameText;
    public final android.widget.TextView privacyText;
    public final android.widget.TextView titleText;
    public final android.widget.RelativeLayout platformLayout;
}
