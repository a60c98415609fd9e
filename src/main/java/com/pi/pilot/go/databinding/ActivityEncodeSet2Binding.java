/*
 * Declares the recycler view and divider of the activity_encode_set2 layout and inflates that
 * layout; it has no model variable.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;

public abstract class ActivityEncodeSet2Binding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final View divider;

    public ActivityEncodeSet2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    /**
     * Uses the default component held by DataBindingUtil.
     */
    public static ActivityEncodeSet2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEncodeSet2Binding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent and attachToRoot false, so the caller must attach the returned binding's root
        // view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_encode_set2, null, false, bindingComponent);
    }

}
