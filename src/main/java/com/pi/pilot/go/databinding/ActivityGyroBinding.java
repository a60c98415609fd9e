/*
 * Holds the typed view references and the bindable view model for the gyro settings screen layout,
 * with inflate helpers that create a detached instance through the default binding component. The
 * concrete subclass supplies each view from its mapped slot and implements setViewModel.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.setting.gyro.GyroViewModel;

public abstract class ActivityGyroBinding extends ViewDataBinding {

    /**
     * Read by the subclass's binding pass. It may be null, in which case every switch shows its
     * off drawable.
     */
    @Bindable
    public GyroViewModel viewModel;
    @NonNull
    public final ImageView pilotSwitch;
    @NonNull
    public final ImageView liveSwitch;
    @NonNull
    public final ImageView albumSwitch;
    @NonNull
    public final RelativeLayout albumRow;
    @NonNull
    public final RelativeLayout previewRow;
    @NonNull
    public final RelativeLayout seeLiveRow;
    @NonNull
    public final View topLayout;

    /**
     * Stores the arguments as given. The subclass must pass the views in exactly this order,
     * because the three switches and the three rows share types and the compiler would not catch a
     * swap.
     */
    public ActivityGyroBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView pilotSwitch,
                                  ImageView liveSwitch,
                                  ImageView albumSwitch,
                                  RelativeLayout albumRow,
                                  RelativeLayout previewRow,
                                  RelativeLayout seeLiveRow,
                                  View topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pilotSwitch = pilotSwitch;
        this.liveSwitch = liveSwitch;
        this.albumSwitch = albumSwitch;
        this.albumRow = albumRow;
        this.previewRow = previewRow;
        this.seeLiveRow = seeLiveRow;
        this.topLayout = topLayout;
    }

    public abstract void setViewModel(@Nullable GyroViewModel viewModel);

    @NonNull
    public static ActivityGyroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGyroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching. The one-argument inflate calls this
        // overload with the default component.
        return ViewDataBinding.<ActivityGyroBinding>inflateInternal(inflater, R.layout.activity_gyro, null, false, component);
    }
}
