/*
 * Declares the typed view references and the view model slot of the activity_set_storage screen
 * for a concrete binding to fill. The constructor only stores the views handed in by a subclass
 * after the base class has taken the local field count, and setViewModel is left to the subclass.
 * The static inflate methods build the binding from the activity_set_storage layout with no parent
 * and without attaching, and the one-argument form passes the library's default component.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.setting.storage.SetStorageViewModel;

public abstract class ActivitySetStorageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView unusedText;
    @NonNull
    public final TextView usedText;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final TextView nameText;
    /**
     * Set through setViewModel, where the concrete binding registers for property changes and
     * schedules a rebind; assigning it directly does neither.
     */
    public SetStorageViewModel mViewModel;

    public ActivitySetStorageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , ProgressBar progressBar
        , View divider
        , TextView totalText
        , TextView unusedText
        , TextView usedText
        , TextView percentText
        , TextView nameText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.divider = divider;
        this.totalText = totalText;
        this.unusedText = unusedText;
        this.usedText = usedText;
        this.percentText = percentText;
        this.nameText = nameText;
    }
    public abstract void setViewModel(@Nullable SetStorageViewModel viewModel);

    @NonNull
    public static ActivitySetStorageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_storage, null, false, component);
    }
}
