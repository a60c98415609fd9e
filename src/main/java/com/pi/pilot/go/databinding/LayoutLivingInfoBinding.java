/*
 * Declares the views of the live-stream info panel and the LiveViewModel reference that the
 * concrete binding fills in. The views are a close icon, three guidelines, and title/content text
 * pairs for resolution, fps, bitrate, real-time bitrate and push address. The subclass resolves
 * the views and passes them to the constructor, which keeps them in final public fields that
 * callers can reach directly. setViewModel is abstract, so the subclass decides how the model is
 * stored and observed.
 */
package com.pi.pilot.go.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.pi.pilot.go.ui.control2.live2.LiveViewModel;

public abstract class LayoutLivingInfoBinding extends ViewDataBinding {
  public final AppCompatImageView ivClose;

  public final Guideline line1;

  public final Guideline line2;

  public final Guideline line3;

  public final AppCompatTextView tvBitrateContent;

  public final AppCompatTextView tvBitrateTitle;

  public final AppCompatTextView tvFpsContent;

  public final AppCompatTextView tvFpsTitle;

  public final AppCompatTextView tvResolutionContent;

  public final AppCompatTextView tvPushAddressTitle;

  public final AppCompatTextView tvPushAddressContent;

  public final AppCompatTextView tvResolutionTitle;

  public final AppCompatTextView tvRtBitrateContent;

  public final AppCompatTextView tvRtBitrateTitle;

  /**
   * Written by the subclass's setViewModel and read at bind and click time; it may be null.
   */
  public LiveViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects. The subclass passes the
   * number of slots it registers, which is 5.
   */
  public LayoutLivingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, Guideline line1, Guideline line2, Guideline line3,
      AppCompatTextView tvBitrateContent, AppCompatTextView tvBitrateTitle,
      AppCompatTextView tvFpsContent, AppCompatTextView tvFpsTitle,
      AppCompatTextView tvResolutionContent, AppCompatTextView tvPushAddressTitle,
      AppCompatTextView tvPushAddressContent, AppCompatTextView tvResolutionTitle,
      AppCompatTextView tvRtBitrateContent, AppCompatTextView tvRtBitrateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvBitrateContent = tvBitrateContent;
    this.tvBitrateTitle = tvBitrateTitle;
    this.tvFpsContent = tvFpsContent;
    this.tvFpsTitle = tvFpsTitle;
    this.tvResolutionContent = tvResolutionContent;
    this.tvPushAddressTitle = tvPushAddressTitle;
    this.tvPushAddressContent = tvPushAddressContent;
    this.tvResolutionTitle = tvResolutionTitle;
    this.tvRtBitrateContent = tvRtBitrateContent;
    this.tvRtBitrateTitle = tvRtBitrateTitle;
  }

  public abstract void setViewModel(LiveViewModel viewModel);
}
