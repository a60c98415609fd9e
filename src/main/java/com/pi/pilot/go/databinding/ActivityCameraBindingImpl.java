/*
 * Concrete binding for the camera screen: it locates the layout's views, keeps a bit set of
 * changed inputs, and on each rebind hands the CameraModel to the included top settings binding.
 * setModel, and observers on the model and on both included bindings, set bits in mDirtyFlags and
 * schedule a rebind. executeBindings then reads and clears those bits under the lock, pushes the
 * model down when needed, and lets both included bindings run their own pending work.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pi.pano.UnStitchedSurfaceView;
import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.camera.CameraModel;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   /**
    * Bit 1 means the model changed, 2 the top binding, 4 the bottom binding and 8 a full
    * invalidation; it is only touched inside synchronized(this).
    */
   public long mDirtyFlags;

   static {
      // Five view slots: slot 0 is the root, and it includes the top and bottom setting layouts,
      // which land in slots 1 and 2.
      sIncludes = new ViewDataBinding.IncludedLayouts(5);
      sIncludes.setIncludes(0, new String[]{"layout_top_setting", "layout_bottom_setting"}, new int[]{1, 2}, new int[]{R.layout.layout_top_setting, R.layout.layout_bottom_setting});
      // These views carry no expressions but still need fields: the surface view goes to slot 3
      // and the preview hint frame to slot 4.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.surface_view, 3);
      sViewsWithIds.put(R.id.fl_preview_hint, 4);
   }

   public ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   public ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Three observable slots: 0 for the model, 1 for the top binding and 2 for the bottom
      // binding, matching the cases in onFieldChange.
      super(bindingComponent, root, 3, (ConstraintLayout)bindings[0], (FrameLayout)bindings[4], (LayoutBottomSettingBinding)bindings[2], (LayoutTopSettingBinding)bindings[1], (UnStitchedSurfaceView)bindings[3]);

      mDirtyFlags = -1L;
      // mapBindings has already located this view, so its tag is cleared.
      rootLayout.setTag((Object)null);
      setContainedBinding(bottomSetting);
      setContainedBinding(topSetting);
      setRootTag(root);
      // Sets bit 8, so the first pass pushes the current model down, which is null until setModel
      // runs.
      invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in either included binding also counts, so the result is false only when all
      // three are clean.
      if (!topSetting.hasPendingBindings()) {
         if (!bottomSetting.hasPendingBindings()) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns instead of ORing, because bit 8 alone already satisfies the mask used in
         // executeBindings.
         mDirtyFlags = 8L;
      }

      topSetting.invalidateAll();
      bottomSetting.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return onChangeModel((CameraModel)object, fieldId);
      case 1:
         return onChangeTopSetting((LayoutTopSettingBinding)object, fieldId);
      case 2:
         return onChangeBottomSetting((LayoutBottomSettingBinding)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Variable id 72 is the only one accepted; any other id returns false and changes nothing.
      if (72 == variableId) {
         setModel((CameraModel)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public void setModel(CameraModel Model) {
      // Moves the observer from the previous model to this one, so the new model's changes arrive
      // as local field 0.
      updateRegistration(0, Model);
      mModel = Model;
      synchronized(this) {
         mDirtyFlags |= 1L;
      }

      notifyPropertyChanged(72);
      super.requestRebind();
   }

   public final boolean onChangeBottomSetting(LayoutBottomSettingBinding bottomSetting, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            mDirtyFlags |= 4L;
         }

         return true;
      }
   }

   public final boolean onChangeTopSetting(LayoutTopSettingBinding topSetting, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            mDirtyFlags |= 2L;
         }

         return true;
      }
   }

   /**
    * Only field id 0, a change of the whole object, marks bit 1; any other id returns false and
    * causes no rebind.
    */
   public final boolean onChangeModel(CameraModel Model, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            mDirtyFlags |= 1L;
         }

         return true;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0L;
      synchronized(this) {
         // Copying and clearing under the lock means a change during this pass sets fresh bits and
         // leads to another rebind.
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0L;
      }

      CameraModel Model = mModel;
      // Mask 9 is the model bit 1 plus the invalidation bit 8. For example, after invalidateAll
      // sets 8, the current model is passed on even when it is null.
      if ((dirtyFlags & 9L) != 0L) {
         topSetting.setViewModel(Model);
      }

      // These run on every pass, so the included bindings flush their own dirty state in the same
      // frame.
      executeBindingsOn(topSetting);
      executeBindingsOn(bottomSetting);
   }
}
