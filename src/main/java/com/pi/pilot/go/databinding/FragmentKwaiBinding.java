/*
 * Abstract binding for the Kwai share screen. It holds the nine views taken from the layout (five
 * buttons, a text input, a logo image and title and subtitle text) plus a KwaiModel field.
 * Subclasses fill the views through the constructor and define how a model is applied through
 * setModel.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control.gallery.share.kuaishou.KwaiModel;

public abstract class FragmentKwaiBinding extends ViewDataBinding {
  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final Button fourthButton;

  public final EditText inputText;

  public final ImageView logoImage;

  public final Button fifthButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public KwaiModel model;

  public FragmentKwaiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, Button thirdButton, Button fourthButton,
      EditText inputText, ImageView logoImage, Button fifthButton, TextView titleText,
      TextView subtitleText) {
    // Each view reference is final and assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.inputText = inputText;
    this.logoImage = logoImage;
    this.fifthButton = fifthButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Subclasses define how a new model is applied. The field above is public and non-final, so it
   * can also be read or written directly.
   */
  public abstract void setModel(KwaiModel model);
}
