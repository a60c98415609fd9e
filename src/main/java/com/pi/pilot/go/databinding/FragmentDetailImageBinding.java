/*
 * Abstract binding for the image detail fragment layout, exposing its close icon and six text
 * views as public final fields that a subclass fills from the mapped view slots. The two inflate
 * methods load that layout without a parent, and the one-argument form uses DataBindingUtil's
 * default component.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public abstract class FragmentDetailImageBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final TextView tvCamera;
    public final TextView tvName;
    public final TextView tvPath;
    public final TextView tvResolution;
    public final TextView tvSize;
    public final TextView tvTime;
    public FragmentDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose, TextView tvCamera, TextView tvName, TextView tvPath
        , TextView tvResolution, TextView tvSize, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvCamera = tvCamera;
        this.tvName = tvName;
        this.tvPath = tvPath;
        this.tvResolution = tvResolution;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
    }

    public static FragmentDetailImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDetailImageBinding inflate(LayoutInflater inflater,
            Object component) {
        // The parent is null and attachToParent is false, so no container layout params are
        // applied and the caller attaches the root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_image, null, false, component);
    }

}
