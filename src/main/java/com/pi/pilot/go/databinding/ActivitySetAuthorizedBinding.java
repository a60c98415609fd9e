/*
 * Declares the abstract binding for the activity_set_authorized layout, which holds the bound view
 * model and two views handed in by a concrete subclass. Its static inflate methods build that
 * subclass through ViewDataBinding.inflateInternal without attaching it to a parent.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.live.platform.rtmp.SetAuthorizedViewModel;

public abstract class ActivitySetAuthorizedBinding extends ViewDataBinding {

    public SetAuthorizedViewModel viewModel;
    public final EditText editText;
    public final View innerView;

    public ActivitySetAuthorizedBinding(Object _bindingComponent, View root, int localFieldCount, EditText editText, View innerView) {
        super(_bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.innerView = innerView;
    }

    public abstract void setViewModel(SetAuthorizedViewModel viewModel);

    public static ActivitySetAuthorizedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetAuthorizedBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent with attachToRoot false, so the caller must add the returned root
        // view itself.
        return (ActivitySetAuthorizedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_authorized, null, false, component);
    }

}
