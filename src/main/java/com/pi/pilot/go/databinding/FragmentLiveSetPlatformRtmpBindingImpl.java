/*
 * Keeps an RTMP live-platform settings screen in step with a SetPlatformRtmpViewModel, in both
 * directions. Observable changes in the view model arrive through onFieldChange, which sets bits
 * in mDirtyFlags. The next executeBindings pass takes and clears those bits under the lock, then
 * rewrites only the views whose masks they hit. The two edit fields write typed text back into
 * viewModel.address and viewModel.streamKey through inverse listeners. Five click listeners route
 * taps into onPositionClick, which calls the matching view-model action. A view-model change
 * reaches the views only after a dirty bit is set and a rebind runs.
 */
package com.pi.pilot.go.databinding;

import android.content.res.Resources;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;

import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.TextViewDataBinding;
import com.pi.pilot.go.ui.control.live.platform.BasePlatformViewModel;
import com.pi.pilot.go.ui.control.live.platform.rtmp.SetPlatformRtmpViewModel;
import com.pi.pilot.open.core.entity.PiLivePlatformInfo;

public class FragmentLiveSetPlatformRtmpBindingImpl extends FragmentLiveSetPlatformRtmpBinding implements PositionClickListener.OnPositionClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that carry an id but no binding expression. The arrow image is stored in slot 12
     * of the 13-slot array that mapBindings fills, and the constructor hands that slot to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_arrow_definition, 12);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.get()
            //         is viewModel.address.set((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            // viewModel.address
            ObservableField<String> viewModelAddress = null;
            // viewModel
            SetPlatformRtmpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAddress = viewModel.address;

                boolean viewModelAddressJavaLangObjectNull = false;
                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {
                    viewModelAddress.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Does the same write-back for urlEdit, but into viewModel.streamKey. A null view model or a
     * null streamKey field drops the edit.
     */
    public InverseBindingListener urlEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.streamKey.get()
            //         is viewModel.streamKey.set((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(urlEdit);
            // localize variables for thread safety
            // viewModel.streamKey
            ObservableField<String> viewModelStreamKey = null;
            // viewModel
            SetPlatformRtmpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelStreamKey = viewModel.streamKey;

                boolean viewModelStreamKeyJavaLangObjectNull = false;
                viewModelStreamKeyJavaLangObjectNull = (viewModelStreamKey) != (null);
                if (viewModelStreamKeyJavaLangObjectNull) {
                    viewModelStreamKey.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 view model replaced, 0x2 address, 0x4 streamKey, 0x8 format, 0x10
     * loading, 0x20/0x40/0x80 view-model property ids 84, 17 and 18, and 0x100 a full pass.
     * Starting at -1 marks everything pending until the constructor's invalidateAll sets 0x100.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ScrollView mboundView0;
    public final LinearLayout mboundView1;
    public final TextView mboundView10;
    public final Button mboundView11;
    public final TextView mboundView2;
    public final LinearLayout mboundView3;
    public final TextView mboundView4;
    public final LinearLayout mboundView6;
    public final FrameLayout mboundView8;
    public final RelativeLayout mboundView9;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback7;

    public FragmentLiveSetPlatformRtmpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated layout once and fills 13 slots with its views, and the
        // second constructor then reads them by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public FragmentLiveSetPlatformRtmpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding registers, 0 to 4 in onFieldChange.
        // bindings[5] and bindings[7] become nameEdit and urlEdit.
        super(bindingComponent, root, 5
            , (EditText) bindings[5]
            , (EditText) bindings[7]
            , (ImageView) bindings[12]
            );
        // Each view's tag is cleared once mapBindings has found the view by it, and setRootTag
        // then marks the root with this binding.
        this.nameEdit.setTag(null);
        this.urlEdit.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 2);
        mCallback2 = new PositionClickListener(this, 3);
        mCallback3 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 1);
        mCallback7 = new PositionClickListener(this, 5);
        // Schedules the first full pass, which attaches the text watchers and click listeners that
        // are only set under bit 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x100 alone already selects every view in
                // executeBindings, because each mask there includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 the view model, 1
        // viewModel.address, 2 viewModel.streamKey, 3 viewModel.format and 4 viewModel.loading,
        // whatever the handler names say. Returning true tells the framework a rebind is needed,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((SetPlatformRtmpViewModel) variable, fieldId);
            case 1 :
                return onStreamNameChanged((ObservableField<String>) variable, fieldId);
            case 2 :
                return onStreamKeyChanged((ObservableField<String>) variable, fieldId);
            case 3 :
                return onFormatChanged((ObservableField<Integer>) variable, fieldId);
            case 4 :
                return onSwitchChanged((ObservableField<Boolean>) variable, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed. Ids 84, 17 and 18 are single properties, each with
     * its own bit, so executeBindings refreshes only the views that read it. For example, 17 sets
     * 0x40, which meets the definition mask 0x1c1 but not the switch-text mask 0x121. Any other id
     * is ignored.
     */
    public final boolean onViewModelChanged(SetPlatformRtmpViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered to viewModel.address, and only a whole-value change (fieldId 0) marks
     * bit 0x2.
     */
    public final boolean onStreamNameChanged(ObservableField<String> StreamName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStreamKeyChanged(ObservableField<String> StreamKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFormatChanged(ObservableField<Integer> Format, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered to viewModel.loading, so this marks the loading bit 0x10 that drives
     * alpha and enabled state.
     */
    public final boolean onSwitchChanged(ObservableField<Boolean> Switch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SetPlatformRtmpViewModel ViewModel) {
        // Slot 0 now observes the new view model in place of the old one, so property changes of
        // the old object stop reaching onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 72 is the same variable id that setVariable accepts for this view model.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is known here. Any other id returns false and leaves the binding
        // untouched.
        if (72 == variableId) {
            setViewModel((SetPlatformRtmpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and is handled by a later pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        SetPlatformRtmpViewModel viewModel = mViewModel;
        // viewModel.address.get()
        String viewModelAddressGet;
        // viewModel.streamKey.get()
        String viewModelStreamKeyGet;
        // single url ? @string/live_rtmp_url_single : @string/live_rtmp_url_key
        String streamURLLabel;
        // viewModel.getDefinitionText()
        String viewModelDefinitionText;
        // viewModel.getDefinition()
        String viewModelDefinition;
        // login ? @string/common_switch_on : @string/common_switch_off
        String myRtmpSetSwitchOnStringOff;
        // viewModel.loading ? 0.5 : 1.0
        float viewModelLoadingAlpha;
        // !viewModel.loading
        boolean viewModelLoadingEnabled;
        // viewModel.isFormatAuthorized() ? View.VISIBLE : View.GONE
        int viewModelFormatAuthorizedViewVISIBLEViewGONE;
        // single url ? View.GONE : View.VISIBLE
        int viewModelFormatSingleViewGONEViewVISIBLE;
        // Each block below recomputes a value only when its mask meets the taken bits. Values left
        // at null, 0 or false are never written to a view, because the apply steps at the end test
        // the same masks.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x121 means the view model was replaced, property 84 changed, or this is a full
            // pass. A missing view model or platform info counts as not logged in, so mboundView4
            // then shows common_switch_off.
            long platformInfoFlags = dirtyFlags & 0x121L;
            if (platformInfoFlags != 0) {
                // formatViewModelGetPlatformInfo
                PiLivePlatformInfo formatViewModelGetPlatformInfo;
                if (viewModel != null) {
                    formatViewModelGetPlatformInfo = viewModel.getPlatformInfo();
                } else {
                    formatViewModelGetPlatformInfo = null;
                }
                // formatViewModelGetPlatformInfo != null ? formatViewModelGetPlatformInfo.login : false
                boolean formatPlatformInfoLogin;
                if (formatViewModelGetPlatformInfo != null) {
                    formatPlatformInfoLogin = formatViewModelGetPlatformInfo.login;
                } else {
                    formatPlatformInfoLogin = false;
                }
                if (platformInfoFlags != 0) {
                    dirtyFlags |= formatPlatformInfoLogin ? 0x400L : 0x200L;
                }
                Resources resources;
                int switchTextId;
                if (formatPlatformInfoLogin) {
                    resources = mboundView4.getResources();
                    switchTextId = R.string.common_switch_on;
                } else {
                    resources = mboundView4.getResources();
                    switchTextId = R.string.common_switch_off;
                }
                myRtmpSetSwitchOnStringOff = resources.getString(switchTextId);
            } else {
                myRtmpSetSwitchOnStringOff = null;
            }
            if ((dirtyFlags & 0x103L) != 0) {
                // viewModel.address
                ObservableField<String> viewModelAddress;
                if (viewModel != null) {
                    viewModelAddress = viewModel.address;
                } else {
                    viewModelAddress = null;
                }
                // Registering slot 1 here makes later changes to viewModel.address arrive as
                // localFieldId 1. With a null view model the slot is cleared.
                updateRegistration(1, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressGet = viewModelAddress.get();
                } else {
                    viewModelAddressGet = null;
                }
            } else {
                viewModelAddressGet = null;
            }
            long formatAuthorizedFlags = dirtyFlags & 0x101L;
            // The GONE default is replaced with VISIBLE only when the format is not the single-url
            // one.
            viewModelFormatSingleViewGONEViewVISIBLE = View.GONE;
            if (formatAuthorizedFlags != 0) {
                // viewModel.isFormatAuthorized()
                boolean viewModelFormatAuthorized;
                if (viewModel != null) {
                    // Visibility of mboundView3 follows isFirmwareSupported(), and with no view
                    // model it is GONE.
                    viewModelFormatAuthorized = viewModel.isFirmwareSupported();
                } else {
                    viewModelFormatAuthorized = false;
                }
                if (formatAuthorizedFlags != 0) {
                    dirtyFlags |= viewModelFormatAuthorized ? 0x1000L : 0x800L;
                }
                if (!viewModelFormatAuthorized) {
                    viewModelFormatAuthorizedViewVISIBLEViewGONE = View.GONE;
                } else {
                    viewModelFormatAuthorizedViewVISIBLEViewGONE = View.VISIBLE;
                }
            } else {
                viewModelFormatAuthorizedViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x105L) != 0) {
                // viewModel.streamKey
                ObservableField<String> viewModelStreamKey;
                if (viewModel != null) {
                    viewModelStreamKey = viewModel.streamKey;
                } else {
                    viewModelStreamKey = null;
                }
                updateRegistration(2, viewModelStreamKey);
                if (viewModelStreamKey != null) {
                    viewModelStreamKeyGet = viewModelStreamKey.get();
                } else {
                    viewModelStreamKeyGet = null;
                }
            } else {
                viewModelStreamKeyGet = null;
            }
            long formatFlags = dirtyFlags & 0x109L;
            if (formatFlags != 0) {
                // viewModel.format
                ObservableField<Integer> viewModelFormat;
                if (viewModel != null) {
                    viewModelFormat = viewModel.format;
                } else {
                    viewModelFormat = null;
                }
                updateRegistration(3, viewModelFormat);
                // format 0 uses a single url field
                boolean viewModelFormatAttrSingle = ViewDataBinding.safeUnbox(viewModelFormat != null ? viewModelFormat.get() : null) == 0;
                if (formatFlags != 0) {
                    if (viewModelFormatAttrSingle) {
                        dirtyFlags |= 0x4000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x20000L;
                    }
                }
                if (!viewModelFormatAttrSingle) {
                    viewModelFormatSingleViewGONEViewVISIBLE = View.VISIBLE;
                }
                Resources resources;
                int urlLabelId;
                if (viewModelFormatAttrSingle) {
                    resources = mboundView2.getResources();
                    urlLabelId = R.string.live_rtmp_url_single;
                } else {
                    resources = mboundView2.getResources();
                    urlLabelId = R.string.live_rtmp_url_key;
                }
                streamURLLabel = resources.getString(urlLabelId);
            } else {
                viewModelFormatSingleViewGONEViewVISIBLE = 0;
                streamURLLabel = null;
            }
            // Definition value and text are re-read when the view model is replaced, property 17
            // or 18 changes, or on a full pass. With no view model both stay null.
            if ((dirtyFlags & 0x1c1L) != 0 && viewModel != null) {
                viewModelDefinitionText = viewModel.getDefinitionText();
                viewModelDefinition = viewModel.getDefinition();
            } else {
                viewModelDefinitionText = null;
                viewModelDefinition = null;
            }
            long loadingFlags = dirtyFlags & 0x111L;
            if (loadingFlags != 0) {
                // viewModel.loading
                ObservableField<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(4, viewModelLoading);
                // A null loading value unboxes to false, giving alpha 1.0 with the views enabled.
                // While loading is true the views drop to alpha 0.5 and are disabled.
                boolean viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
                if (loadingFlags != 0) {
                    dirtyFlags |= viewModelLoadingGet ? 0x10000L : 0x8000L;
                }
                viewModelLoadingAlpha = viewModelLoadingGet ? 0.5F : 1.0F;
                viewModelLoadingEnabled = ViewDataBinding.safeUnbox(!viewModelLoadingGet);
            } else {
                viewModelLoadingEnabled = false;
                viewModelLoadingAlpha = 0.0F;
            }
        } else {
            viewModelLoadingEnabled = false;
            viewModelFormatSingleViewGONEViewVISIBLE = 0;
            viewModelFormatAuthorizedViewVISIBLEViewGONE = 0;
            myRtmpSetSwitchOnStringOff = null;
            viewModelLoadingAlpha = 0.0F;
            viewModelAddressGet = null;
            streamURLLabel = null;
            viewModelDefinitionText = null;
            viewModelStreamKeyGet = null;
            viewModelDefinition = null;
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // setAlpha exists only from API level 11, so older builds get the enabled state but no
            // dimming.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.nameEdit.setAlpha(viewModelLoadingAlpha);
                this.urlEdit.setAlpha(viewModelLoadingAlpha);
                this.mboundView1.setAlpha(viewModelLoadingAlpha);
                this.mboundView11.setAlpha(viewModelLoadingAlpha);
                this.mboundView3.setAlpha(viewModelLoadingAlpha);
                this.mboundView8.setAlpha(viewModelLoadingAlpha);
                this.mboundView9.setAlpha(viewModelLoadingAlpha);
            }
            this.nameEdit.setEnabled(viewModelLoadingEnabled);
            this.urlEdit.setEnabled(viewModelLoadingEnabled);
            this.mboundView1.setEnabled(viewModelLoadingEnabled);
            this.mboundView11.setEnabled(viewModelLoadingEnabled);
            this.mboundView3.setEnabled(viewModelLoadingEnabled);
            this.mboundView8.setEnabled(viewModelLoadingEnabled);
            this.mboundView9.setEnabled(viewModelLoadingEnabled);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what the view already shows, so a
            // value that came from the user's own typing does not re-set nameEdit.
            TextViewBindingAdapter.setText(this.nameEdit, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Watchers and click listeners are attached only on a full pass. mboundView1 gets id
            // 1, mboundView3 id 2, mboundView8 id 3, mboundView9 id 4 and mboundView11 id 5.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.urlEdit, null, null, null, urlEditandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback5);
            this.mboundView11.setOnClickListener(mCallback7);
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView8.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.urlEdit, viewModelStreamKeyGet);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {
            TextViewDataBinding.setDefinition(this.mboundView10, viewModelDefinition, viewModelDefinitionText);
        }
        // The label and the visibility of mboundView6 both come from the same format test, so they
        // change together.
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, streamURLLabel);
            this.mboundView6.setVisibility(viewModelFormatSingleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.mboundView3.setVisibility(viewModelFormatAuthorizedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, myRtmpSetSwitchOnStringOff);
        }
    }

    @Override
    public final void onPositionClick(int positionID, View view) {

        switch (positionID) {

            case 1: {
                SetPlatformRtmpViewModel viewModel = mViewModel;
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.changeFormat();
                }
                break;
            }
            case 2: {
                SetPlatformRtmpViewModel viewModel = mViewModel;
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goAuthorization();
                }
                break;
            }
            case 3: {
                SetPlatformRtmpViewModel viewModel = mViewModel;
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.goScan();
                }
                break;
            }
            case 4: {
                BasePlatformViewModel viewModel = mViewModel;
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDefinitionSetting();
                }
                break;
            }
            case 5: {
                SetPlatformRtmpViewModel viewModel = mViewModel;
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setLiveStart();
                }
                break;
            }
        }

    }
}
