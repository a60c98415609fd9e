/*
 * Declares the abstract binding for the self platform settings screen. It holds the two arrow
 * ImageViews found by id and the SetPlatformSelfViewModel field, and leaves setViewModel to the
 * subclass.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control.live.platform.self.SetPlatformSelfViewModel;

public abstract class FragmentLiveSetPlatformSelfBinding extends ViewDataBinding {
    // Views with id

    public final ImageView mArrow;
    public final ImageView mArrowDefinition;


    // Bind variables

    public SetPlatformSelfViewModel mViewModel;

    public FragmentLiveSetPlatformSelfBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView mArrow
        , ImageView mArrowDefinition
    ) {
        // localFieldCount is how many observable slots the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.mArrow = mArrow;
        this.mArrowDefinition = mArrowDefinition;
    }

    public abstract void setViewModel(SetPlatformSelfViewModel ViewModel);

}
