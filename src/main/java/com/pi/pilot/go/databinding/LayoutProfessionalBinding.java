/*
 * Declares the five camera-setting icons of the professional controls layout (aperture, shutter,
 * ISO, exposure and white balance) and two model references, a ProViewModel and a
 * ControlBaseViewModel. The views arrive through the constructor and stay fixed. The two public
 * model fields are filled through the abstract setters that a concrete binding supplies.
 */
package com.pi.pilot.go.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.ui.control.camera.ProViewModel;

public abstract class LayoutProfessionalBinding extends ViewDataBinding {
  public final ImageView ivAperture;

  public final ImageView ivShutter;

  public final ImageView ivIso;

  public final ImageView ivExposure;

  public final ImageView ivWhiteBalance;

  public ProViewModel proViewModel;

  public ControlBaseViewModel controlViewModel;

  public LayoutProfessionalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAperture, ImageView ivShutter, ImageView ivIso, ImageView ivExposure,
      ImageView ivWhiteBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAperture = ivAperture;
    this.ivShutter = ivShutter;
    this.ivIso = ivIso;
    this.ivExposure = ivExposure;
    this.ivWhiteBalance = ivWhiteBalance;
  }

  public abstract void setProViewModel(ProViewModel proViewModel);

  public abstract void setControlViewModel(ControlBaseViewModel controlViewModel);
}
