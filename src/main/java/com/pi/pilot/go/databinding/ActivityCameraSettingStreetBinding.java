/*
 * Abstract binding for the street settings screen built from
 * R.layout.activity_camera_setting_street: it holds three arrow image views, a top divider and the
 * current StreetSettingViewModel, and leaves setModel to a subclass. The inflate methods create a
 * detached binding through the default component or a given one.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.setting.StreetSettingViewModel;

public abstract class ActivityCameraSettingStreetBinding extends ViewDataBinding {
   /**
    * Named viewModel here, not mModel as in the sibling bindings, so code reaching this field must
    * use that name.
    */
   public StreetSettingViewModel viewModel;
   public final ImageView firstArrow;
   public final ImageView secondArrow;
   public final ImageView thirdArrow;
   public final View topDivider;

   /**
    * The divider comes before the three arrows in this parameter order, unlike the field
    * declaration order.
    */
   public ActivityCameraSettingStreetBinding(Object component, View root, int localFieldCount,
         View topDivider, ImageView firstArrow, ImageView secondArrow, ImageView thirdArrow) {
      super(component, root, localFieldCount);
      this.topDivider = topDivider;
      this.firstArrow = firstArrow;
      this.secondArrow = secondArrow;
      this.thirdArrow = thirdArrow;
   }

   public abstract void setModel(StreetSettingViewModel model);

   public static ActivityCameraSettingStreetBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityCameraSettingStreetBinding inflate(LayoutInflater inflater, Object component) {
      // The null parent and attachToParent false return a detached root, which the caller must add
      // to a window or view itself.
      return (ActivityCameraSettingStreetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_setting_street, null, false, component);
   }
}
