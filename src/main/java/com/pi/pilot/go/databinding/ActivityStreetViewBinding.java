/*
 * Declares the street view screen's binding: the root layout, the surface view and three child
 * bindings for included layouts, plus the StreetViewModel that a subclass binds through
 * setViewModel. The inflate methods create it from the activity_street_view layout.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pano.UnStitchedSurfaceView;
import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.street.StreetViewModel;

public abstract class ActivityStreetViewBinding extends ViewDataBinding {

    public final UnStitchedSurfaceView surfaceView;
    public final ConstraintLayout rootLayout;
    public final LayoutBottomSettingBinding bottomSettingBinding;
    public final LayoutStreetViewGpsBinding gpsBinding;
    public final LayoutTopSettingStreetBinding topSettingBinding;
    public StreetViewModel viewModel;
    /**
     * Receives the views and child bindings that the subclass constructor has already resolved and
     * stores them in the final fields.
     */
    public ActivityStreetViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , LayoutBottomSettingBinding bottomSettingBinding
            , LayoutStreetViewGpsBinding gpsBinding
            , LayoutTopSettingStreetBinding topSettingBinding
            , UnStitchedSurfaceView surfaceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bottomSettingBinding = bottomSettingBinding;
        this.gpsBinding = gpsBinding;
        this.topSettingBinding = topSettingBinding;
        this.surfaceView = surfaceView;
    }

    public static ActivityStreetViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_street_view with no parent and without attaching it, so the caller places
     * the root view itself; bindingComponent is passed through to inflation.
     */
    @Deprecated
    public static ActivityStreetViewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityStreetViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_street_view, null, false, bindingComponent);
    }

    public abstract void setViewModel(StreetViewModel ViewModel);
}
