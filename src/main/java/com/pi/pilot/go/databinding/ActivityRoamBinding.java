/*
 * Declares the typed view references and the model slot for the roam screen layout, plus inflate
 * helpers that produce the concrete binding. The constructor only stores the views that the
 * subclass pulls out of the inflated tree. setModel is left to the subclass, which decides how the
 * model drives these views, including the three included sub-layout bindings.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pano.UnStitchedSurfaceView;
import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.roam.viewmodel.RoamModel;

public abstract class ActivityRoamBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView ivBackground;
    public final AppCompatImageView ivMap;
    public final LayoutRoamBottomSettingBinding layoutBottomSetting;
    public final TourTrackMapBinding tourTrackMap;
    public final LayoutRoamTopSettingBinding layoutTopSetting;
    public final Guideline guidelineFirst;
    public final Guideline guidelineSecond;
    public final UnStitchedSurfaceView surfaceView;
    public final ConstraintLayout tourLayout;
    public final AppCompatTextView tvTourTip;
    /**
     * Holds the last model passed to setModel; the subclass reads it during each binding pass.
     */
    public RoamModel mModel;

    public ActivityRoamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView ivBackground
        , AppCompatImageView ivMap
        , LayoutRoamBottomSettingBinding layoutBottomSetting
        , TourTrackMapBinding tourTrackMap
        , LayoutRoamTopSettingBinding layoutTopSetting
        , Guideline guidelineFirst
        , Guideline guidelineSecond
        , UnStitchedSurfaceView surfaceView
        , ConstraintLayout tourLayout
        , AppCompatTextView tvTourTip
    ) {
        // _localFieldCount sizes the observer slots the base class keeps for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivBackground = ivBackground;
        this.ivMap = ivMap;
        this.layoutBottomSetting = layoutBottomSetting;
        this.tourTrackMap = tourTrackMap;
        this.layoutTopSetting = layoutTopSetting;
        this.guidelineFirst = guidelineFirst;
        this.guidelineSecond = guidelineSecond;
        this.surfaceView = surfaceView;
        this.tourLayout = tourLayout;
        this.tvTourTip = tvTourTip;
    }
    public abstract void setModel(RoamModel model);

    public static ActivityRoamBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component; no parent is passed and nothing is attached, so the
        // caller must add the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRoamBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The cast holds because inflating this layout through the data binding library yields its
        // matching binding class.
        return (ActivityRoamBinding) inflateInternal(inflater, R.layout.activity_roam, null, false, bindingComponent);
    }
}
