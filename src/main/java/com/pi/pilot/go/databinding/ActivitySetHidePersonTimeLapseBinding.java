/*
 * Base binding for the hide-person time-lapse layout. It exposes the RecyclerView and the top bar
 * view, and holds the SetHidePersonTimeLapseViewModel reference that the subclass stores.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pilot.go.ui.control.camera.setting.SetHidePersonTimeLapseViewModel;

public abstract class ActivitySetHidePersonTimeLapseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final View topLayoutView;
    public SetHidePersonTimeLapseViewModel viewModel;

    /**
     * Both views arrive from the subclass's bindings array.
     */
    public ActivitySetHidePersonTimeLapseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, View topLayoutView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.topLayoutView = topLayoutView;
    }
}
