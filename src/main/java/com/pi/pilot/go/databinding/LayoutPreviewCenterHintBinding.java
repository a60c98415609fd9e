/*
 * Holds the root and the hint text view of the preview center hint layout, and offers static
 * inflate helpers that return the binding for that layout.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public abstract class LayoutPreviewCenterHintBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView tvHint;

  public LayoutPreviewCenterHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvHint = tvHint;
  }

  public static LayoutPreviewCenterHintBinding inflate(LayoutInflater inflater) {
    // Uses the app-wide default component set on DataBindingUtil, which is null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPreviewCenterHintBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return (LayoutPreviewCenterHintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_preview_center_hint, null, false, component);
  }
}
