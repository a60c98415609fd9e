/*
 * Abstract binding for the image group detail fragment layout, holding the close icon and eight
 * text views as public final fields, among them the group path, count and total size. A subclass
 * supplies the views from its mapped slots. Callers obtain an instance through the static inflate
 * methods, which inflate that layout without attaching it to a parent.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public abstract class FragmentDetailImageGroupBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final TextView tvCamera;
    public final TextView tvCount;
    public final TextView tvGroupPath;
    public final TextView tvName;
    public final TextView tvResolution;
    public final TextView tvSize;
    public final TextView tvTime;
    public final TextView tvTotalSize;
    public FragmentDetailImageGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose, TextView tvCamera, TextView tvCount, TextView tvGroupPath
        , TextView tvName, TextView tvResolution, TextView tvSize, TextView tvTime
        , TextView tvTotalSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvCamera = tvCamera;
        this.tvCount = tvCount;
        this.tvGroupPath = tvGroupPath;
        this.tvName = tvName;
        this.tvResolution = tvResolution;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
        this.tvTotalSize = tvTotalSize;
    }

    public static FragmentDetailImageGroupBinding inflate(LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDetailImageGroupBinding inflate(LayoutInflater inflater,
            Object component) {
        // The caller is responsible for attaching the returned root, since no parent is given.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_image_group, null, false, component);
    }

}
