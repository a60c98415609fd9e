/*
 * Abstract binding for the live-mode selection layout that holds its single DiscreteScrollView;
 * the inflate methods build it through the default data-binding component from
 * fragment_live_mode_select.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.live.platform.switcher.DiscreteScrollView;

public abstract class FragmentLiveModeSelectBinding extends ViewDataBinding {

    public final DiscreteScrollView scrollView;

    public FragmentLiveModeSelectBinding(Object p, View root, int j, DiscreteScrollView scrollView) {
        super(p, root, j);
        this.scrollView = scrollView;
    }

    public static FragmentLiveModeSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * It passes a null parent and false for attach, so the caller must add the returned root view
     * to a parent itself.
     */
    @Deprecated
    public static FragmentLiveModeSelectBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentLiveModeSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_mode_select, null,
                false, component);
    }
}
