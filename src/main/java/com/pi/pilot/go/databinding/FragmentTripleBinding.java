/*
 * Declares five FrameLayout fields, layoutFirst through layoutFifth, for the fragment_triple
 * layout, with the constructor taking them in alphabetical rather than numeric order. inflate uses
 * the default binding component and goes through inflateWithComponent, which inflates the layout
 * with no parent and does not attach it.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;

public abstract class FragmentTripleBinding extends ViewDataBinding {
  public final FrameLayout layoutFifth;

  public final FrameLayout layoutFirst;

  public final FrameLayout layoutFourth;

  public final FrameLayout layoutSecond;

  public final FrameLayout layoutThird;

  /**
   * Parameter order is fifth, first, fourth, second, third; callers must pass the views in that
   * order.
   */
  public FragmentTripleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutFifth, FrameLayout layoutFirst, FrameLayout layoutFourth,
      FrameLayout layoutSecond, FrameLayout layoutThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFifth = layoutFifth;
    this.layoutFirst = layoutFirst;
    this.layoutFourth = layoutFourth;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
  }

  public static FragmentTripleBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripleBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentTripleBinding>inflateInternal(inflater, R.layout.fragment_triple, null, false, component);
  }
}
