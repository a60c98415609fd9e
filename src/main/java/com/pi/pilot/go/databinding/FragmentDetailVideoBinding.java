/*
 * Abstract binding for the video detail fragment layout, exposing the close icon and nine text
 * views, including encode, rate and type, as public final fields. Its constructor only stores the
 * views a subclass casts from mapped slots. The static inflate methods load the layout with no
 * parent and no attach, and return the binding built for it.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public abstract class FragmentDetailVideoBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final TextView tvCamera;
    public final TextView tvEncode;
    public final TextView tvName;
    public final TextView tvPath;
    public final TextView tvRate;
    public final TextView tvResolution;
    public final TextView tvSize;
    public final TextView tvTime;
    public final TextView tvType;
    public FragmentDetailVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose, TextView tvCamera, TextView tvEncode, TextView tvName
        , TextView tvPath, TextView tvRate, TextView tvResolution, TextView tvSize
        , TextView tvTime, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvCamera = tvCamera;
        this.tvEncode = tvEncode;
        this.tvName = tvName;
        this.tvPath = tvPath;
        this.tvRate = tvRate;
        this.tvResolution = tvResolution;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
        this.tvType = tvType;
    }

    public static FragmentDetailVideoBinding inflate(LayoutInflater inflater) {
        // The one-argument form supplies DataBindingUtil's default component, which is null when
        // none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDetailVideoBinding inflate(LayoutInflater inflater,
            Object component) {
        // Because no parent is passed, the caller must add the returned root to its container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_video, null, false, component);
    }

}
