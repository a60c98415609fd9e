/*
 * Base binding for the hide-person setting layout. It exposes the check image, the top bar and the
 * two arrow images, and holds the SetHidePersonViewModel that the subclass's setViewModel installs
 * and observes.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control.camera.setting.SetHidePersonViewModel;

public abstract class ActivitySetHidePersonBinding extends ViewDataBinding {
    public final ImageView checkImage;
    public final View topLayoutView;
    public final ImageView vArrowDelayTime;
    public final ImageView vArrowResolution;
    public SetHidePersonViewModel viewModel;

    /**
     * Every view passed in has already been looked up by the subclass from its bindings array.
     */
    public ActivitySetHidePersonBinding(Object bindingComponent, View root, int localFieldCount, ImageView checkImage, View topLayoutView, ImageView vArrowDelayTime, ImageView vArrowResolution) {
        super(bindingComponent, root, localFieldCount);
        this.checkImage = checkImage;
        this.topLayoutView = topLayoutView;
        this.vArrowDelayTime = vArrowDelayTime;
        this.vArrowResolution = vArrowResolution;
    }
    public abstract void setViewModel(SetHidePersonViewModel viewModel);
}
