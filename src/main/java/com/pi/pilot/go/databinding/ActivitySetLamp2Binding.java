/*
 * Base binding for the lamp2 layout. It exposes the three switch images for live, photo and video
 * plus the top bar, and inflates R.layout.activity_set_lamp2.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public abstract class ActivitySetLamp2Binding extends ViewDataBinding {
    public final ImageView switchLiveView;
    public final ImageView switchPhotoView;
    public final ImageView switchVideoView;
    public final View topLayoutView;

    public ActivitySetLamp2Binding(Object bindingComponent, View root, int localFieldCount, ImageView switchLiveView, ImageView switchPhotoView, ImageView switchVideoView, View topLayoutView) {
        super(bindingComponent, root, localFieldCount);
        this.switchLiveView = switchLiveView;
        this.switchPhotoView = switchPhotoView;
        this.switchVideoView = switchVideoView;
        this.topLayoutView = topLayoutView;
    }
    /**
     * Inflates with the app-wide default binding component.
     */
    public static ActivitySetLamp2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetLamp2Binding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivitySetLamp2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_lamp2, null, false, bindingComponent);
    }
}
