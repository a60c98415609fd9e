/*
 * Abstract binding for the camera mode select fragment layout, exposing its two frame layouts,
 * arrow images, MotionLayout root and RecyclerView as public final fields. The static inflate
 * methods inflate that layout with no parent and no attach. They return the binding that the
 * data-binding runtime builds for it, whose constructor fills these fields.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;

public abstract class FragmentCameraModeSelectBinding extends ViewDataBinding {

    public final FrameLayout flContentBackground;
    public final FrameLayout flContentMask;
    public final ImageView ivArrowLeft;
    public final ImageView ivArrowRight;
    public final MotionLayout rootLayout;
    public final RecyclerView rvCameraMode;
    public FragmentCameraModeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContentBackground, FrameLayout flContentMask, ImageView ivArrowLeft
        , ImageView ivArrowRight, MotionLayout rootLayout, RecyclerView rvCameraMode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContentBackground = flContentBackground;
        this.flContentMask = flContentMask;
        this.ivArrowLeft = ivArrowLeft;
        this.ivArrowRight = ivArrowRight;
        this.rootLayout = rootLayout;
        this.rvCameraMode = rvCameraMode;
    }

    public static FragmentCameraModeSelectBinding inflate(LayoutInflater inflater) {
        // Uses the app-wide default component from DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCameraModeSelectBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false means the caller must add the root view to a
        // container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_mode_select, null, false, component);
    }

}
