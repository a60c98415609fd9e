/*
 * Holds the views of a pro live layout, namely a constraint root, a divider and two frame
 * containers, as final fields that a subclass supplies through the constructor.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLiveProBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout flProDetail;
    @NonNull
    public final FrameLayout flProType;

    public FragmentLiveProBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout constraintRoot, View divider, FrameLayout flProDetail,
                                     FrameLayout flProType) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = constraintRoot;
        this.divider = divider;
        this.flProDetail = flProDetail;
        this.flProType = flProType;
    }
}
