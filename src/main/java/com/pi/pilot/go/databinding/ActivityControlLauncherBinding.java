/*
 * Abstract binding for the activity_control_launcher layout. It holds final references to the
 * toolbar background, the top container and four ConstraintLayout tiles for camera, gallery, live
 * and settings, plus the current LauncherViewModel. The static inflate methods create the concrete
 * subclass through the data binding runtime, and subclasses decide how the view model drives the
 * views.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.LauncherViewModel;

public abstract class ActivityControlLauncherBinding extends ViewDataBinding {

    public final ImageView toolBarBg;

    public final FrameLayout topLayout;

    public final ConstraintLayout cameraLayout;

    public final ConstraintLayout galleryLayout;

    public final ConstraintLayout liveLayout;

    public final ConstraintLayout settingLayout;

    /**
     * Null until setViewModel stores a model.
     */
    public LauncherViewModel mViewModel;

    public ActivityControlLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView toolBarBg, FrameLayout topLayout, ConstraintLayout cameraLayout,
        ConstraintLayout galleryLayout, ConstraintLayout liveLayout,
        ConstraintLayout settingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolBarBg = toolBarBg;
        this.topLayout = topLayout;
        this.cameraLayout = cameraLayout;
        this.galleryLayout = galleryLayout;
        this.liveLayout = liveLayout;
        this.settingLayout = settingLayout;
    }

    public abstract void setViewModel(LauncherViewModel viewModel);

    public static ActivityControlLauncherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityControlLauncherBinding inflate(LayoutInflater inflater, Object component) {
        // Inflated without a parent and not attached, so the caller places the root view. The cast
        // relies on the runtime returning the binding class for this layout.
        return (ActivityControlLauncherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_control_launcher, null, false, component);
    }
}
