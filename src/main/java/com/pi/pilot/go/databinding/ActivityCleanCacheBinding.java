/*
 * Declares the clean-cache screen binding: inflate builds activity_clean_cache through
 * ViewDataBinding.inflateInternal, and the concrete subclass supplies setViewModel. topLayout and
 * viewModel are public fields that screen code can read directly.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.setting.clean.CleanCacheViewModel;

public abstract class ActivityCleanCacheBinding extends ViewDataBinding {

    public final View topLayout;

    public static ActivityCleanCacheBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCleanCacheBinding inflate(final LayoutInflater layoutInflater, final Object bindingComponent) {
        // With no parent and attachToParent false, the caller must add the returned root to its
        // own hierarchy.
        return (ActivityCleanCacheBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_clean_cache, null, false, bindingComponent);
    }

    public abstract void setViewModel(CleanCacheViewModel viewModel);

    public ActivityCleanCacheBinding(Object bindingComponent, View root_, int localFieldCount, View topLayout) {
        super(bindingComponent, root_, localFieldCount);
        this.topLayout = topLayout;
    }

    public CleanCacheViewModel viewModel;
}
