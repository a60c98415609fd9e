/*
 * Holds the view references and the model variable for a self-hosted live-platform layout that
 * uses the SetPlatformSelfViewModel from the live package. Subclasses implement setModel to attach
 * a model to the layout.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.live.self.SetPlatformSelfViewModel;

public abstract class FragmentLivePlatformSelfBinding extends ViewDataBinding {
  /**
   * Model for this layout, declared as mViewModel although its abstract setter is named setModel;
   * it is null until assigned.
   */
  public SetPlatformSelfViewModel mViewModel;

  public FragmentLivePlatformSelfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputField, TextView textTitle, TextView textSubtitle,
      TextView textUrl, ImageView iconArrow, ImageView iconCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textUrl = textUrl;
    this.iconArrow = iconArrow;
    this.iconCopy = iconCopy;
  }

  public final EditText inputField;

  public final TextView textTitle;

  public final TextView textSubtitle;

  public final TextView textUrl;

  public final ImageView iconArrow;

  public final ImageView iconCopy;

  public abstract void setModel(SetPlatformSelfViewModel viewModel);
}
