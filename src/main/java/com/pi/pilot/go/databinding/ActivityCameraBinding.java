/*
 * Abstract binding for the camera screen layout, holding its root, preview hint frame, surface
 * view and the bindings of the two included setting layouts, together with the current
 * CameraModel. The static inflate methods build a concrete binding from R.layout.activity_camera,
 * and subclasses implement setModel.
 */
package com.pi.pilot.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pi.pano.UnStitchedSurfaceView;
import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.camera.CameraModel;

public abstract class ActivityCameraBinding extends ViewDataBinding {
   /**
    * Written by the subclass's setModel and read there each time the bindings run.
    */
   public CameraModel mModel;
   public final FrameLayout previewHintLayout;
   public final ConstraintLayout rootLayout;
   public final LayoutBottomSettingBinding bottomSetting;
   public final LayoutTopSettingBinding topSetting;
   public final UnStitchedSurfaceView surfaceView;

   public ActivityCameraBinding(Object bindingComponent, View root, int localFieldCount,
         ConstraintLayout rootLayout, FrameLayout previewHintLayout,
         LayoutBottomSettingBinding bottomSetting, LayoutTopSettingBinding topSetting,
         UnStitchedSurfaceView surfaceView) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.previewHintLayout = previewHintLayout;
      this.bottomSetting = bottomSetting;
      this.topSetting = topSetting;
      this.surfaceView = surfaceView;
   }

   public abstract void setModel(CameraModel model);

   /**
    * Delegates with DataBindingUtil's default component, which may be null if none was set.
    */
   public static ActivityCameraBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityCameraBinding inflate(LayoutInflater inflater, Object component) {
      // The null parent and attachToParent false mean the root comes back detached, so the caller
      // must add it to a window or view.
      return (ActivityCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera, null, false, component);
   }
}
