/*
 * Declares the binding for the camera-control layout. It holds references to the layout's views,
 * the nested binding of an included professional layout, and three view-model fields that concrete
 * subclasses receive through the abstract setters. The constructor only stores what its caller
 * passes. The inflate methods build an instance from activity_control_camera through the
 * data-binding runtime.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pano.UnStitchedSurfaceView;
import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.CameraViewModel;
import com.pi.pilot.go.ui.control.camera.HDRViewModel;
import com.pi.pilot.go.ui.control.camera.ProViewModel;
import com.pi.pilot.go.widget.AutoCancelActivateImageView;
import com.pi.pilot.go.widget.ClockView;
import com.pi.pilot.go.widget.XCRoundImageView;

public abstract class ActivityControlCameraBinding extends ViewDataBinding {

    /**
     * These start as null, and no code shown here assigns them; the abstract setters below are how
     * a concrete binding receives each one.
     */
    public ProViewModel proViewModel;
    public CameraViewModel cameraViewModel;
    public HDRViewModel hdrViewModel;
    public final ClockView clockView;
    public final RecyclerView recyclerView;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final XCRoundImageView roundImageView;
    public final AutoCancelActivateImageView activateImageView;
    public final ImageView imageView5;
    public final View view1;
    public final View view2;
    public final RelativeLayout layout1;
    public final UnStitchedSurfaceView surfaceView;
    public final RelativeLayout layout2;
    public final LinearLayout layout3;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final ConstraintLayout constraintLayout1;
    public final ConstraintLayout constraintLayout2;
    /**
     * Nested binding for the included professional layout, so that layout's views and variables
     * are reached through this binding.
     */
    public final LayoutProfessionalBinding professionalBinding;

    /**
     * Views arrive in the order the concrete binding passes them. _localFieldCount is the number
     * of observables the subclass will register, handed on to ViewDataBinding.
     */
    public ActivityControlCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClockView clockView, RecyclerView recyclerView, ImageView imageView1, ImageView imageView2
        , ImageView imageView3, ImageView imageView4, XCRoundImageView roundImageView, AutoCancelActivateImageView
        activateImageView, ImageView imageView5, View view1, View view2, RelativeLayout layout1, UnStitchedSurfaceView
        surfaceView, RelativeLayout layout2, LinearLayout layout3, TextView textView1, TextView textView2, TextView
        textView3, TextView textView4, TextView textView5, ConstraintLayout constraintLayout1, ConstraintLayout
        constraintLayout2, LayoutProfessionalBinding _layoutProfessional) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clockView = clockView;
        this.recyclerView = recyclerView;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.roundImageView = roundImageView;
        this.activateImageView = activateImageView;
        this.imageView5 = imageView5;
        this.view1 = view1;
        this.view2 = view2;
        this.layout1 = layout1;
        this.surfaceView = surfaceView;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.professionalBinding = _layoutProfessional;
    }
    /**
     * One setter per view-model field above; how a change is then observed and redrawn is up to
     * the concrete binding.
     */
    public abstract void setHdrViewModel(HDRViewModel hdrViewModel);
    public abstract void setCameraViewModel(CameraViewModel cameraViewModel);
    public abstract void setProViewModel(ProViewModel proViewModel);

    /**
     * Uses the DataBindingComponent installed on DataBindingUtil, which is null when none was set.
     */
    public static ActivityControlCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityControlCameraBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToParent false, the root is inflated detached. The caller
        // must still add it to a view tree, for example with setContentView(binding.getRoot()).
        return (ActivityControlCameraBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_control_camera, null, false, component);
    }
}
