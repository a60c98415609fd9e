/*
 * Declares six views and a GalleryListViewModel field for a layout binding. The constructor stores
 * the views, and the model field starts null.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.gallery.GalleryListViewModel;

public abstract class LayoutGalleryListTopSelectingBinding extends ViewDataBinding {

  /**
   * Unlike the other bindings, this field has no m prefix, so code that reads it must use this
   * exact name. Nothing here assigns it.
   */
  public GalleryListViewModel viewModel;

  public final ImageView ivBack;

  public final ImageView ivMenuSelect;

  public final ImageView ivModel;

  public final ConstraintLayout rootLayout;

  public final TextView tvTitle;

  public final View viewTopLine;

  /**
   * Parameters run rootLayout, ivBack, ivModel, ivMenuSelect, tvTitle, viewTopLine, and each one
   * is stored in the field of the same name.
   */
  public LayoutGalleryListTopSelectingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView ivBack, ImageView ivModel,
      ImageView ivMenuSelect, TextView tvTitle, View viewTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivMenuSelect = ivMenuSelect;
    this.ivModel = ivModel;
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.viewTopLine = viewTopLine;
  }
}
