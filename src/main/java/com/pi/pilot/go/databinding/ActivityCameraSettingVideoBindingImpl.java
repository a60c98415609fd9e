/*
 * Binds the video camera settings screen to a VideoSettingViewModel. The setter and change
 * callbacks set low bits in dirtyFlags (0x1 to 0x400), and executeBindings snapshots them, reads
 * only the view-model values whose bits are set, and pushes text, visibility, alpha, enabled state
 * and click listeners onto the views. Higher bits are set on the local copy during a pass to
 * record which branch of a condition was taken, so dependent values are read only when a condition
 * needs them. Row clicks reach onPositionClick through PositionClickListener with a fixed number
 * that selects the view-model action.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.text.TextUtils;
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
import com.pi.pilot.go.databanding.TextViewDataBinding;
import com.pi.pilot.go.ui.control.camera.setting.VideoSettingViewModel;
import com.pi.pilot.open.core.entity.PiCameraOptions;

public class ActivityCameraSettingVideoBindingImpl extends ActivityCameraSettingVideoBinding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no binding expressions; mapBindings puts them in slots 17 to
     * 22, after the 17 tagged views in slots 0 to 16.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.top_layout, 17);
        sViewIds.put(R.id.v_arrow_resolution, 18);
        sViewIds.put(R.id.v_arrow_delay_time, 19);
        sViewIds.put(R.id.v_arrow_time_lapse_scale, 20);
        sViewIds.put(R.id.v_arrow_steady_orientation, 21);
        sViewIds.put(R.id.v_arrow_storage_part, 22);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to 0x400 before
     * any pass runs.
     */
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout topLayout;
    public final RelativeLayout resolutionLayout;
    public final RelativeLayout delayTimeLayout;
    public final TextView steadyOrientationText;
    public final RelativeLayout steadyOrientationLayout;
    public final TextView stateText;
    public final RelativeLayout timeLapseLayout;
    public final TextView resolutionValueText;
    public final RelativeLayout storageLayout;
    public final TextView delayTimeText;
    public final RelativeLayout timeLapseScaleLayout;
    public final TextView storageValueText;
    public final TextView storageLabelText;
    public final RelativeLayout delayLayout;
    public final ImageView steadyOrientationIcon;
    // listeners
    public final View.OnClickListener onTimeLapseClick;
    public final View.OnClickListener onStorageClick;
    public final View.OnClickListener onResolutionClick;
    public final View.OnClickListener onDelayClick;
    public final View.OnClickListener onSteadyOrientationClick;
    public final View.OnClickListener onTimeLapseScaleClick;
    public final View.OnClickListener onResolutionClickAlt;

    public ActivityCameraSettingVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 23-slot array from the inflated root. The constructor below casts
        // each slot to a fixed view type, so the slot order must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewIds));
    }
    public ActivityCameraSettingVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding registers: 0 the view model, 1
        // storagePartSupported, 2 loading and 3 selectedPart.
        super(bindingComponent, root, 4
            , (View) bindings[17]
            , (ImageView) bindings[16]
            , (ImageView) bindings[19]
            , (ImageView) bindings[18]
            , (ImageView) bindings[21]
            , (ImageView) bindings[22]
            , (ImageView) bindings[20]
            , (TextView) bindings[2]
            );
        this.topLayout = (LinearLayout) bindings[0];
        // Each captured view's layout tag only served mapBindings to find its slot, so it is
        // cleared; every bound view below gets the same treatment.
        this.topLayout.setTag(null);
        this.resolutionLayout = (RelativeLayout) bindings[1];
        this.resolutionLayout.setTag(null);
        this.delayTimeLayout = (RelativeLayout) bindings[10];
        this.delayTimeLayout.setTag(null);
        this.steadyOrientationText = (TextView) bindings[11];
        this.steadyOrientationText.setTag(null);
        this.steadyOrientationLayout = (RelativeLayout) bindings[12];
        this.steadyOrientationLayout.setTag(null);
        this.stateText = (TextView) bindings[13];
        this.stateText.setTag(null);
        this.timeLapseLayout = (RelativeLayout) bindings[14];
        this.timeLapseLayout.setTag(null);
        this.resolutionValueText = (TextView) bindings[15];
        this.resolutionValueText.setTag(null);
        this.storageLayout = (RelativeLayout) bindings[3];
        this.storageLayout.setTag(null);
        this.delayTimeText = (TextView) bindings[4];
        this.delayTimeText.setTag(null);
        this.timeLapseScaleLayout = (RelativeLayout) bindings[5];
        this.timeLapseScaleLayout.setTag(null);
        this.storageValueText = (TextView) bindings[6];
        this.storageValueText.setTag(null);
        this.storageLabelText = (TextView) bindings[7];
        this.storageLabelText.setTag(null);
        this.delayLayout = (RelativeLayout) bindings[8];
        this.delayLayout.setTag(null);
        this.steadyOrientationIcon = (ImageView) bindings[9];
        this.steadyOrientationIcon.setTag(null);
        this.arrowResolution.setTag(null);
        this.valueLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // listeners
        this.onTimeLapseClick = new PositionClickListener(this, 7);
        this.onStorageClick = new PositionClickListener(this, 3);
        this.onResolutionClick = new PositionClickListener(this, 2);
        this.onDelayClick = new PositionClickListener(this, 4);
        this.onSteadyOrientationClick = new PositionClickListener(this, 5);
        this.onTimeLapseScaleClick = new PositionClickListener(this, 6);
        this.onResolutionClickAlt = new PositionClickListener(this, 1);
        // Queues the first full pass. The listeners must already exist at this point because the
        // 0x400 pass is what attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit. Every mask built from the low change bits
                // includes it, so each value is recomputed and the listeners are attached.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any change bit counts as pending; executeBindings resets the field to 0 at the start
            // of its pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is accepted and is handed to setViewModel. Any other id returns
        // false, telling the caller this binding did not take it.
        if (72 == variableId) {
            setViewModel((VideoSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(VideoSettingViewModel viewModel) {
        // Moves slot 0's listener to the new model, so property changes on the previous model no
        // longer mark this binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so a new model makes every value derived from
            // it recompute on the next pass.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 72 changed, before the rebind is queued.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the view model, 1
        // storagePartSupported, 2 loading and 3 selectedPart. Each handler turns the change into
        // one dirty bit and returns true so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((VideoSettingViewModel) object, fieldId);
            case 1 :
                return onChangeSteadyFlag((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeDelayFlag((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeStorageText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property change to one dirty bit. fieldId 0 (whole object) sets 0x1, 94 sets 0x10
     * (resolution text), 20 sets 0x20 (delay), 111 sets 0x40 (time-lapse times), 35 sets 0x80
     * (gyroscope), 79 sets 0x100 (orientation) and 78 sets 0x200 (selected option). Any other id
     * returns false and causes no rebind.
     */
    public final boolean onChangeViewModel(VideoSettingViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 94) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 20) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 111) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 35) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 79) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 78) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, which executeBindings registers with viewModel.storagePartSupported. Bit 0x2
     * enters the 0x403 mask that decides steadyOrientationLayout visibility.
     */
    public final boolean onChangeSteadyFlag(ObservableField<Boolean> SteadyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, which is registered with viewModel.loading. Bit 0x4 enters the 0x405 mask
     * that sets alpha and enabled state on the setting rows.
     */
    public final boolean onChangeDelayFlag(ObservableField<Boolean> DelayFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 3, which is registered with viewModel.selectedPart. Bit 0x8 enters the 0x409
     * mask that updates stateText.
     */
    public final boolean onChangeStorageText(ObservableField<String> StorageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits under the lock. Changes arriving mid-pass then set fresh bits
        // on the field and queue another pass instead of being lost, and branch bits touch only
        // this local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass works on one model even if setViewModel runs meanwhile.
        VideoSettingViewModel viewModel = this.viewModel;
        int delayTimeLayoutVisibility;
        int delayTime;
        boolean delayTimeSet;
        int cameraMode;
        boolean cameraModeIs4;
        boolean cameraModeIs1;
        int timeLapseScaleVisibility;
        boolean cameraModeIs2;
        String steadyOrientationString;
        float settingsAlpha;
        boolean settingsEnabled;
        boolean selectedPartEmpty;
        boolean gyroscope;
        String resolutionText;
        String timeLapseScaleText;
        String selectedPartText;
        PiCameraOptions.Option selectedOption;
        int arrowResolutionVisibility;

        // bits above 0x7ff record which side of a conditional expression was taken
        if ((dirtyFlags & 0x7ffL) != 0) {

                if ((dirtyFlags & 0x481L) != 0) {
                    // A null view model reads as false, which hides delayTimeLayout and leaves
                    // steadyOrientationIcon unselected.
                    gyroscope = (viewModel != null) ? viewModel.getGyroscope() : false;
                    if ((dirtyFlags & 0x481L) != 0) {
                        if (gyroscope) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    delayTimeLayoutVisibility = gyroscope ? View.VISIBLE : View.GONE;
                } else {
                    delayTimeLayoutVisibility = 0;
                    gyroscope = false;
                }

                // selectedOption is read only for 0x1, 0x200 or a full refresh, and goes with
                // cameraMode to TextViewDataBinding.setCameraEncode.
                if ((dirtyFlags & 0x601L) != 0 && viewModel != null) {
                        selectedOption = viewModel.selectedOption;
                } else {
                        selectedOption = null;
                }

                if ((dirtyFlags & 0x421L) != 0) {
                    delayTime = (viewModel != null) ? viewModel.getDelayForMode() : 0;
                    // Example: getDelayForMode() returning 3 sets bit 0x100000, so the text
                    // becomes delay_time_format filled with 3. A value of 0 or less sets 0x80000,
                    // and the text becomes camera_setting_turn_off.
                    delayTimeSet = delayTime > 0;
                    if ((dirtyFlags & 0x421L) != 0) {
                        if (delayTimeSet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                } else {
                    delayTime = 0;
                    delayTimeSet = false;
                }

                if ((dirtyFlags & 0x411L) != 0 && viewModel != null) {
                        resolutionText = viewModel.getResolutionText();
                } else {
                        resolutionText = null;
                }

                if ((dirtyFlags & 0x603L) != 0) {
                        // With no view model the mode is 0, which matches none of 1, 2 or 4, so
                        // every mode-dependent row ends up hidden.
                        cameraMode = (viewModel != null) ? viewModel.cameraMode : 0;

                        // Under 0x401 both mode tests are computed now. When only
                        // storagePartSupported changed (0x403 without 0x401), they stay false here
                        // and are filled in later only where the OR chain reaches them.
                        if ((dirtyFlags & 0x401L) != 0) {
                                cameraModeIs4 = cameraMode == 4;
                                cameraModeIs1 = cameraMode == 1;
                                if ((dirtyFlags & 0x401L) != 0) {
                                        if (cameraModeIs4) {
                                                dirtyFlags |= 0x4000L;
                                        }
                                        else {
                                                dirtyFlags |= 0x2000L;
                                        }
                                }
                                if ((dirtyFlags & 0x401L) != 0) {
                                        if (cameraModeIs1) {
                                                dirtyFlags |= 0x100000000L;
                                        }
                                        else {
                                                dirtyFlags |= 0x80000000L;
                                        }
                                }
                                // Mode 4 shows the time-lapse scale row and storageLabelText. Mode
                                // 1 makes arrowResolution INVISIBLE, hiding it but keeping its
                                // space, and every other mode shows it.
                                timeLapseScaleVisibility = cameraModeIs4 ? View.VISIBLE : View.GONE;
                                arrowResolutionVisibility = cameraModeIs1 ? View.INVISIBLE : View.VISIBLE;
                        } else {
                                timeLapseScaleVisibility = 0;
                                cameraModeIs4 = false;
                                cameraModeIs1 = false;
                                arrowResolutionVisibility = 0;
                        }

                        if ((dirtyFlags & 0x403L) != 0) {
                                cameraModeIs2 = cameraMode == 2;
                                if ((dirtyFlags & 0x403L) != 0) {
                                        // 0x20000 (mode is not 2) tells a later step to evaluate
                                        // cameraModeIs1, as in mode 2 || mode 1.
                                        if (cameraModeIs2) {
                                                dirtyFlags |= 0x40000L;
                                        }
                                        else {
                                                dirtyFlags |= 0x20000L;
                                        }
                                }
                        } else {
                                cameraModeIs2 = false;
                        }
                } else {
                        cameraModeIs2 = false;
                        cameraMode = 0;
                        timeLapseScaleVisibility = 0;
                        cameraModeIs4 = false;
                        cameraModeIs1 = false;
                        arrowResolutionVisibility = 0;
                }

                if ((dirtyFlags & 0x501L) != 0) {
                        // true picks camera_steady_orientation_auto for steadyOrientationText;
                        // false, or no view model, picks camera_steady_orientation_fix.
                        boolean steadyOrientationAuto = (viewModel != null) ? viewModel.getOrientation() : false;
                        if ((dirtyFlags & 0x501L) != 0) {
                                if (steadyOrientationAuto) {
                                        dirtyFlags |= 0x1000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x800000000L;
                                }
                        }
                        steadyOrientationString = this.steadyOrientationText.getResources().getString(steadyOrientationAuto
                                ? R.string.camera_steady_orientation_auto
                                : R.string.camera_steady_orientation_fix);
                } else {
                        steadyOrientationString = null;
                }

                if ((dirtyFlags & 0x441L) != 0 && viewModel != null) {
                        timeLapseScaleText = viewModel.getTimeLapseTimes();
                } else {
                        timeLapseScaleText = null;
                }

                if ((dirtyFlags & 0x405L) != 0) {
                        // loading is re-registered on slot 2 on every pass, so a replaced
                        // ObservableField instance is followed; with no view model, null is
                        // registered and the slot is cleared.
                        ObservableField<Boolean> settingsLocked = (viewModel != null) ? viewModel.loading : null;
                        updateRegistration(2, settingsLocked);
                        // safeUnbox turns a null Boolean into false, so a missing value counts as
                        // not loading.
                        boolean locked = ViewDataBinding.safeUnbox(settingsLocked != null ? settingsLocked.get() : null);
                        if ((dirtyFlags & 0x405L) != 0) {
                                if (locked) {
                                        dirtyFlags |= 0x400000000L;
                                }
                                else {
                                        dirtyFlags |= 0x200000000L;
                                }
                        }
                        // Example: loading true gives alpha 0.5 and disabled rows, and false gives
                        // alpha 1.0 and enabled rows.
                        settingsAlpha = locked ? 0.5f : 1.0f;
                        settingsEnabled = ViewDataBinding.safeUnbox(!locked);
                } else {
                        settingsEnabled = false;
                        settingsAlpha = 0.0f;
                }

                if ((dirtyFlags & 0x409L) != 0) {
                        // selectedPart is registered on slot 3 the same way. An empty or null
                        // value sets bit 0x10000000 and is replaced by the off string further
                        // down.
                        ObservableField<String> selectedPart = (viewModel != null) ? viewModel.selectedPart : null;
                        updateRegistration(3, selectedPart);
                        selectedPartText = (selectedPart != null) ? selectedPart.get() : null;
                        selectedPartEmpty = TextUtils.isEmpty(selectedPartText);
                    if ((dirtyFlags & 0x409L) != 0) {
                        if (selectedPartEmpty) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                } else {
                        selectedPartEmpty = false;
                        selectedPartText = null;
                }
        } else {
                // With no change bit set, no branch bit gets set either, so these defaults reach
                // no view.
                arrowResolutionVisibility = 0;
                selectedPartEmpty = false;
                cameraModeIs2 = false;
                delayTimeLayoutVisibility = 0;
                gyroscope = false;
                settingsEnabled = false;
                cameraMode = 0;
                timeLapseScaleVisibility = 0;
                delayTime = 0;
                delayTimeSet = false;
                cameraModeIs4 = false;
                cameraModeIs1 = false;
                selectedOption = null;
                settingsAlpha = 0.0f;
                steadyOrientationString = null;
                timeLapseScaleText = null;
                selectedPartText = null;
                resolutionText = null;
        }

        // Example: an empty selectedPart shows the off string in stateText, and any other text is
        // shown as is.
        if ((dirtyFlags & 0x409L) != 0) {
                if (selectedPartEmpty) {
                        selectedPartText = this.stateText.getResources().getString(R.string.off);
                }
        } else {
                selectedPartText = null;
        }

        String delayTimeString;
        // Formatted only when bit 0x100000 says the delay is positive, so the format string is
        // never filled with 0.
        if ((dirtyFlags & 0x100000L) != 0) {
                delayTimeString = this.delayTimeText.getResources().getString(R.string.delay_time_format, Integer.valueOf(delayTime));
        } else {
                delayTimeString = null;
        }

        // Bit 0x20000 means the mode is not 2, so mode 1 must still be tested. When the mode is 2,
        // cameraModeIs1 is not needed for the OR below.
        if ((dirtyFlags & 0x20000L) != 0) {
                cameraModeIs1 = cameraMode == 1;
                if ((dirtyFlags & 0x401L) != 0) {
                        if (cameraModeIs1) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                }
        }

        boolean cameraModeIs1Or2;
        if ((dirtyFlags & 0x403L) != 0) {
                // Example: mode 1 gives true and sets 0x4000000 and, under 0x401, 0x40000000. Mode
                // 4 gives false and sets 0x2000000, which makes the step below test for mode 4.
                cameraModeIs1Or2 = cameraModeIs2 || cameraModeIs1;
                if ((dirtyFlags & 0x403L) != 0) {
                        if (cameraModeIs1Or2) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                }
                if ((dirtyFlags & 0x401L) != 0) {
                        if (cameraModeIs1Or2) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                }
        } else {
                cameraModeIs1Or2 = false;
        }

        // Second half of the delay choice: a non-positive delay replaces the still-null string
        // with camera_setting_turn_off.
        if ((dirtyFlags & 0x421L) != 0) {
                if (!delayTimeSet) {
                        delayTimeString = this.delayTimeText.getResources().getString(R.string.camera_setting_turn_off);
                }
        } else {
                delayTimeString = null;
        }

        boolean encodeSupported;
        // isVersion5018Supported is only called when bit 0x40000000 shows the mode is 1 or 2.
        if ((dirtyFlags & 0x40000000L) != 0 && viewModel != null) {
                encodeSupported = viewModel.isVersion5018Supported();
        } else {
                encodeSupported = false;
        }

        // Bit 0x2000000 (mode is neither 1 nor 2) triggers the mode-4 test. This is where
        // cameraModeIs4 gets its value when only storagePartSupported changed.
        if ((dirtyFlags & 0x2000000L) != 0) {
                cameraModeIs4 = cameraMode == 4;
                if ((dirtyFlags & 0x401L) != 0) {
                        if (cameraModeIs4) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                }
        }

        boolean cameraModeIs1Or2Or4;
        if ((dirtyFlags & 0x403L) != 0) {
                // True for modes 1, 2 and 4. True sets 0x1000, which lets storagePartSupported be
                // read and observed, so that field is read only in those modes.
                cameraModeIs1Or2Or4 = cameraModeIs1Or2 || cameraModeIs4;
                if ((dirtyFlags & 0x403L) != 0) {
                        if (cameraModeIs1Or2Or4) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                }
        } else {
                cameraModeIs1Or2Or4 = false;
        }

        int timeLapseLayoutVisibility;
        if ((dirtyFlags & 0x401L) != 0) {
                // The time-lapse row is visible only in mode 1 or 2 when isVersion5018Supported
                // returns true. Example: mode 2 shows it enabled, mode 1 shows it but
                // setEnabled(cameraModeIs2) disables it, and mode 4 hides it.
                if (!cameraModeIs1Or2) {
                        encodeSupported = false;
                }
                if ((dirtyFlags & 0x401L) != 0) {
                        if (encodeSupported) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                }
                timeLapseLayoutVisibility = encodeSupported ? View.VISIBLE : View.GONE;
        } else {
                timeLapseLayoutVisibility = 0;
        }

        boolean storagePartShown;
        if ((dirtyFlags & 0x1000L) != 0) {
                // Registered on slot 1 only when bit 0x1000 says the mode is 1, 2 or 4; its
                // changes then come back as bit 0x2 through onFieldChange.
                ObservableField<Boolean> storagePartSupported = (viewModel != null) ? viewModel.storagePartSupported : null;
                updateRegistration(1, storagePartSupported);
                storagePartShown = ViewDataBinding.safeUnbox(storagePartSupported != null ? storagePartSupported.get() : null);
        } else {
                storagePartShown = false;
        }

        int steadyOrientationLayoutVisibility;
        if ((dirtyFlags & 0x403L) != 0) {
                // Example: mode 4 with storagePartSupported true shows steadyOrientationLayout.
                // Mode 0, or storagePartSupported false or null, hides it with GONE.
                if (!cameraModeIs1Or2Or4) {
                        storagePartShown = false;
                }
                if ((dirtyFlags & 0x403L) != 0) {
                        if (storagePartShown) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                }
                steadyOrientationLayoutVisibility = storagePartShown ? View.VISIBLE : View.GONE;
        } else {
                steadyOrientationLayoutVisibility = 0;
        }

        if ((dirtyFlags & 0x405L) != 0) {
                // setAlpha exists only from Honeycomb on, so older builds skip the alpha while
                // still getting the enabled state.
                if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                        this.resolutionLayout.setAlpha(settingsAlpha);
                        this.delayTimeLayout.setAlpha(settingsAlpha);
                        this.storageLayout.setAlpha(settingsAlpha);
                        this.timeLapseScaleLayout.setAlpha(settingsAlpha);
                        this.delayLayout.setAlpha(settingsAlpha);
                }
                this.resolutionLayout.setEnabled(settingsEnabled);
                this.delayTimeLayout.setEnabled(settingsEnabled);
                this.storageLayout.setEnabled(settingsEnabled);
                this.timeLapseScaleLayout.setEnabled(settingsEnabled);
                this.delayLayout.setEnabled(settingsEnabled);
        }
        // Listeners are attached only on a full refresh, such as the pass the constructor queues.
        // The PositionClickListener numbers per row are: resolutionLayout 2, delayTimeLayout 6,
        // steadyOrientationLayout 3, timeLapseLayout 1, storageLayout 4, timeLapseScaleLayout 7
        // and delayLayout 5.
        if ((dirtyFlags & 0x400L) != 0) {
                this.resolutionLayout.setOnClickListener(onResolutionClick);
                this.delayTimeLayout.setOnClickListener(onTimeLapseScaleClick);
                this.steadyOrientationLayout.setOnClickListener(onStorageClick);
                this.timeLapseLayout.setOnClickListener(onResolutionClickAlt);
                this.storageLayout.setOnClickListener(onDelayClick);
                this.timeLapseScaleLayout.setOnClickListener(onTimeLapseClick);
                this.delayLayout.setOnClickListener(onSteadyOrientationClick);
        }
        // The gyroscope value both shows delayTimeLayout and marks steadyOrientationIcon selected.
        if ((dirtyFlags & 0x481L) != 0) {
                this.delayTimeLayout.setVisibility(delayTimeLayoutVisibility);
                this.steadyOrientationIcon.setSelected(gyroscope);
        }
        if ((dirtyFlags & 0x501L) != 0) {
                TextViewBindingAdapter.setText(this.steadyOrientationText, steadyOrientationString);
        }
        if ((dirtyFlags & 0x403L) != 0) {
                this.steadyOrientationLayout.setVisibility(steadyOrientationLayoutVisibility);
        }
        if ((dirtyFlags & 0x409L) != 0) {
                TextViewBindingAdapter.setText(this.stateText, selectedPartText);
        }
        if ((dirtyFlags & 0x401L) != 0) {
                this.timeLapseLayout.setEnabled(cameraModeIs2);
                this.timeLapseLayout.setVisibility(timeLapseLayoutVisibility);
                this.timeLapseScaleLayout.setVisibility(timeLapseScaleVisibility);
                // storageLabelText follows the time-lapse scale row's visibility, so both appear
                // only in mode 4.
                this.storageLabelText.setVisibility(timeLapseScaleVisibility);
                this.arrowResolution.setVisibility(arrowResolutionVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
                // Mode and option are passed together, so a change to either, or a full refresh,
                // re-renders resolutionValueText.
                TextViewDataBinding.setCameraEncode(this.resolutionValueText, cameraMode, selectedOption);
        }
        if ((dirtyFlags & 0x421L) != 0) {
                TextViewBindingAdapter.setText(this.delayTimeText, delayTimeString);
        }
        if ((dirtyFlags & 0x441L) != 0) {
                TextViewBindingAdapter.setText(this.storageValueText, timeLapseScaleText);
        }
        if ((dirtyFlags & 0x411L) != 0) {
                // valueLabel shows getResolutionText(), which is refreshed by bit 0x10, a new
                // model or a full refresh.
                TextViewBindingAdapter.setText(this.valueLabel, resolutionText);
        }
    }
    @Override
    public final void onPositionClick(int position, View callbackArg_0) {
        switch(position) {
            case 7: {
                // localize variables for thread safety
                VideoSettingViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openTimeLapseSettings();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                VideoSettingViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openStoragePartSettings();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                VideoSettingViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSizeSettings();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                VideoSettingViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDelayTimeSettings();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                VideoSettingViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Position 5 (delayLayout) toggles the gyroscope directly instead of opening a
                    // settings screen.
                    viewModel.toggleGyroscope();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                VideoSettingViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openOrientationSettings();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                VideoSettingViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openEncodeSettings();
                }
                break;
            }
            default:
                break;
        }
    }
}
