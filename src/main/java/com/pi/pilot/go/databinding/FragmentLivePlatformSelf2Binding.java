/*
 * Holds the view references and the model variable for the self-hosted live-platform layout
 * binding. FragmentLivePlatformSelf2BindingImpl passes its mapped views into the constructor and
 * implements setModel to observe the model and schedule a rebind.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.live2.self.SetPlatformSelfViewModel;

public abstract class FragmentLivePlatformSelf2Binding extends ViewDataBinding {
  /**
   * Current model, read on each binding pass, click and text edit; it stays null until setModel
   * runs.
   */
  public SetPlatformSelfViewModel mModel;

  public FragmentLivePlatformSelf2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputField, ImageView arrowDefinitionIcon,
      RelativeLayout layoutDefinition, TextView textEncode, TextView textProtocol,
      TextView textPushUrl, ImageView arrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.arrowDefinitionIcon = arrowDefinitionIcon;
    this.layoutDefinition = layoutDefinition;
    this.textEncode = textEncode;
    this.textProtocol = textProtocol;
    this.textPushUrl = textPushUrl;
    this.arrowIcon = arrowIcon;
  }

  public final EditText inputField;

  public final ImageView arrowDefinitionIcon;

  public final RelativeLayout layoutDefinition;

  public final TextView textEncode;

  public final TextView textProtocol;

  public final TextView textPushUrl;

  public final ImageView arrowIcon;

  public abstract void setModel(SetPlatformSelfViewModel model);
}
