/*
 * Declares the views and the model variable for a format-picker screen: two image views, two
 * selectable rows and a top bar, all filled in by the subclass from the bound view array.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.lookLive.RtmpFormatModel;

public abstract class ActivityRtmpFormatBinding extends ViewDataBinding {

    public final ImageView ivChinese;
    public final ImageView ivEnglish;
    public final RelativeLayout layoutChinese;
    public final RelativeLayout layoutEnglish;
    public final View topLayout;

    /**
     * Read by the subclass both when binding and when a row is clicked.
     */
    public RtmpFormatModel mModel;

    public ActivityRtmpFormatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivChinese, ImageView ivEnglish, RelativeLayout layoutChinese, RelativeLayout layoutEnglish
        , View topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChinese = ivChinese;
        this.ivEnglish = ivEnglish;
        this.layoutChinese = layoutChinese;
        this.layoutEnglish = layoutEnglish;
        this.topLayout = topLayout;
    }

    /**
     * The subclass stores the model, observes it and schedules a rebind.
     */
    public abstract void setModel(RtmpFormatModel Model);
}
