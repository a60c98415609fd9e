/*
 * Declares the view references and model variables for a gallery preview screen: a panorama
 * surface, a seek bar and the play, previous, delete and more buttons. A subclass passes the views
 * in through the constructor and implements the three setters, which store the camera linker and
 * the two view models.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.pi.pano.UnStitchedSurfaceView;
import com.pi.pilot.go.ui.control.gallery.GalleryMoreViewModel;
import com.pi.pilot.go.ui.control.gallery.GalleryPreviewViewModel;
import com.pi.pilot.open.client.PiCameraLinker;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class ActivityControlGalleryPreviewBinding extends ViewDataBinding {
    public final ImageView deleteButton;
    public final ImageView playButton;
    public final ImageView prevButton;
    public final RelativeLayout bottomBar;
    public final RelativeLayout controlsLayout;
    /**
     * These three are left unset by this constructor and are assigned only through the abstract
     * setters.
     */
    public PiCameraLinker mCameraLinker;
    public GalleryPreviewViewModel mPreviewViewModel;
    public GalleryMoreViewModel mMoreViewModel;
    public final RelativeLayout rootLayout;
    public final ImageView moreButton;
    public final UnStitchedSurfaceView panoramaView;
    public final IndicatorSeekBar progressSeekBar;

    public ActivityControlGalleryPreviewBinding(Object bindingComponent, View root, int localFieldCount,
        RelativeLayout rootLayout,
        ImageView deleteButton,
        ImageView playButton,
        ImageView prevButton,
        ImageView moreButton,
        UnStitchedSurfaceView panoramaView,
        IndicatorSeekBar progressSeekBar,
        RelativeLayout bottomBar,
        RelativeLayout controlsLayout) {
        // localFieldCount tells ViewDataBinding how many observable slots to reserve for the
        // subclass's registrations.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.deleteButton = deleteButton;
        this.playButton = playButton;
        this.prevButton = prevButton;
        this.moreButton = moreButton;
        this.panoramaView = panoramaView;
        this.progressSeekBar = progressSeekBar;
        this.bottomBar = bottomBar;
        this.controlsLayout = controlsLayout;
    }

    public abstract void setCameraLinker(PiCameraLinker CameraLinker);

    public abstract void setPreviewViewModel(GalleryPreviewViewModel PreviewViewModel);

    public abstract void setMoreViewModel(GalleryMoreViewModel moreViewModel);
}
