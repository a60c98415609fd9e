/*
 * Holds the view references and the two view-model slots for the live control screen. A subclass
 * supplies the setters, and the constructor only stores the views it is given after the base
 * ViewDataBinding constructor has run.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.pi.pano.UnStitchedSurfaceView;
import com.pi.pilot.go.ui.control.camera.ProViewModel;
import com.pi.pilot.go.ui.control.live.LiveViewModel;
import com.pi.pilot.go.widget.AutoCancelActivateImageView;

public abstract class ActivityControlLiveBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final LinearLayout bottomLayout;
    public final ImageView liveIcon;
    /**
     * Not final, unlike the views: the subclass setter writes it after moving its change listener
     * to the new model, so it may be null until a model is set.
     */
    public LiveViewModel liveViewModel;
    public final AutoCancelActivateImageView proButton;
    /**
     * Also not final; the subclass setter replaces it and marks the pro-panel bits dirty.
     */
    public ProViewModel proViewModel;
    public final RelativeLayout piTopLayout;
    public final RelativeLayout rootLayout;
    public final UnStitchedSurfaceView surfaceView;
    public final RelativeLayout topLayout;

    public abstract void setLiveViewModel(LiveViewModel liveViewModel);

    public abstract void setProViewModel(ProViewModel proViewModel);

    /**
     * The view arguments come in a different order from the field declarations (back, live icon,
     * pro button, pi top, bottom, root, surface, top), so callers must pass them in exactly this
     * order.
     */
    public ActivityControlLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, ImageView liveIcon, AutoCancelActivateImageView proButton, RelativeLayout piTopLayout, LinearLayout bottomLayout, RelativeLayout rootLayout, UnStitchedSurfaceView surfaceView, RelativeLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.liveIcon = liveIcon;
        this.proButton = proButton;
        this.piTopLayout = piTopLayout;
        this.bottomLayout = bottomLayout;
        this.rootLayout = rootLayout;
        this.surfaceView = surfaceView;
        this.topLayout = topLayout;
    }
}
