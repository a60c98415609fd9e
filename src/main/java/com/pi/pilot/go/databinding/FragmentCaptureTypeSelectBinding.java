/*
 * Abstract binding for the capture type select fragment layout, holding its background and mask
 * frame layouts, both arrow images, the MotionLayout root and the capture type RecyclerView as
 * public final fields. Callers go through the static inflate methods. These inflate that layout
 * detached from any parent and return the binding the data-binding runtime creates for it.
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

public abstract class FragmentCaptureTypeSelectBinding extends ViewDataBinding {

    public final FrameLayout flContentBackground;
    public final FrameLayout flContentMask;
    public final ImageView ivArrowLeft;
    public final ImageView ivArrowRight;
    public final MotionLayout rootLayout;
    public final RecyclerView rvCaptureType;
    public FragmentCaptureTypeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContentBackground, FrameLayout flContentMask, ImageView ivArrowLeft
        , ImageView ivArrowRight, MotionLayout rootLayout, RecyclerView rvCaptureType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContentBackground = flContentBackground;
        this.flContentMask = flContentMask;
        this.ivArrowLeft = ivArrowLeft;
        this.ivArrowRight = ivArrowRight;
        this.rootLayout = rootLayout;
        this.rvCaptureType = rvCaptureType;
    }

    public static FragmentCaptureTypeSelectBinding inflate(LayoutInflater inflater) {
        // Falls back to the default component set on DataBindingUtil, which is null if none was
        // set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCaptureTypeSelectBinding inflate(LayoutInflater inflater, Object component) {
        // There is no parent and attachToParent is false, so the caller must add the returned root
        // to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_capture_type_select, null, false, component);
    }

}
