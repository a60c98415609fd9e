/*
 * Holds typed references to the views of the gallery list layout, the binding of its included top
 * bar, and a view model slot that can be changed. The subclass constructor receives every view
 * already found and stores each one in a final field, so callers read views here instead of
 * calling findViewById. Both inflate methods end in inflateInternal with the activity_list_gallery
 * layout, no parent and attach false, so the caller must attach the returned root itself.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.gallery.GalleryListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityListGalleryBinding extends ViewDataBinding {
    public final Group deleteGroup;

    public final ConstraintLayout rootLayout;

    public final FrameLayout backgroundLayout;

    public final ImageView emptyImage;

    /**
     * Not final and starts null. The subclass setter writes it, and nothing in this class reads
     * it.
     */
    public GalleryListViewModel mViewModel;

    /**
     * This is the binding of the included top layout, not a plain view. The subclass registers it
     * as a contained binding so that it rebinds together with this one.
     */
    public final LayoutGalleryListTopNormalBinding topLayoutBinding;

    public final MotionLayout typesLayout;

    public final SmartRefreshLayout refreshLayout;

    public final RelativeLayout emptyLayout;

    public final RecyclerView listView;

    public final AppCompatTextView deleteText;

    public final AppCompatTextView downloadText;

    public final AppCompatTextView numText;

    public ActivityListGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, Group deleteGroup, ConstraintLayout rootLayout, FrameLayout backgroundLayout, ImageView emptyImage, LayoutGalleryListTopNormalBinding topLayoutBinding, MotionLayout typesLayout, SmartRefreshLayout refreshLayout, RelativeLayout emptyLayout, RecyclerView listView, AppCompatTextView deleteText, AppCompatTextView downloadText, AppCompatTextView numText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteGroup = deleteGroup;
        this.rootLayout = rootLayout;
        this.backgroundLayout = backgroundLayout;
        this.emptyImage = emptyImage;
        this.topLayoutBinding = topLayoutBinding;
        this.typesLayout = typesLayout;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        this.deleteText = deleteText;
        this.downloadText = downloadText;
        this.numText = numText;
    }

    public static ActivityListGalleryBinding inflate(LayoutInflater inflater) {
        // Passes the process-wide default binding component, so callers do not have to supply one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityListGalleryBinding inflate(LayoutInflater inflater, Object component) {
        // Because the parent is null and attach is false, the root is not added to any view group
        // here, and no parent layout params apply to it until the caller attaches it.
        return (ActivityListGalleryBinding) inflateInternal(inflater, R.layout.activity_list_gallery, null, false, component);
    }
}
