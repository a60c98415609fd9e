/*
 * Binds a street-view camera setting screen to a StreetSettingViewModel. It shows the rate, delay
 * and storage-part values, dims and disables the rate and delay rows while the model's loading
 * field is true, hides the storage row when storage-part support is false, and sends row clicks to
 * the model. setModel and the observed fields set bits in dirtyFlags. A requested rebind leads to
 * executeBindings, which takes and clears those bits and refreshes only the views whose mask
 * overlaps them. The three row listeners share one onPositionClick callback, keyed by a position
 * number.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.PositionClickListener;
import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.camera.setting.StreetSettingViewModel;

public class ActivityCameraSettingStreetBindingImpl extends ActivityCameraSettingStreetBinding implements PositionClickListener.OnPositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots 7 to 10 in the array
        // that mapBindings fills; the second constructor reads them back at these indices and
        // hands them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 7);
        sViewsWithIds.put(R.id.v_arrow_rate, 8);
        sViewsWithIds.put(R.id.v_arrow_delay_time, 9);
        sViewsWithIds.put(R.id.v_arrow_storage_part, 10);
    }
    // dirty flag: 0x40 requests a full rebind, the lower bits mark the view model and its fields as changed
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.RelativeLayout rateLayout;
    @NonNull
    public final android.widget.TextView rateValue;
    @NonNull
    public final android.widget.RelativeLayout delayLayout;
    @NonNull
    public final android.widget.TextView delayValue;
    @NonNull
    public final android.widget.RelativeLayout storageLayout;
    @NonNull
    public final android.widget.TextView storageValue;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener delayClickListener;
    @Nullable
    public final android.view.View.OnClickListener storageClickListener;
    @Nullable
    public final android.view.View.OnClickListener rateClickListener;

    public ActivityCameraSettingStreetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 11-slot array: slots 0 to 6 hold the views with
        // binding expressions, and slots 7 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityCameraSettingStreetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots that updateRegistration may use, matching
        // ids 0 to 3 in onFieldChange; the casts of slots 7 to 10 must match the view types in the
        // layout or construction throws ClassCastException.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.rateLayout = (android.widget.RelativeLayout) bindings[1];
        this.rateLayout.setTag(null);
        this.rateValue = (android.widget.TextView) bindings[2];
        this.rateValue.setTag(null);
        this.delayLayout = (android.widget.RelativeLayout) bindings[3];
        this.delayLayout.setTag(null);
        this.delayValue = (android.widget.TextView) bindings[4];
        this.delayValue.setTag(null);
        this.storageLayout = (android.widget.RelativeLayout) bindings[5];
        this.storageLayout.setTag(null);
        this.storageValue = (android.widget.TextView) bindings[6];
        this.storageValue.setTag(null);
        setRootTag(root);
        // listeners
        this.delayClickListener = new PositionClickListener(this, 2);
        this.storageClickListener = new PositionClickListener(this, 3);
        this.rateClickListener = new PositionClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass sets all texts, the
        // visibility, the alpha and the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set by setModel, by a field change or by invalidateAll means executeBindings
            // still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 lies inside every mask tested in executeBindings, so
            // no lower bit is needed, and it is the only bit that attaches the click listeners.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the model, 1
        // hasStoragePartSupport, 2 loading, 3 storagePart. Returning true tells the library that a
        // rebind is needed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((StreetSettingViewModel) object, fieldId);
            case 1 :
                return onChangeModelFlag((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeModelLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(StreetSettingViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole model changed and sets 0x1, which lies in every refresh mask.
        // Id 33 sets 0x10, which only the rate mask 0x51 covers, and id 20 sets 0x20, which only
        // the delay mask 0x61 covers. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelFlag(ObservableField<Boolean> ModelFlag, int fieldId) {
        // Only a change of the field's whole value (id 0) counts; 0x2 lies only in the 0x43 mask,
        // so only the storage row's visibility is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelEnabled(ObservableField<Boolean> ModelEnabled, int fieldId) {
        // 0x4 lies only in the 0x45 mask, so a loading change refreshes only the alpha and enabled
        // state of the rate and delay rows.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelLabel(ObservableField<String> ModelLabel, int fieldId) {
        // 0x8 lies only in the 0x49 mask, so only the storage text is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is accepted; any other id returns false, so the caller can tell this
        // binding has no such variable.
        if (72 == variableId) {
            setModel((StreetSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable StreetSettingViewModel Model) {
        // Moves slot 0's listener from the old model to the new one before storing it, so property
        // changes of a replaced model no longer mark this binding dirty.
        updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers under the same id 72 that setVariable accepts, then schedules a
        // rebind; 0x1 makes every view that depends on the model refresh.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    /**
     * Dispatches the shared click callback by the sourceId set in the constructor: 1 opens the fps
     * setting, 2 the delay time, 3 the storage-part setting. The model is read once into a local,
     * so the null check and the call see the same object; with no model, or with any other
     * sourceId, the click does nothing.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        StreetSettingViewModel ViewModel = viewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        if (sourceId == 1) {
            // viewModel != null
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {



                ViewModel.openSetStreetFps();
            }
        }
        else if (sourceId == 2) {
            // viewModel != null
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {



                ViewModel.openSetDelayTime();
            }
        }
        else if (sourceId == 3) {
            // viewModel != null
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {



                ViewModel.openStoragePartSetting();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelDelayD = 0;
        boolean viewDataBindingSafeUnboxViewModelDelayGetGt0 = false;
        java.lang.String viewModelDelayDIn = null;
        java.lang.String viewModelDelayFormattedModelEnabledLabel = null;
        java.lang.String viewModelStreetRate = null;
        float viewModelEnabledFloat0f = 0f;
        boolean modelLabelModelGetJavaLangStringIsEmpty = false;
        java.lang.String viewModelDelayDAndViewModelDelayDGt = null;
        StreetSettingViewModel ViewModel = viewModel;
        int modelFlagModelGetJavaLangObjectNullGone = 0;
        boolean viewDataBindingSafeUnboxViewModelEnabledGet1 = false;

        // 0x7f covers the model, field and full-rebind bits; when none is set no value is read
        // here.
        if ((dirtyFlags & 0x7fL) != 0) {
            // A null model or a null field value unboxes to false through safeUnbox, so the
            // storage row is GONE until support is reported as true.
            if ((dirtyFlags & 0x43L) != 0) {

                    // read viewModel.hasStoragePartSupport
                    ObservableField<java.lang.Boolean> viewModelModelFlag = null;
                if (ViewModel != null) {
                    viewModelModelFlag = ViewModel.hasStoragePartSupport;
                }
                // Registers slot 1 on the current model's field on each pass, so replacing the
                // model moves the listener to the new ObservableField; with a null model, null is
                // registered.
                updateRegistration(1, viewModelModelFlag);
                    // read safeUnbox(viewModel.hasStoragePartSupport.get())
                    boolean viewModelModelFlagGet = ViewDataBinding.safeUnbox(viewModelModelFlag != null ? viewModelModelFlag.get() : null);
                if((dirtyFlags & 0x43L) != 0) {
                    if(viewModelModelFlagGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read safeUnbox(viewModel.hasStoragePartSupport.get()) ? View.VISIBLE : View.GONE
                    modelFlagModelGetJavaLangObjectNullGone = ((viewModelModelFlagGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The delay value comes from getDelayVideoStreetView; a null model gives 0, which
            // leads to the turn-off text below.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel.delayTime
                    viewModelDelayD = (ViewModel != null) ? ViewModel.getDelayVideoStreetView() : 0;
                    // read viewModel.delayTime > 0
                    viewDataBindingSafeUnboxViewModelDelayGetGt0 = (viewModelDelayD) > (0);
                if((dirtyFlags & 0x61L) != 0) {
                    // A positive delay sets 0x1000, which is the only trigger for formatting the
                    // delay string below; 0 or a negative value sets 0x800 instead.
                    if(viewDataBindingSafeUnboxViewModelDelayGetGt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // With loading true, the rate and delay rows get alpha 0.5 and are disabled; false or
            // null gives alpha 1.0 and enabled rows. The storage row is not touched.
            if ((dirtyFlags & 0x45L) != 0) {



                    // read viewModel.loading
                    ObservableField<java.lang.Boolean> viewModelModelEnabled = null;
                if (ViewModel != null) {
                    viewModelModelEnabled = ViewModel.loading;
                }
                updateRegistration(2, viewModelModelEnabled);
                    // read safeUnbox(viewModel.loading.get())
                    boolean viewModelModelEnabledGet = ViewDataBinding.safeUnbox(viewModelModelEnabled != null ? viewModelModelEnabled.get() : null);
                if((dirtyFlags & 0x45L) != 0) {
                    if(viewModelModelEnabledGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(viewModel.loading.get()) ? 0.5f : 1.0f
                    viewModelEnabledFloat0f = ((viewModelModelEnabledGet) ? (0.5f) : (1.0f));
                    // read !safeUnbox(viewModel.loading.get())
                    viewDataBindingSafeUnboxViewModelEnabledGet1 = ViewDataBinding.safeUnbox(!viewModelModelEnabledGet);
            }
            // A null model, a null field or an empty string leaves isEmpty true, so the off string
            // is shown instead of the storage-part text.
            if ((dirtyFlags & 0x49L) != 0) {



                    // read viewModel.storagePart
                    ObservableField<java.lang.String> viewModelModelLabel = null;
                if (ViewModel != null) {
                    viewModelModelLabel = ViewModel.storagePart;
                }
                updateRegistration(3, viewModelModelLabel);
                    // read viewModel.storagePart.get()
                if (viewModelModelLabel != null) {
                    viewModelDelayFormattedModelEnabledLabel = viewModelModelLabel.get();
                }
                    // read TextUtils.isEmpty(viewModel.storagePart.get())
                    modelLabelModelGetJavaLangStringIsEmpty = TextUtils.isEmpty(viewModelDelayFormattedModelEnabledLabel);
                if((dirtyFlags & 0x49L) != 0) {
                    if(modelLabelModelGetJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // With a null model the rate text stays null, and setText receives null.
            if ((dirtyFlags & 0x51L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.rate
                    viewModelStreetRate = ViewModel.getStreetRate();
                }
            }
        }

        if ((dirtyFlags & 0x49L) != 0) {

                // read TextUtils.isEmpty(viewModel.storagePart.get()) ? @string/off : viewModel.storagePart.get()
            if (modelLabelModelGetJavaLangStringIsEmpty) {
                viewModelDelayFormattedModelEnabledLabel = this.storageValue.getResources().getString(R.string.off);
            }
        }
        // Example: a delay of 5 sets 0x1000, so delay_time_format is formatted with Integer 5;
        // with a delay of 0 this step is skipped and the ternary below picks
        // camera_setting_turn_off.
        if ((dirtyFlags & 0x1000L) != 0) {



                // read @string/delay_time_format with viewModel.delayTime
                viewModelDelayDIn = this.delayValue.getResources().getString(R.string.delay_time_format, Integer.valueOf(viewModelDelayD));
        }
        if ((dirtyFlags & 0x61L) != 0) {

                // read viewModel.delayTime > 0 ? formatted delay : @string/camera_setting_turn_off
                viewModelDelayDAndViewModelDelayDGt = ((viewDataBindingSafeUnboxViewModelDelayGetGt0) ? (viewModelDelayDIn) : (this.delayValue.getResources().getString(R.string.camera_setting_turn_off)));
        }
        // batch finished
        if ((dirtyFlags & 0x45L) != 0) {
            // setAlpha exists only from API 11 on, so on older builds only the enabled state
            // changes.
            if (getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.rateLayout.setAlpha(viewModelEnabledFloat0f);
                this.delayLayout.setAlpha(viewModelEnabledFloat0f);
            }
            this.rateLayout.setEnabled(viewDataBindingSafeUnboxViewModelEnabledGet1);
            this.delayLayout.setEnabled(viewDataBindingSafeUnboxViewModelEnabledGet1);
        }
        // The click listeners never change, so they are set only on a full rebind, which the
        // constructor's invalidateAll makes happen once.
        if ((dirtyFlags & 0x40L) != 0) {

            this.rateLayout.setOnClickListener(rateClickListener);
            this.delayLayout.setOnClickListener(delayClickListener);
            this.storageLayout.setOnClickListener(storageClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateValue, viewModelStreetRate);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.delayValue, viewModelDelayDAndViewModelDelayDGt);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.storageLayout.setVisibility(modelFlagModelGetJavaLangObjectNullGone);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storageValue, viewModelDelayFormattedModelEnabledLabel);
        }
    }
}
