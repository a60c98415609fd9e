/*
 * Holds typed handles for the QR code screen, an image view and a divider view, plus a
 * QRCodeGenerationViewModel slot. The constructor stores the views found in the inflated layout
 * after calling the base constructor. Subclasses implement setViewModel. The inflate overloads
 * build the views from R.layout.activity_qr_code_generation without a parent or attaching.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.addManually.QRCodeGenerationViewModel;

/**
 * 二维码界面
 */
public abstract class ActivityQrCodeGenerationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final View viewDivider;

  /**
   * Stays null until a view model is set through the subclass's setViewModel.
   */
  public QRCodeGenerationViewModel mViewModel;

  public ActivityQrCodeGenerationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivQrCode, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.viewDivider = viewDivider;
  }

  public abstract void setViewModel(@Nullable QRCodeGenerationViewModel viewModel);

  @NonNull
  public static ActivityQrCodeGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQrCodeGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach leave adding the root view to the caller.
    return (ActivityQrCodeGenerationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_qr_code_generation, null, false, component);
  }
}
