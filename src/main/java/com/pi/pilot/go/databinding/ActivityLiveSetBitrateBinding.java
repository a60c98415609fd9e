/*
 * Typed holder for the recycler view and the top view of the live set-bitrate layout, with a view
 * model slot that starts null and an abstract setter. Both inflate methods end in inflateInternal
 * for activity_live_set_bitrate with no parent and attach false, so the caller attaches the
 * returned root.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.live.platform.SetBitrateViewModel;

public abstract class ActivityLiveSetBitrateBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public SetBitrateViewModel mViewModel;

    public final View topLayout;

    public ActivityLiveSetBitrateBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, View topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
    }

    public static ActivityLiveSetBitrateBinding inflate(LayoutInflater inflater) {
        // Passes the default binding component and otherwise behaves like the deprecated
        // two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLiveSetBitrateBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityLiveSetBitrateBinding)inflateInternal(inflater, R.layout.activity_live_set_bitrate, null, false, component);
    }

    public abstract void setViewModel(SetBitrateViewModel viewModel);
}
