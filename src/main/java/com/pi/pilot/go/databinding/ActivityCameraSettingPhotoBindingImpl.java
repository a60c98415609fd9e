/*
 * Concrete binding for the photo settings screen: it maps nineteen views, keeps a bit set of what
 * changed, and on each rebind recomputes the text, visibility, selection, alpha and enabled state
 * of the setting rows from the PhotoSettingViewModel. setModel, and observers on the model and its
 * loading field, set bits in mDirtyFlags and schedule a rebind. onChangeModel maps each model
 * field id to its own bit, so executeBindings only redoes the views that depend on it. Clicks on
 * five rows go through PositionClickListener instances to onPositionClick, which forwards them to
 * the current model.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.setting.PhotoSettingViewModel;

public class ActivityCameraSettingPhotoBindingImpl extends ActivityCameraSettingPhotoBinding implements PositionClickListener.OnPositionClickCallback {
   /**
    * No included layouts, so mapBindings receives null for them.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * These views have no expressions but still need fields: the top layout and the three arrows,
    * in slots 15 to 18.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bits 4 to 128 stand for individual model fields on top of the model, loading and invalidation
    * bits; higher bits appear only in executeBindings' local copy.
    */
   public long mDirtyFlags;
   public final LinearLayout mboundView0;
   public final RelativeLayout mboundView1;
   public final TextView mboundView10;
   public final TextView mboundView11;
   public final RelativeLayout mboundView12;
   public final ImageView mboundView13;
   public final TextView mboundView14;
   public final TextView mboundView2;
   public final TextView mboundView3;
   public final RelativeLayout mboundView4;
   public final TextView mboundView5;
   public final RelativeLayout mboundView6;
   public final ImageView mboundView7;
   public final TextView mboundView8;
   public final RelativeLayout mboundView9;
   public final View.OnClickListener mCallback2;
   public final View.OnClickListener mCallback3;
   public final View.OnClickListener mCallback4;
   public final View.OnClickListener mCallback5;
   public final View.OnClickListener mCallback1;

   static {
      sViewsWithIds.put(R.id.top_layout, 15);
      sViewsWithIds.put(R.id.v_arrow_resolution, 16);
      sViewsWithIds.put(R.id.v_arrow_delay_time, 17);
      sViewsWithIds.put(R.id.hide_person_arrow, 18);
   }

   public ActivityCameraSettingPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
   }

   public ActivityCameraSettingPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Two observable slots: 0 for the model and 1 for its loading field, matching the cases in
      // onFieldChange.
      super(bindingComponent, root, 2, (ImageView)bindings[18], (View)bindings[15], (ImageView)bindings[17], (ImageView)bindings[16]);

      mDirtyFlags = -1L;
      mboundView0 = (LinearLayout)bindings[0];
      mboundView0.setTag((Object)null);
      mboundView1 = (RelativeLayout)bindings[1];
      mboundView1.setTag((Object)null);
      mboundView10 = (TextView)bindings[10];
      mboundView10.setTag((Object)null);
      mboundView11 = (TextView)bindings[11];
      mboundView11.setTag((Object)null);
      mboundView12 = (RelativeLayout)bindings[12];
      mboundView12.setTag((Object)null);
      mboundView13 = (ImageView)bindings[13];
      mboundView13.setTag((Object)null);
      mboundView14 = (TextView)bindings[14];
      mboundView14.setTag((Object)null);
      mboundView2 = (TextView)bindings[2];
      mboundView2.setTag((Object)null);
      mboundView3 = (TextView)bindings[3];
      mboundView3.setTag((Object)null);
      mboundView4 = (RelativeLayout)bindings[4];
      mboundView4.setTag((Object)null);
      mboundView5 = (TextView)bindings[5];
      mboundView5.setTag((Object)null);
      mboundView6 = (RelativeLayout)bindings[6];
      mboundView6.setTag((Object)null);
      mboundView7 = (ImageView)bindings[7];
      mboundView7.setTag((Object)null);
      mboundView8 = (TextView)bindings[8];
      mboundView8.setTag((Object)null);
      mboundView9 = (RelativeLayout)bindings[9];
      mboundView9.setTag((Object)null);
      setRootTag(root);
      // These ids must match the cases in onPositionClick.
      mCallback2 = new PositionClickListener(this, 2);
      mCallback3 = new PositionClickListener(this, 3);
      mCallback4 = new PositionClickListener(this, 4);
      mCallback5 = new PositionClickListener(this, 5);
      mCallback1 = new PositionClickListener(this, 1);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Only 256 is set, but every mask read in executeBindings contains it, so one pass
         // refreshes every view and also attaches the click listeners.
         mDirtyFlags = 256L;
      }

      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      // With no included layouts, only this binding's own flags count.
      synchronized(this) {
         if (mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      if (72 == variableId) {
         setModel((PhotoSettingViewModel)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return onChangeModel((PhotoSettingViewModel)object, fieldId);
      case 1:
         return onChangeModelDisabled((ObservableField<Boolean>)object, fieldId);
      default:
         return false;
      }
   }

   public final boolean onChangeModel(PhotoSettingViewModel Model, int fieldId) {
      // Field id 0 is a change of the whole model. Each listed id gets its own bit: 9 to 4, 94 to
      // 8, 20 to 16, 35 to 32, 32 to 64 and 43 to 128. Unlisted ids return false and do not
      // rebind.
      if (fieldId == 0) {
         synchronized(this) {
            mDirtyFlags |= 1L;
         }

         return true;
      } else if (fieldId == 9) {
         synchronized(this) {
            mDirtyFlags |= 4L;
         }

         return true;
      } else if (fieldId == 94) {
         synchronized(this) {
            mDirtyFlags |= 8L;
         }

         return true;
      } else if (fieldId == 20) {
         synchronized(this) {
            mDirtyFlags |= 16L;
         }

         return true;
      } else if (fieldId == 35) {
         synchronized(this) {
            mDirtyFlags |= 32L;
         }

         return true;
      } else if (fieldId == 32) {
         synchronized(this) {
            mDirtyFlags |= 64L;
         }

         return true;
      } else if (fieldId == 43) {
         synchronized(this) {
            mDirtyFlags |= 128L;
         }

         return true;
      } else {
         return false;
      }
   }

   public final boolean onChangeModelDisabled(ObservableField<Boolean> disabled, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            mDirtyFlags |= 2L;
         }

         return true;
      }
   }

   @Override
   public void setModel(PhotoSettingViewModel Model) {
      // Only the model observer moves here; the loading-field observer follows in executeBindings,
      // because bit 1 is part of mask 259.
      updateRegistration(0, Model);
      mModel = Model;
      synchronized(this) {
         mDirtyFlags |= 1L;
      }

      notifyPropertyChanged(72);
      super.requestRebind();
   }

   // Dispatches the clicks of the rows, identified by the callback id.
   @Override
   public final void onPositionClick(int sourceId, View view) {
      // The model is read at click time, so a click before setModel, or after it is set to null,
      // does nothing.
      PhotoSettingViewModel Model = mModel;
      switch(sourceId) {
      case 1:
         if (Model != null) {
            Model.openSizeSettings();
         }
         break;
      case 2:
         if (Model != null) {
            Model.openDelayTimeSettings();
         }
         break;
      case 3:
         if (Model != null) {
            Model.toggleGyroscope();
         }
         break;
      case 4:
         if (Model != null) {
            Model.toggleFlow();
         }
         break;
      case 5:
         if (Model != null) {
            Model.openHidePersonSettings();
         }
         break;
      default:
         break;
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0L;
      synchronized(this) {
         dirtyFlags = mDirtyFlags;
         // Copying and clearing under the lock means a change during this pass sets fresh bits and
         // triggers another rebind.
         mDirtyFlags = 0L;
      }

      PhotoSettingViewModel Model = mModel;
      boolean switchSelected;
      int delay;
      boolean hasDelay;
      String flowText;
      String resolutionText;
      int cameraMode;
      boolean defaultMode;
      String resolutionLabel;
      float alpha;
      boolean enabled;
      boolean photoQuerySelected;
      int firmwareVisibility;
      int defaultModeVisibility;
      // bit 0x1: model, 0x2: model's disabled field, 0x100: initial binding
      if ((dirtyFlags & 511L) != 0L) {
         // Mask 289 is the model, field bit 32 and invalidation. The gyroscope state is read only
         // then, and is false without a model.
         switchSelected = (dirtyFlags & 289L) != 0L && Model != null ? Model.isGyroscopeEnabled() : false;
         long delayFlags = dirtyFlags & 273L;
         if (delayFlags != 0L) {
            if (Model != null) {
               delay = Model.getDelayForMode();
            } else {
               delay = 0;
            }

            // Example: a delay of 3 gives hasDelay true and sets local bit 65536, which later
            // selects the formatted text; a delay of 0, or no model, sets 32768 instead.
            hasDelay = delay > 0;
            if (delayFlags != 0L) {
               // Bits above 256 live only in this local copy and record which branch was taken;
               // later code reads 65536 and 512 of them.
               dirtyFlags |= hasDelay ? 65536L : 32768L;
            }
         } else {
            delay = 0;
            hasDelay = false;
         }

         long firmwareFlags = dirtyFlags & 257L;
         if (firmwareFlags != 0L) {
            boolean firmwareSupported;
            if (Model != null) {
               firmwareSupported = Model.isFirmwareSupported();
            } else {
               firmwareSupported = false;
            }

            if (firmwareFlags != 0L) {
               dirtyFlags |= firmwareSupported ? 1048576L : 524288L;
            }

            // 0 and 8 are the View.VISIBLE and View.GONE values, so without firmware support text
            // 11 and row 9 disappear.
            firmwareVisibility = firmwareSupported ? 0 : 8;
         } else {
            firmwareVisibility = 0;
         }

         if ((dirtyFlags & 385L) != 0L && Model != null) {
            photoQuerySelected = Model.isPhotoQueryAble();
         } else {
            photoQuerySelected = false;
         }

         long flowFlags = dirtyFlags & 321L;
         if (flowFlags != 0L) {
            boolean flowEnabled;
            if (Model != null) {
               flowEnabled = Model.isFlowEnabled();
            } else {
               flowEnabled = false;
            }

            if (flowFlags != 0L) {
               dirtyFlags |= flowEnabled ? 4096L : 2048L;
            }

            // Example: flow enabled puts the switch-on string into text 10, and disabled or no
            // model puts the switch-off string.
            flowText = mboundView10.getResources().getString(flowEnabled ? R.string.common_switch_on : R.string.common_switch_off);
         } else {
            flowText = null;
         }

         resolutionText = (dirtyFlags & 265L) != 0L && Model != null ? Model.getResolutionName() : null;
         long modeFlags = dirtyFlags & 261L;
         if (modeFlags != 0L) {
            if (Model != null) {
               cameraMode = Model.cameraMode;
            } else {
               cameraMode = 0;
            }

            defaultMode = cameraMode == 0;
            if (modeFlags != 0L) {
               if (defaultMode) {
                  dirtyFlags |= 1024L | 16384L | 262144L;
               } else {
                  dirtyFlags |= 512L | 8192L | 131072L;
               }
            }

            // Example: mode 0 shows rows 12 and 6 and view 14 and uses the photo resolution label;
            // mode 5 hides them and uses the plain resolution label.
            defaultModeVisibility = defaultMode ? 0 : 8;
            resolutionLabel = mboundView2.getResources().getString(defaultMode ? R.string.capture_functions_photo_resolution : R.string.resolution);
         } else {
            resolutionLabel = null;
            cameraMode = 0;
            defaultMode = false;
            defaultModeVisibility = 0;
         }

         long disabledFlags = dirtyFlags & 259L;
         if (disabledFlags != 0L) {
            ObservableField<Boolean> disabledField;
            if (Model != null) {
               disabledField = Model.loading;
            } else {
               disabledField = null;
            }

            // Moves slot 1 onto the current model's loading field, or clears it with null, so the
            // observer follows model replacement.
            updateRegistration(1, disabledField);
            // safeUnbox turns a null field or null value into false, so without a model the rows
            // stay enabled at full alpha.
            boolean disabled = safeUnbox(disabledField != null ? disabledField.get() : null);
            if (disabledFlags != 0L) {
               dirtyFlags |= disabled ? 16777216L : 8388608L;
            }

            // Example: loading true gives alpha 0.5 and disables the five rows; false gives alpha
            // 1.0 and enables them.
            alpha = disabled ? 0.5F : 1.0F;
            enabled = safeUnbox(!disabled);
         } else {
            // These fallbacks never reach a view, because alpha and enabled are written only under
            // the same mask 259.
            enabled = false;
            alpha = 0.0F;
         }
      } else {
         // With no bit of 511 set, nothing below writes to a view, because every write is guarded
         // by a mask that needs one of those bits.
         resolutionLabel = null;
         flowText = null;
         resolutionText = null;
         enabled = false;
         switchSelected = false;
         cameraMode = 0;
         defaultMode = false;
         delay = 0;
         hasDelay = false;
         firmwareVisibility = 0;
         photoQuerySelected = false;
         defaultModeVisibility = 0;
         alpha = 0.0F;
      }

      // 65536 is set in this pass only when the delay is positive, so the format string is built
      // only then.
      String delayText = (dirtyFlags & 65536L) != 0L
            ? mboundView5.getResources().getString(R.string.delay_time_format, Integer.valueOf(delay)) : null;
      // 512 is set only when the mode is not 0, so this is true only for mode 5.
      boolean modeFive = (dirtyFlags & 512L) != 0L && cameraMode == 5;
      long modeFlags = dirtyFlags & 261L;
      int optionTextVisibility;
      if (modeFlags != 0L) {
         // Example: the option text is visible for modes 0 and 5 and hidden for any other mode,
         // such as 2.
         boolean showOptionText = defaultMode ? true : modeFive;
         if (modeFlags != 0L) {
            dirtyFlags |= showOptionText ? 4194304L : 2097152L;
         }

         optionTextVisibility = showOptionText ? 0 : 8;
      } else {
         optionTextVisibility = 0;
      }

      long delayFlags = dirtyFlags & 273L;
      // A delay that is not positive shows the turn-off string; otherwise the formatted delay from
      // above is used.
      String delayValueText = delayFlags != 0L
            ? (!hasDelay ? mboundView5.getResources().getString(R.string.camera_setting_turn_off) : delayText)
            : null;
      if ((dirtyFlags & 259L) != 0L) {
         // View.setAlpha needs API level 11, so below it only the enabled state changes.
         if (getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
            mboundView1.setAlpha(alpha);
            mboundView12.setAlpha(alpha);
            mboundView4.setAlpha(alpha);
            mboundView6.setAlpha(alpha);
            mboundView9.setAlpha(alpha);
         }

         mboundView1.setEnabled(enabled);
         mboundView12.setEnabled(enabled);
         mboundView4.setEnabled(enabled);
         mboundView6.setEnabled(enabled);
         mboundView9.setEnabled(enabled);
      }

      // Bit 256 comes only from invalidateAll, so listeners are attached on full passes. Row 1
      // opens size, 4 delay, 6 gyroscope, 9 flow and 12 hide person, matching the callback ids.
      if ((dirtyFlags & 256L) != 0L) {
         mboundView1.setOnClickListener(mCallback1);
         mboundView12.setOnClickListener(mCallback5);
         mboundView4.setOnClickListener(mCallback2);
         mboundView6.setOnClickListener(mCallback3);
         mboundView9.setOnClickListener(mCallback4);
      }

      if ((dirtyFlags & 321L) != 0L) {
         TextViewBindingAdapter.setText(mboundView10, flowText);
      }

      if ((dirtyFlags & 257L) != 0L) {
         mboundView11.setVisibility(firmwareVisibility);
         // Row 9 carries the flow click, so hiding it also removes that control.
         mboundView9.setVisibility(firmwareVisibility);
      }

      if ((dirtyFlags & 261L) != 0L) {
         mboundView12.setVisibility(defaultModeVisibility);
         mboundView14.setVisibility(defaultModeVisibility);
         TextViewBindingAdapter.setText(mboundView2, resolutionLabel);
         mboundView6.setVisibility(defaultModeVisibility);
         // Text 8 follows its own mode rule rather than defaultModeVisibility, so it also shows in
         // mode 5.
         mboundView8.setVisibility(optionTextVisibility);
      }

      if ((dirtyFlags & 385L) != 0L) {
         mboundView13.setSelected(photoQuerySelected);
      }

      if ((dirtyFlags & 265L) != 0L) {
         TextViewBindingAdapter.setText(mboundView3, resolutionText);
      }

      if (delayFlags != 0L) {
         TextViewBindingAdapter.setText(mboundView5, delayValueText);
      }

      if ((dirtyFlags & 289L) != 0L) {
         // Reflects the gyroscope state as the selected state of image 7.
         mboundView7.setSelected(switchSelected);
      }
   }
}
