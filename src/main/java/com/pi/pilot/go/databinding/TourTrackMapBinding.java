/*
 * Holds references to the views of a track map screen so that callers can reach each one by name.
 * The constructor stores whatever views it is given, and the observed-field count passes straight
 * through to ViewDataBinding. Unlike the camera control bindings, it declares no abstract setter
 * for roamModel, so the field is assigned directly and nothing here reacts when it changes.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.roam.viewmodel.RoamModel;
import com.pi.pilot.go.widget.SlamMapView;

/**
 * View holder for the track map layout: a group, two guidelines, the root, the map view and three
 * labels. roamModel is the only field that is not final.
 */
public abstract class TourTrackMapBinding extends ViewDataBinding {
    public final Group group;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final ConstraintLayout rootLayout;
    public final SlamMapView slamMapView;
    public final AppCompatTextView textLabel1;
    public final AppCompatTextView textLabel2;
    public final AppCompatTextView textLabel3;
    public RoamModel roamModel;

    public TourTrackMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Group group, Guideline guidelineStart, Guideline guidelineEnd
        , ConstraintLayout rootLayout
        , SlamMapView slamMapView, AppCompatTextView textLabel1, AppCompatTextView textLabel2
        , AppCompatTextView textLabel3) {
        // The references are kept exactly as passed, so a null view reaches callers as null.
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.rootLayout = rootLayout;
        this.slamMapView = slamMapView;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
    }
}
