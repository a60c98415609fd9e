/*
 * Abstract binding base that holds six views of an RTMP setup layout, two edit fields plus a logo,
 * a container and two text views, along with a public viewModel field. A subclass passes the views
 * to the constructor and implements setViewModel.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.live2.rtmp.SetPlatformRtmpViewModel;

public abstract class FragmentLivePlatformRtmp2Binding extends ViewDataBinding {

    public final EditText keyEdit;

    public final EditText urlEdit;

    public final ImageView logoView;

    public final RelativeLayout containerLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public com.pi.pilot.go.ui.control2.live2.rtmp.SetPlatformRtmpViewModel viewModel;

    /**
     * headerLayout, headerTitleV and tvSubject are stored as containerLayout, titleView and
     * subtitleView. _localFieldCount is passed unchanged to ViewDataBinding.
     */
    public FragmentLivePlatformRtmp2Binding(Object _bindingComponent, View _root, int _localFieldCount, EditText keyEdit, EditText urlEdit, ImageView logoView, RelativeLayout headerLayout, TextView headerTitleV, TextView tvSubject) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyEdit = keyEdit;
        this.urlEdit = urlEdit;
        this.logoView = logoView;
        this.containerLayout = headerLayout;
        this.titleView = headerTitleV;
        this.subtitleView = tvSubject;
    }

    /**
     * Declared only here; viewModel is not assigned in this class.
     */
    public abstract void setViewModel(SetPlatformRtmpViewModel viewModel);

}
