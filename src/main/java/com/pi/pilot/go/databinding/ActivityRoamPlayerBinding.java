/*
 * Declares the roam player screen binding as a model slot plus three included sub-layout bindings
 * for the bottom bar, the detail panel and the top bar. A subclass supplies setModel and decides
 * how the model reaches them.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.roam.viewmodel.RoamPlayerModel;

public abstract class ActivityRoamPlayerBinding extends ViewDataBinding {
    /**
     * Holds the last model handed to setModel.
     */
    public RoamPlayerModel mModel;
    public final LayoutRoamPlayerBottomBinding layoutBottom;
    public final LayoutRoamPlayerDetailBinding layoutDetail;
    public final LayoutRoamPlayerTopBinding layoutTop;

    public ActivityRoamPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutRoamPlayerBottomBinding layoutBottom
        , LayoutRoamPlayerDetailBinding layoutDetail
        , LayoutRoamPlayerTopBinding layoutTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottom = layoutBottom;
        this.layoutDetail = layoutDetail;
        this.layoutTop = layoutTop;
    }
    public abstract void setModel(RoamPlayerModel model);

    public static ActivityRoamPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRoamPlayerBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates the roam player layout unattached, so the caller must attach the returned root
        // view.
        return (ActivityRoamPlayerBinding) inflateInternal(inflater, R.layout.activity_roam_player, null, false, bindingComponent);
    }
}
