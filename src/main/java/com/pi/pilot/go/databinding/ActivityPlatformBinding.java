/*
 * Abstract binding for the platform layout, holding a frame container and a top layout, with
 * static factories that inflate R.layout.activity_platform. The one-argument inflate fills in the
 * default binding component from DataBindingUtil and forwards to the second form. That form passes
 * a null parent with attachToParent false, so the root comes back detached for the caller to
 * place.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.live2.self.SetPlatformSelfViewModel;

public abstract class ActivityPlatformBinding extends ViewDataBinding {

    public SetPlatformSelfViewModel mViewModel;

    public final FrameLayout container;

    public final View topLayout;

    public ActivityPlatformBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout container, View topLayout) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.topLayout = topLayout;
    }
    public static ActivityPlatformBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component, which is passed through to inflateInternal.
     */
    @Deprecated
    public static ActivityPlatformBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_platform, null, false, component);
    }
}
