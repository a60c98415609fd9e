/*
 * Typed holder for the views of a live definition settings layout: two images, a recycler view,
 * three row layouts, a top view and the encode text. The subclass constructor passes each view
 * already found, and each one is stored in a final field, so callers reach the views without
 * findViewById. This class declares no view model slot and no inflate helper.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLiveSetDefinition2Binding extends ViewDataBinding {
    public final ImageView arrowImage;

    public final ImageView switchImage;

    public final RecyclerView recyclerView;

    public final RelativeLayout bitrateLayout;

    public final RelativeLayout definitionAutoLayout;

    public final RelativeLayout encodeLayout;

    public final View topLayout;

    public final TextView encodeText;

    public ActivityLiveSetDefinition2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowImage, ImageView switchImage, RecyclerView recyclerView, RelativeLayout bitrateLayout, RelativeLayout definitionAutoLayout, RelativeLayout encodeLayout, View topLayout, TextView encodeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.switchImage = switchImage;
        this.recyclerView = recyclerView;
        this.bitrateLayout = bitrateLayout;
        this.definitionAutoLayout = definitionAutoLayout;
        this.encodeLayout = encodeLayout;
        this.topLayout = topLayout;
        this.encodeText = encodeText;
    }
}
