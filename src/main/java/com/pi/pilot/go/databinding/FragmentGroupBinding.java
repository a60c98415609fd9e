/*
 * Abstract binding for the fragment_group layout that exposes its RecyclerView. The static
 * factories inflate the layout through the default binding component, and FragmentGroupBindingImpl
 * fills in the views.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;

public abstract class FragmentGroupBinding extends ViewDataBinding {
  public final RecyclerView recyclerContent;

  public FragmentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerContent = recyclerContent;
  }

  public static FragmentGroupBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupBinding inflateWithComponent(LayoutInflater inflater,
      Object _componentTag) {
    // Inflates with a null parent and attachToParent false, so the caller must attach the returned
    // root view itself.
    return (FragmentGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group, null, false, _componentTag);
  }
}
