/*
 * Keeps final references to a ConstraintLayout root, three ImageViews, a TextView title and a
 * divider View. The caller supplies all of them through the constructor, together with the
 * observed-field count.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.gallery.GalleryListViewModel;

/**
 * The view fields are assigned once in the constructor. viewModel starts null, and this class
 * declares no setter for it.
 */
public abstract class LayoutRoamListTopNormalBinding extends ViewDataBinding {
  public final ConstraintLayout mRoot;

  public final ImageView mIcon1;

  public final ImageView mIcon2;

  public final ImageView mIcon3;

  public final TextView mTitle;

  public final View mDivider;

  public GalleryListViewModel viewModel;

  public LayoutRoamListTopNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, ImageView icon1, ImageView icon2,
      ImageView icon3, TextView title, View divider) {
    // Hands the component, root view and observed-field count to ViewDataBinding before storing
    // the six views in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.mRoot = root;
    this.mIcon1 = icon1;
    this.mIcon2 = icon2;
    this.mIcon3 = icon3;
    this.mTitle = title;
    this.mDivider = divider;
  }
}
