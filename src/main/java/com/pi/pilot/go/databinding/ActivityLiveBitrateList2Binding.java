/*
 * Typed holder for the recycler view and the top view of the live bitrate list layout, plus a view
 * model slot that starts null. Both inflate methods end in inflateInternal with the
 * activity_live_bitrate_list2 layout, no parent and attach false, so the caller attaches the
 * returned root.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.live.platform.BitrateListViewModel;

public abstract class ActivityLiveBitrateList2Binding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public BitrateListViewModel mViewModel;

    public final View topLayout;

    public ActivityLiveBitrateList2Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, View topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
    }

    public static ActivityLiveBitrateList2Binding inflate(LayoutInflater inflater) {
        // Uses the default binding component, so callers need not pass one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLiveBitrateList2Binding inflate(LayoutInflater inflater, Object component) {
        return (ActivityLiveBitrateList2Binding) inflateInternal(inflater, R.layout.activity_live_bitrate_list2, null, false, component);
    }
}
