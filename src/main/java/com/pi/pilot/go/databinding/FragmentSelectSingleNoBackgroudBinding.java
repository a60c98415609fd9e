/*
 * Holds a RecyclerView for a single-select layout. The constructor stores the view that the
 * concrete binding finds; that binding passes 0 observed fields.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSelectSingleNoBackgroudBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSelectSingleNoBackgroudBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
