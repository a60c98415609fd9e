/*
 * Holds final references to the roam player detail panel's views: a close icon, three guidelines
 * and six title/content text pairs for path, time, id, scene, count and size. The constructor
 * assigns each field from the argument of the same name. The subclass supplies those arguments
 * from the inflated layout, and no variable or model is declared here.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutRoamPlayerDetailBinding extends ViewDataBinding {
  public final AppCompatImageView ivClose;

  public final Guideline line1;

  public final Guideline line2;

  public final Guideline line3;

  public final AppCompatTextView tvCountContent;

  public final AppCompatTextView tvCountTitle;

  public final AppCompatTextView tvIdContent;

  public final AppCompatTextView tvIdTitle;

  public final AppCompatTextView tvPathContent;

  public final AppCompatTextView tvPathTitle;

  public final AppCompatTextView tvSceneContent;

  public final AppCompatTextView tvSceneTitle;

  public final AppCompatTextView tvSizeContent;

  public final AppCompatTextView tvSizeTitle;

  public final AppCompatTextView tvTimeContent;

  public final AppCompatTextView tvTimeTitle;

  /**
   * Parameters run in alphabetical order of field name, not in layout order, so callers must match
   * them by name; the subclass passes slot 16 first because ivClose sorts first.
   */
  public LayoutRoamPlayerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, Guideline line1, Guideline line2, Guideline line3,
      AppCompatTextView tvCountContent, AppCompatTextView tvCountTitle,
      AppCompatTextView tvIdContent, AppCompatTextView tvIdTitle,
      AppCompatTextView tvPathContent, AppCompatTextView tvPathTitle,
      AppCompatTextView tvSceneContent, AppCompatTextView tvSceneTitle,
      AppCompatTextView tvSizeContent, AppCompatTextView tvSizeTitle,
      AppCompatTextView tvTimeContent, AppCompatTextView tvTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvCountContent = tvCountContent;
    this.tvCountTitle = tvCountTitle;
    this.tvIdContent = tvIdContent;
    this.tvIdTitle = tvIdTitle;
    this.tvPathContent = tvPathContent;
    this.tvPathTitle = tvPathTitle;
    this.tvSceneContent = tvSceneContent;
    this.tvSceneTitle = tvSceneTitle;
    this.tvSizeContent = tvSizeContent;
    this.tvSizeTitle = tvSizeTitle;
    this.tvTimeContent = tvTimeContent;
    this.tvTimeTitle = tvTimeTitle;
  }
}
