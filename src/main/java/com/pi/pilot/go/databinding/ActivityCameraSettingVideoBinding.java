/*
 * Declares the abstract binding for the video camera settings layout. It holds the arrow image
 * views, a value label and a root view, all passed in by the concrete binding, keeps the bindable
 * viewModel, and inflates the layout through DataBindingUtil. Subclasses supply setViewModel and
 * the view refresh logic.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.setting.VideoSettingViewModel;

public abstract class ActivityCameraSettingVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowAudio;
    @NonNull
    public final ImageView arrowBitrate;
    @NonNull
    public final ImageView arrowDelay;
    @NonNull
    public final ImageView arrowFrameRate;
    @NonNull
    public final ImageView arrowResolution;
    @NonNull
    public final ImageView arrowStorage;
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView valueLabel;
    @Bindable
    public VideoSettingViewModel viewModel;

    /**
     * Takes views already found by the concrete binding; localFieldCount sizes the slots available
     * for observable registrations.
     */
    public ActivityCameraSettingVideoBinding(Object bindingComponent, View root, int localFieldCount, View anchorNavigationBar, ImageView arrowResolution, ImageView arrowFrameRate, ImageView arrowBitrate, ImageView arrowAudio, ImageView arrowStorage, ImageView arrowDelay, TextView valueLabel) {
        super(bindingComponent, root, localFieldCount);
        // rootView holds the view passed in as anchorNavigationBar.
        this.rootView = anchorNavigationBar;
        this.arrowResolution = arrowResolution;
        this.arrowFrameRate = arrowFrameRate;
        this.arrowBitrate = arrowBitrate;
        this.arrowAudio = arrowAudio;
        this.arrowStorage = arrowStorage;
        this.arrowDelay = arrowDelay;
        this.valueLabel = valueLabel;
    }

    @NonNull
    public static ActivityCameraSettingVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component taken from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraSettingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object localComponent) {
        // Inflates with no parent and without attaching, so the caller must add the binding's root
        // view to a hierarchy itself.
        return (ActivityCameraSettingVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_setting_video, null, false, localComponent);
    }

    /**
     * Each concrete binding decides how a new model is stored and observed.
     */
    public abstract void setViewModel(@Nullable VideoSettingViewModel viewModel);
}
