/*
 * Holds typed references to the roam list screen's views and a RoamListViewModel slot. The views
 * include the empty-state group, the list, the type selector motion layout, the delete and add
 * controls and two included top bars. The constructor only stores what the subclass extracts from
 * the inflated tree. The inflate methods create the binding for the roam list layout without
 * attaching it to a parent.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.roam.viewmodel.RoamListViewModel;

public abstract class ActivityRoamListBinding extends ViewDataBinding {
    public final ConstraintLayout clDelete;
    public final ConstraintLayout rootLayout;
    public final FrameLayout flTypes;
    public final Group grpEmpty;
    public final AppCompatImageView ivAdd;
    public final ImageView ivDelete;
    public final AppCompatImageView ivEmpty;
    /**
     * Set through the subclass's setModel; nothing in this class reads it.
     */
    public RoamListViewModel mModel;
    /**
     * The two top bars, a normal one and a selecting one, are separate bindings, each with its own
     * pending work.
     */
    public final LayoutRoamListTopNormalBinding layoutTopNormal;
    public final LayoutGalleryListTopSelectingBinding layoutTopSelecting;
    public final MotionLayout mlTypes;
    public final RecyclerView rvList;
    public final AppCompatTextView tvEmpty;

    public ActivityRoamListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clDelete
        , ConstraintLayout rootLayout
        , FrameLayout flTypes
        , Group grpEmpty
        , AppCompatImageView ivAdd
        , ImageView ivDelete
        , AppCompatImageView ivEmpty
        , LayoutRoamListTopNormalBinding layoutTopNormal
        , LayoutGalleryListTopSelectingBinding layoutTopSelecting
        , MotionLayout mlTypes
        , RecyclerView rvList
        , AppCompatTextView tvEmpty
    ) {
        // _localFieldCount sizes the base class's observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.clDelete = clDelete;
        this.rootLayout = rootLayout;
        this.flTypes = flTypes;
        this.grpEmpty = grpEmpty;
        this.ivAdd = ivAdd;
        this.ivDelete = ivDelete;
        this.ivEmpty = ivEmpty;
        this.layoutTopNormal = layoutTopNormal;
        this.layoutTopSelecting = layoutTopSelecting;
        this.mlTypes = mlTypes;
        this.rvList = rvList;
        this.tvEmpty = tvEmpty;
    }

    public static ActivityRoamListBinding inflate(LayoutInflater inflater) {
        // Delegates to the overload below with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRoamListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The layout is inflated with no parent and is not attached, so the caller must place the
        // returned root view.
        return (ActivityRoamListBinding) inflateInternal(inflater, R.layout.activity_roam_list, null, false, bindingComponent);
    }
}
