/*
 * Abstract binding for the photo settings screen built from
 * R.layout.activity_camera_setting_photo: it holds the arrow image views, the top layout and the
 * current PhotoSettingViewModel, and leaves setModel to a subclass. The inflate methods create a
 * detached binding through the default component or a given one.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.setting.PhotoSettingViewModel;

public abstract class ActivityCameraSettingPhotoBinding extends ViewDataBinding {
   public PhotoSettingViewModel mModel;
   public final ImageView delayTimeArrow;
   public final ImageView hidePersonArrow;
   public final ImageView resolutionArrow;
   public final View topLayout;

   /**
    * The parameter order differs from the field order; the subclass passes slot 18, then the top
    * layout from slot 15, then slots 17 and 16.
    */
   public ActivityCameraSettingPhotoBinding(Object component, View root, int localFieldCount,
         ImageView hidePersonArrow, View topLayout, ImageView delayTimeArrow,
         ImageView resolutionArrow) {
      super(component, root, localFieldCount);
      this.hidePersonArrow = hidePersonArrow;
      this.topLayout = topLayout;
      this.delayTimeArrow = delayTimeArrow;
      this.resolutionArrow = resolutionArrow;
   }

   public abstract void setModel(PhotoSettingViewModel model);

   public static ActivityCameraSettingPhotoBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityCameraSettingPhotoBinding inflate(LayoutInflater inflater, Object component) {
      return (ActivityCameraSettingPhotoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_setting_photo, null, false, component);
   }
}
