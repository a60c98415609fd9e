/*
 * Holds the binding for the fragment_pro layout and exposes its two ConstraintLayouts, a divider,
 * two FrameLayout containers, an ImageView and a ClockView from the app's widget package. The
 * constructor only stores the views that the concrete binding resolves. inflate builds the layout
 * with no parent, so the caller must attach the returned root itself.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.widget.ClockView;

public abstract class FragmentProBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout proDetailLayout;

  @NonNull
  public final FrameLayout proTypeLayout;

  @NonNull
  public final ImageView shutterView;

  @NonNull
  public final ClockView clockView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  public FragmentProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, View divider,
      FrameLayout proDetailLayout, FrameLayout proTypeLayout, ImageView shutterView,
      ClockView clockView) {
    // The concrete subclass passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.proDetailLayout = proDetailLayout;
    this.proTypeLayout = proTypeLayout;
    this.shutterView = shutterView;
    this.clockView = clockView;
  }

  @NonNull
  public static FragmentProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflater does not apply the root's parent
    // layout parameters, and the caller adds getRoot() to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pro, null, false, component);
  }
}
