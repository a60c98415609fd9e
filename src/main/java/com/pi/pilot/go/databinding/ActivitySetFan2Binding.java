/*
 * Abstract binding for the activity_set_fan2 layout that keeps only the list and bottom view found
 * during inflation; it has no bound variable.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;

public abstract class ActivitySetFan2Binding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final View bottomView;

    public ActivitySetFan2Binding(Object bindingComponent, View root_, int localFieldCount, RecyclerView recyclerView, View bottomView) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.bottomView = bottomView;
    }

    public static ActivitySetFan2Binding inflate(LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetFan2Binding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return (ActivitySetFan2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_fan2, null, false, bindingComponent);
    }
}
