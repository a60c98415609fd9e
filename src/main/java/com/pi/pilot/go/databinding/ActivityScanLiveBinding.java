/*
 * Declares the views and the model variable for a live-stream options screen, and offers static
 * inflate helpers that build it from the activity_scan_live layout. The concrete subclass receives
 * the views from the bound slot array and implements setModel.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.lookLive.LiveOptionsViewModel;

public abstract class ActivityScanLiveBinding extends ViewDataBinding {

    public final ImageView ivInput;
    public final ImageView ivScan;
    public final ConstraintLayout scanLayout;
    public final ConstraintLayout inputLayout;
    public final View topLayout;
    public final TextView tvLiveTitle;

    /**
     * Used by the subclass's bindings and click handlers; stays null until setModel stores one.
     */
    public LiveOptionsViewModel mModel;

    public ActivityScanLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivInput, ImageView ivScan, ConstraintLayout scanLayout, ConstraintLayout inputLayout
        , View topLayout, TextView tvLiveTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivInput = ivInput;
        this.ivScan = ivScan;
        this.scanLayout = scanLayout;
        this.inputLayout = inputLayout;
        this.topLayout = topLayout;
        this.tvLiveTitle = tvLiveTitle;
    }

    public abstract void setModel(LiveOptionsViewModel Model);

    public static ActivityScanLiveBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScanLiveBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself. The cast relies on this layout producing this binding type.
        return (ActivityScanLiveBinding)ViewDataBinding.inflateInternal(inflater, com.pi.pi8895.R.layout.activity_scan_live, null, false, component);
    }
}
