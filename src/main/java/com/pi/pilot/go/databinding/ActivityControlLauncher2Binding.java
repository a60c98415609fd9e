/*
 * Abstract binding for the activity_control_launcher2 layout. It keeps final references to five
 * views that have ids, plus the current LauncherControlViewModel2. Its static inflate methods
 * build the concrete subclass through the data binding runtime, and subclasses decide how the view
 * model is observed and drawn.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.LauncherControlViewModel2;

public abstract class ActivityControlLauncher2Binding extends ViewDataBinding {

    public final ConstraintLayout  clTopLayout;

    public final ImageView ivToolBarBg;

    public final FrameLayout topLayout;

    public final TextView tvTime;

    public final ViewPager2 vpLauncher;

    /**
     * Starts null and stays null until setViewModel stores a model, so code reading it must allow
     * for null.
     */
    public LauncherControlViewModel2 mViewModel;

    public ActivityControlLauncher2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout  clTopLayout, ImageView ivToolBarBg, FrameLayout topLayout,
        TextView tvTime, ViewPager2 vpLauncher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTopLayout = clTopLayout;
        this.ivToolBarBg = ivToolBarBg;
        this.topLayout = topLayout;
        this.tvTime = tvTime;
        this.vpLauncher = vpLauncher;
    }

    public abstract void setViewModel(LauncherControlViewModel2 viewModel);

    public static ActivityControlLauncher2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityControlLauncher2Binding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the caller must add the root view
        // itself. The cast relies on the runtime returning the binding class for this layout id.
        return (ActivityControlLauncher2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_control_launcher2, null, false, component);
    }
}
