/*
 * Declares the three image-view handles of the roam player bottom bar as final fields, filled once
 * by the constructor from views the subclass finds in the inflated layout.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutRoamPlayerBottomBinding extends ViewDataBinding {
  public final AppCompatImageView ivDelete;

  public final AppCompatImageView ivMore;

  public final AppCompatImageView ivUpload;

  public LayoutRoamPlayerBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDelete, AppCompatImageView ivMore, AppCompatImageView ivUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivMore = ivMore;
    this.ivUpload = ivUpload;
  }
}
