/*
 * Declares the typed view holder for the activity_set_authorized3 layout, tied to the
 * SetRtmpAuthorizedViewModel from the control2.live2.rtmp package. A subclass supplies the views
 * from its binding slots and implements setViewModel, and the static inflate methods create the
 * binding through DataBindingUtil.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.live2.rtmp.SetRtmpAuthorizedViewModel;

public abstract class ActivitySetAuthorized3Binding extends ViewDataBinding {

    /**
     * Kept so that the subclass's setViewModel and binding code can read the current model.
     */
    public SetRtmpAuthorizedViewModel mViewModel;
    public final Button submitButton;
    public final EditText nameInput;
    public final EditText passwordInput;
    public final ImageView authIcon;
    public final LinearLayout contentLayout;
    public final LinearLayout userInfoLayout;
    public final RelativeLayout authLayout;
    public final View topLayout;

    /**
     * Receives views the subclass has already located; _localFieldCount is how many observables
     * that subclass tracks.
     */
    public ActivitySetAuthorized3Binding(Object _bindingComponent, View _root, int _localFieldCount
            , Button submitButton, EditText nameInput, EditText passwordInput, ImageView authIcon, LinearLayout contentLayout, LinearLayout userInfoLayout, RelativeLayout authLayout
            , View topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
        this.authIcon = authIcon;
        this.contentLayout = contentLayout;
        this.userInfoLayout = userInfoLayout;
        this.authLayout = authLayout;
        this.topLayout = topLayout;
    }

    public static ActivitySetAuthorized3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, so the caller adds getRoot() to its window
     * or container itself.
     */
    @Deprecated
    public static ActivitySetAuthorized3Binding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivitySetAuthorized3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_authorized3, null,
                false, bindingComponent);
    }

    /**
     * Abstract: the concrete binding decides how the model is stored, observed and applied to the
     * views.
     */
    public abstract void setViewModel(SetRtmpAuthorizedViewModel ViewModel);
}
