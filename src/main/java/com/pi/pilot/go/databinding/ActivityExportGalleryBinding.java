/*
 * Declares the typed view references and the bindable export model for the export gallery screen
 * layout. A concrete subclass fills each final field from its constructor arguments and implements
 * setModel. Callers get an instance through inflate, which passes the layout resource to
 * ViewDataBinding.inflateInternal with no parent and without attaching, so the caller must add the
 * returned root to a view hierarchy.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pano.UnStitchedSurfaceView;
import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.gallery.GalleryExportModel;
import com.pi.pilot.go.widget.RoundImageView;

public abstract class ActivityExportGalleryBinding extends ViewDataBinding {

    /**
     * Current model read by the subclass's binding pass. It is public and non-final so setModel
     * can replace it, and it may be null.
     */
    @Bindable
    public GalleryExportModel model;
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView successIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView shareList;

    @NonNull
    public final TextView exportingText;

    @NonNull
    public final TextView progressText;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final TextView successTipsText;

    @NonNull
    public final  TextView systemGalleryText;

    @NonNull
    public final  TextView tipsText;

    @NonNull
    public final ConstraintLayout successLayout;

    @NonNull
    public final ConstraintLayout shareLayout;

    @NonNull
    public final ConstraintLayout sharePanel;

    @NonNull
    public final ConstraintLayout imageContainer;

    @NonNull
    public final UnStitchedSurfaceView surfaceView;

    @NonNull
    public final RoundImageView thumbnailView;
    @NonNull
    public final TextView titleText;

    /**
     * Stores each view it is handed. The argument order differs from the field declaration order,
     * and the last argument, tipText, lands in tipsText, so callers must pass views by position
     * exactly as listed here.
     */
    public ActivityExportGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ConstraintLayout sharePanel,ConstraintLayout imageContainer,
                                           ConstraintLayout successLayout,
                                           ConstraintLayout shareLayout,
                                           ImageView backButton,RoundImageView thumbnailView,
                                           ImageView successIcon,ProgressBar progressBar,
                                           RecyclerView shareList, UnStitchedSurfaceView surfaceView,
                                           TextView titleText, TextView exportingText,
                                           TextView progressText, TextView shareText,
                                           TextView successTipsText, TextView systemGalleryText,
                                           TextView tipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sharePanel = sharePanel;
        this.imageContainer = imageContainer;
        this.successLayout = successLayout;
        this.shareLayout = shareLayout;
        this.backButton = backButton;
        this.thumbnailView = thumbnailView;
        this.successIcon= successIcon;
        this.progressBar = progressBar;
        this.shareList = shareList;
        this.surfaceView = surfaceView;
        this.titleText = titleText;
        this.exportingText = exportingText;
        this.progressText = progressText;
        this.shareText = shareText;
        this.successTipsText = successTipsText;
        this.systemGalleryText = systemGalleryText;
        this.tipsText = tipText;
    }

    /**
     * Implemented by the subclass, which stores the model, registers for its change notifications
     * and schedules a rebind.
     */
    public abstract void setModel(@Nullable GalleryExportModel model);

    @NonNull
    public static ActivityExportGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, then delegates to the two-argument
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityExportGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToParent false inflate the root detached, so no parent layout
        // params are applied to it.
        return ViewDataBinding.<ActivityExportGalleryBinding>inflateInternal(inflater, R.layout.activity_export_gallery, null, false, component);
    }
}
