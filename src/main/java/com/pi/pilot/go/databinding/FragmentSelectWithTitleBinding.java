/*
 * Holds the binding for the fragment_select_with_title layout and exposes a divider view, a
 * RecyclerView for the content list and a title TextView. inflate builds the layout with no parent
 * using the default binding component, so the caller attaches the returned root.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;

public abstract class FragmentSelectWithTitleBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView titleView;

  public FragmentSelectWithTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, RecyclerView contentList, TextView titleView) {
    // The views arrive already cast by the concrete binding, which passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.contentList = contentList;
    this.titleView = titleView;
  }

  @NonNull
  public static FragmentSelectWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_with_title, null, false, component);
  }
}
