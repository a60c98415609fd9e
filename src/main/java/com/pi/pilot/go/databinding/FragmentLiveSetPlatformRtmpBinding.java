/*
 * Declares what an RTMP platform layout's binding exposes: two text inputs and a cover image, plus
 * a slot for a SetPlatformRtmpViewModel that subclasses fill through setViewModel.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control.live.platform.rtmp.SetPlatformRtmpViewModel;

public abstract class FragmentLiveSetPlatformRtmpBinding extends ViewDataBinding {
    public final EditText nameEdit;
    public final EditText urlEdit;
    public final ImageView coverImage;
    public SetPlatformRtmpViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observables a subclass may register.
     */
    public FragmentLiveSetPlatformRtmpBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText nameEdit, EditText urlEdit, ImageView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = nameEdit;
        this.urlEdit = urlEdit;
        this.coverImage = coverImage;
    }

    public abstract void setViewModel(SetPlatformRtmpViewModel viewModel);

}
