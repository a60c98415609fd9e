/*
 * Declares the live preview screen's binding with its action button, surface view, control and
 * info layouts, and the LivePreviewViewModel that a subclass binds through setViewModel.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.pi.pano.UnStitchedSurfaceView;
import com.pi.pilot.go.ui.lookLive.LivePreviewViewModel;

public abstract class ActivityViewLiveBinding extends ViewDataBinding {

    public final ImageView actionButton;
    public final RelativeLayout controlLayout;
    public final RelativeLayout infoLayout;
    public final UnStitchedSurfaceView surfaceView;
    public LivePreviewViewModel viewModel;
    /**
     * The parameter order differs from the field order: the action button comes first and the info
     * layout last, matching the subclass's argument list.
     */
    public ActivityViewLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView actionButton
            , UnStitchedSurfaceView surfaceView
            , RelativeLayout controlLayout
            , RelativeLayout infoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.surfaceView = surfaceView;
        this.controlLayout = controlLayout;
        this.infoLayout = infoLayout;
    }

    public abstract void setViewModel(LivePreviewViewModel ViewModel);
}
