/*
 * Declares the base type for the Wi-Fi entry form: a password EditText, a type row, several text
 * and arrow views, and a SelectWifiViewModel variable that the subclass binds to them.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.addManually.SelectWifiViewModel;

public abstract class LayoutSelectWifiEnableBinding extends ViewDataBinding {
  public SelectWifiViewModel mViewModel;

  public final EditText editText;

  public final LinearLayout typeLayout;

  public final TextView titleText;

  public final TextView typeHintText;

  public final TextView delayText;

  public final ImageView arrowResolution;

  public final ImageView arrowDelayTime;

  /**
   * The subclass supplies each view from its bindings array and sets the local observable count;
   * this constructor only stores the views.
   */
  public LayoutSelectWifiEnableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, LinearLayout typeLayout, TextView titleText, TextView typeHintText,
      TextView delayText, ImageView arrowResolution, ImageView arrowDelayTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.typeLayout = typeLayout;
    this.titleText = titleText;
    this.typeHintText = typeHintText;
    this.delayText = delayText;
    this.arrowResolution = arrowResolution;
    this.arrowDelayTime = arrowDelayTime;
  }

  public abstract void setViewModel(SelectWifiViewModel viewModel);
}
