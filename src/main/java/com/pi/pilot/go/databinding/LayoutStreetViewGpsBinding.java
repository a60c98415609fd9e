/*
 * Holds direct references to the views of one layout: title and value text views named for
 * latitude, longitude, altitude and orientation, plus a no-signal text, a tip title, a Guideline
 * and a Group. It declares no variables and no binding logic of its own. A concrete subclass
 * locates the views and passes them to the constructor, and callers then write to the text views
 * through these fields.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutStreetViewGpsBinding extends ViewDataBinding {
  /**
   * As a ConstraintLayout Group, its visibility setting applies to every view it references, so
   * one call shows or hides them together.
   */
  @NonNull
  public final Group layoutWithSignal;

  @NonNull
  public final Guideline line;

  @NonNull
  public final AppCompatTextView tvAltitude;

  @NonNull
  public final AppCompatTextView tvAltitudeTitle;

  @NonNull
  public final AppCompatTextView tvLatitude;

  @NonNull
  public final AppCompatTextView tvLatitudeTitle;

  @NonNull
  public final AppCompatTextView tvLongitude;

  @NonNull
  public final AppCompatTextView tvLongitudeTitle;

  @NonNull
  public final AppCompatTextView tvNoSignal;

  @NonNull
  public final AppCompatTextView tvOrientation;

  @NonNull
  public final AppCompatTextView tvOrientationTitle;

  @NonNull
  public final AppCompatTextView tvTipTitle;

  public LayoutStreetViewGpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group layoutWithSignal, Guideline line, AppCompatTextView tvAltitude,
      AppCompatTextView tvAltitudeTitle, AppCompatTextView tvLatitude,
      AppCompatTextView tvLatitudeTitle, AppCompatTextView tvLongitude,
      AppCompatTextView tvLongitudeTitle, AppCompatTextView tvNoSignal,
      AppCompatTextView tvOrientation, AppCompatTextView tvOrientationTitle,
      AppCompatTextView tvTipTitle) {
    // The local field count sizes the superclass's table of observed objects; every view reference
    // below is assigned exactly once, as the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutWithSignal = layoutWithSignal;
    this.line = line;
    this.tvAltitude = tvAltitude;
    this.tvAltitudeTitle = tvAltitudeTitle;
    this.tvLatitude = tvLatitude;
    this.tvLatitudeTitle = tvLatitudeTitle;
    this.tvLongitude = tvLongitude;
    this.tvLongitudeTitle = tvLongitudeTitle;
    this.tvNoSignal = tvNoSignal;
    this.tvOrientation = tvOrientation;
    this.tvOrientationTitle = tvOrientationTitle;
    this.tvTipTitle = tvTipTitle;
  }
}
