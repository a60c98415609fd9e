/*
 * Binds the RTMP live-platform settings screen to a SetPlatformRtmpViewModel. Slots 0 to 5 watch
 * the view model, pushUrl, streamKey, format, loading and the protocol field, and each change sets
 * one dirty bit. executeBindings then recomputes and applies only the view properties those bits
 * feed, while bit 0x40 marks a full refresh that also installs watchers and listeners. Edits in
 * hostInput and streamKeyInput flow back into pushUrl and streamKey through the inverse listeners.
 * Clicks on six views reach onPositionClick, which forwards each one to a view model action.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.live.rtmp.SetPlatformRtmpViewModel;

import app.ui.select.DocUtils;
import app.ui.listeners.PositionClickListener;

public class FragmentLivePlatformRtmpBindingImpl extends FragmentLivePlatformRtmpBinding implements PositionClickListener.OnPositionClickCallback {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have an id but no binding expression, and each value is their slot in the
     * bindings array. tv_auth, tv_definition and v_arrow_definition land at 13, 14 and 15, and the
     * base constructor receives them from there.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_auth, 13);
        sViewsWithIds.put(R.id.tv_definition, 14);
        sViewsWithIds.put(R.id.v_arrow_definition, 15);
    }
    // views
    public final android.widget.ScrollView mboundView0;
    /**
     * Views 1, 10, 11 and 12 are reached only through the bindings array. executeBindings dims
     * them, enables or disables them and gives them click listeners.
     */
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.FrameLayout mboundView10;
    public final android.widget.RelativeLayout mboundView11;
    public final android.widget.Button mboundView12;
    /**
     * textProtocol through layoutPushUrl come from bindings slots 2 to 8 and are driven by the
     * protocol, format and busy values.
     */
    public final android.widget.TextView textProtocol;
    public final android.widget.LinearLayout layoutAuth;
    public final android.widget.LinearLayout layoutEncode;
    public final android.widget.TextView textUrl;
    public final android.widget.LinearLayout layoutKey;
    public final android.widget.LinearLayout layoutPushUrl;
    /**
     * Each callback carries the sourceId that onPositionClick switches on. Changing a
     * number here without changing its case sends the click to a different view model action.
     */
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener urlListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pushUrl.get()
            java.lang.String viewModelPushUrlGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(hostInput);
            SetPlatformRtmpViewModel viewModel = FragmentLivePlatformRtmpBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelPushUrl = viewModel.pushUrl;
                if (viewModelPushUrl != null) {
                    viewModelPushUrl.set(viewModelPushUrlGet);
                }
            }
        }
    };
    /**
     * Same inverse path for streamKeyInput, writing into viewModel.streamKey. A null view model or
     * field drops the edit.
     */
    public androidx.databinding.InverseBindingListener keyListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.streamKey.get()
            java.lang.String viewModelStreamKeyGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(streamKeyInput);
            SetPlatformRtmpViewModel viewModel = FragmentLivePlatformRtmpBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelStreamKey = viewModel.streamKey;
                if (viewModelStreamKey != null) {
                    viewModelStreamKey.set(viewModelStreamKeyGet);
                }
            }
        }
    };
    /**
     * Pending changes that executeBindings reads and clears: 0x1 view model, 0x2 pushUrl, 0x4
     * streamKey, 0x8 format, 0x10 loading, 0x20 protocol and 0x40 full refresh. It holds -1 only
     * until the constructor's invalidateAll replaces it with 0x40. Change callbacks and the
     * binding pass both write it, so every access is made under the instance lock.
     */
    public long mDirtyFlags = -1L;
    /**
     * Scans the inflated root for 16 views: the bound slots 0 to 12 plus the id-only slots 13 to
     * 15.
     */
    public FragmentLivePlatformRtmpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentLivePlatformRtmpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observation slots this binding uses, matching the localFieldId cases
        // 0 to 5 in onFieldChange. The base class stores the two EditTexts and the three id-only
        // views.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            );
        // Clears the layout tags that mapBindings used to find each view, since they are not
        // needed once the views are held in fields.
        this.hostInput.setTag(null);
        this.streamKeyInput.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.textProtocol = (android.widget.TextView) bindings[2];
        this.textProtocol.setTag(null);
        this.layoutAuth = (android.widget.LinearLayout) bindings[3];
        this.layoutAuth.setTag(null);
        this.layoutEncode = (android.widget.LinearLayout) bindings[4];
        this.layoutEncode.setTag(null);
        this.textUrl = (android.widget.TextView) bindings[5];
        this.textUrl.setTag(null);
        this.layoutKey = (android.widget.LinearLayout) bindings[6];
        this.layoutKey.setTag(null);
        this.layoutPushUrl = (android.widget.LinearLayout) bindings[8];
        this.layoutPushUrl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 5);
        // The second argument is the sourceId handed back to onPositionClick, and this binding is
        // the callback for all six listeners.
        mCallback3 = new PositionClickListener(this, 3);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        // Schedules the first binding pass with the full-refresh bit, so listeners and all values
        // are applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x40 rather than merging into them. Every group mask in
        // executeBindings includes 0x40, so the next pass recomputes every value and reinstalls
        // the listeners.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, meaning a binding pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (72 == variableId) {
            setViewModel((com.pi.pilot.go.ui.control2.live.rtmp.SetPlatformRtmpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pi.pilot.go.ui.control2.live.rtmp.SetPlatformRtmpViewModel ViewModel) {
        // Observes the new view model in slot 0 in place of the old one, then marks bit 0x1. Every
        // group mask includes 0x1, so the next pass re-reads all five fields, but it does not
        // reinstall listeners because that needs 0x40.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that variable 72 changed before the rebind is scheduled.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback to the dirty bit of the slot it was registered under. For
        // example, slot 3 is format and sets 0x8, so these numbers must match the
        // updateRegistration calls in executeBindings. An unknown slot returns false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.pi.pilot.go.ui.control2.live.rtmp.SetPlatformRtmpViewModel) object, fieldId);
            case 1 :
                return onChangeFirstStringField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStringField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIntegerField((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeBooleanField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSecondStringField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, marks the view model dirty. Changes reported for
     * single properties return false.
     */
    public final boolean onChangeModel(com.pi.pilot.go.ui.control2.live.rtmp.SetPlatformRtmpViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, registered for streamKey, sets 0x4 on a whole-value change.
     */
    public final boolean onChangeStringField(androidx.databinding.ObservableField<java.lang.String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, registered for loading, sets 0x10.
     */
    public final boolean onChangeBooleanField(androidx.databinding.ObservableField<java.lang.Boolean> BooleanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, registered for the protocol field, sets 0x20.
     */
    public final boolean onChangeSecondStringField(androidx.databinding.ObservableField<java.lang.String> SecondStringField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, registered for format, sets 0x8.
     */
    public final boolean onChangeIntegerField(androidx.databinding.ObservableField<java.lang.Integer> IntegerField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, registered for pushUrl, sets 0x2.
     */
    public final boolean onChangeFirstStringField(androidx.databinding.ObservableField<java.lang.String> FirstStringField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId picks the action: 1 opens the protocol page, 2 changes format, 3 goes to
        // authorization, 4 starts a scan, 5 opens the definition page and 6 starts live. The view
        // model is first copied to a local, and a null view model makes the click do nothing; any
        // other id is ignored.
        switch(sourceId) {
            case 1: {
                SetPlatformRtmpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openProtocolPage();
                }
                break;
            }
            case 2: {
                SetPlatformRtmpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.changeFormat();
                }
                break;
            }
            case 3: {
                SetPlatformRtmpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.goAuthorization();
                }
                break;
            }
            case 4: {
                SetPlatformRtmpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.goScan();
                }
                break;
            }
            case 5: {
                SetPlatformRtmpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openDefinitionPage();
                }
                break;
            }
            case 6: {
                SetPlatformRtmpViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.startLive();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        // Takes and clears the pending bits in one locked step. A change that arrives during this
        // pass then sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults of null, false or 0 for groups whose bits are not set,
        // and the apply step skips those groups too.
        SetPlatformRtmpViewModel viewModel = this.viewModel;
        java.lang.String viewModelPushUrlGet = null;
        java.lang.String viewModelStreamKeyGet = null;
        java.lang.String textUrlAndroidStringLiveRtmpUrlSingleTextUrlAndroidStringLiveRtmpUrlKey = null;
        java.lang.String viewModelProtocolMixinHelperConfigValueViewModelProtocolGet = null;
        boolean ViewModelBusyGetBooleanViewENABLEDViewENABLE = false;
        int viewModelProtocolJavaLangObjectEqualsViewModelProtocolViewSRTViewGONEViewVISIBLE = 0;
        int textUrlViewGONEViewVISIBLE = 0;
        float ViewModelBusyGetBooleanViewALPHAViewALPHA1 = 0.0F;
        // viewModel.pushUrl
        androidx.databinding.ObservableField<java.lang.String> viewModelPushUrl = null;
        // viewModel.streamKey
        androidx.databinding.ObservableField<java.lang.String> viewModelStreamKey = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelFormat = null;
        java.lang.Integer viewModelFormatGet = null;
        boolean IntegerViewModelFormatGetInteger0 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBusy = null;
        // viewModel.busy.get()
        java.lang.Boolean viewModelBusyGet = null;
        boolean viewModelBusyGetBoolean = false;
        // viewModel.protocol
        androidx.databinding.ObservableField<java.lang.String> viewModelProtocol = null;
        // viewModel.protocol.get()
        java.lang.String viewModelProtocolGet = null;
        boolean viewModelProtocolJavaLangObjectEqualsViewModelProtocolViewSRT = false;

        // 0x7f covers every source bit, so when nothing is pending, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {
                // 0x43 is full refresh, pushUrl or view model. Each group below tests its own
                // field bit plus 0x41, so a new view model or a full refresh refreshes it as well.
                if ((dirtyFlags & 0x43L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.pushUrl
                            viewModelPushUrl = viewModel.pushUrl;
                        }
                        // Ties slot 1 to whatever field object the view model now holds, so a
                        // replaced field is watched. Without a view model, null is passed and
                        // hostInput later receives null text.
                        updateRegistration(1, viewModelPushUrl);

                        if (viewModelPushUrl != null) {
                            // read viewModel.pushUrl.get()
                            viewModelPushUrlGet = viewModelPushUrl.get();
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.streamKey
                            viewModelStreamKey = viewModel.streamKey;
                        }
                        updateRegistration(2, viewModelStreamKey);

                        if (viewModelStreamKey != null) {
                            // read viewModel.streamKey.get()
                            viewModelStreamKeyGet = viewModelStreamKey.get();
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.format
                            viewModelFormat = viewModel.format;
                        }
                        updateRegistration(3, viewModelFormat);

                        if (viewModelFormat != null) {
                            // read viewModel.format.get()
                            viewModelFormatGet = viewModelFormat.get();
                        }

                        // read viewModel.format.get() == 0
                        IntegerViewModelFormatGetInteger0 = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelFormatGet)) == (0));
                    if((dirtyFlags & 0x49L) != 0) {
                        if(IntegerViewModelFormatGetInteger0) {
                                dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x800L;
                        }
                    }

                        // safeUnbox turns a null format into 0. A missing value or 0 therefore
                        // picks the single-URL label and hides layoutPushUrl, while format 1 or
                        // any other nonzero value picks the key label and shows the row.
                        textUrlAndroidStringLiveRtmpUrlSingleTextUrlAndroidStringLiveRtmpUrlKey = this.textUrl.getResources().getString(IntegerViewModelFormatGetInteger0 ? R.string.live_rtmp_url_single : R.string.live_rtmp_url_key);
                        // read viewModel.format.get() == 0 ? View.GONE : View.VISIBLE
                        textUrlViewGONEViewVISIBLE = ((IntegerViewModelFormatGetInteger0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Busy state is read from viewModel.loading in slot 4. A null field or value
                // unboxes to false, giving alpha 1 and enabled views, while true gives alpha 0.5
                // and disables them.
                if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.busy
                            viewModelBusy = viewModel.loading;
                        }
                        updateRegistration(4, viewModelBusy);

                        if (viewModelBusy != null) {
                            // read viewModel.busy.get()
                            viewModelBusyGet = viewModelBusy.get();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.busy.get())
                        viewModelBusyGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBusyGet);
                    if((dirtyFlags & 0x51L) != 0) {
                        if(viewModelBusyGetBoolean) {
                                    dirtyFlags |= 0x4000L;
                        }
                        else {
                                    dirtyFlags |= 0x2000L;
                        }
                    }

                        // read viewModel.busy.get() ? 0.5 : 1
                        ViewModelBusyGetBooleanViewALPHAViewALPHA1 = ((viewModelBusyGetBoolean) ? (0.5F) : (1.0F));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(!viewModelBusyGetBoolean)
                        ViewModelBusyGetBooleanViewENABLEDViewENABLE = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelBusyGetBoolean);
                }
                // Protocol comes from getProtocol() in slot 5. textProtocol shows the result of
                // DocUtils.getConfigValue for the raw value, not the raw value itself.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getProtocol()
                            viewModelProtocol = viewModel.getProtocol();
                        }
                        updateRegistration(5, viewModelProtocol);

                        if (viewModelProtocol != null) {
                            // read viewModel.getProtocol().get()
                            viewModelProtocolGet = viewModelProtocol.get();
                        }

                        viewModelProtocolMixinHelperConfigValueViewModelProtocolGet = DocUtils.getConfigValue("_rtmp$protocolSupport", viewModelProtocolGet);
                        // TextUtils.equals accepts null, so a null protocol counts as not equal to
                        // srt.
                        viewModelProtocolJavaLangObjectEqualsViewModelProtocolViewSRT = android.text.TextUtils.equals(viewModelProtocolGet, "srt");
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelProtocolJavaLangObjectEqualsViewModelProtocolViewSRT) {
                                    dirtyFlags |= 0x100L;
                        }
                        else {
                                    dirtyFlags |= 0x80L;
                        }
                    }
                        // the authorization row is hidden for SRT
                        viewModelProtocolJavaLangObjectEqualsViewModelProtocolViewSRTViewGONEViewVISIBLE = ((viewModelProtocolJavaLangObjectEqualsViewModelProtocolViewSRT) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // Applying starts here, and each block runs only for the bits that feed it. For example, a
        // streamKey change (0x4) touches only streamKeyInput.
        if ((dirtyFlags & 0x51L) != 0) {
            // setAlpha exists only from API level 11, so on older builds the busy state shows only
            // through the enabled state.
            if (getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.hostInput.setAlpha(ViewModelBusyGetBooleanViewALPHAViewALPHA1);
                this.streamKeyInput.setAlpha(ViewModelBusyGetBooleanViewALPHAViewALPHA1);
                this.mboundView1.setAlpha(ViewModelBusyGetBooleanViewALPHAViewALPHA1);
                this.mboundView10.setAlpha(ViewModelBusyGetBooleanViewALPHAViewALPHA1);
                this.mboundView11.setAlpha(ViewModelBusyGetBooleanViewALPHAViewALPHA1);
                this.mboundView12.setAlpha(ViewModelBusyGetBooleanViewALPHAViewALPHA1);
                this.layoutEncode.setAlpha(ViewModelBusyGetBooleanViewALPHAViewALPHA1);
                this.layoutKey.setAlpha(ViewModelBusyGetBooleanViewALPHAViewALPHA1);
            }

            // All eight views share one enabled flag; layoutAuth, layoutPushUrl, textProtocol and
            // textUrl are not touched by the busy state.
            this.hostInput.setEnabled(ViewModelBusyGetBooleanViewENABLEDViewENABLE);
            this.streamKeyInput.setEnabled(ViewModelBusyGetBooleanViewENABLEDViewENABLE);
            this.mboundView1.setEnabled(ViewModelBusyGetBooleanViewENABLEDViewENABLE);
            this.mboundView10.setEnabled(ViewModelBusyGetBooleanViewENABLEDViewENABLE);
            this.mboundView11.setEnabled(ViewModelBusyGetBooleanViewENABLEDViewENABLE);
            this.mboundView12.setEnabled(ViewModelBusyGetBooleanViewENABLEDViewENABLE);
            this.layoutEncode.setEnabled(ViewModelBusyGetBooleanViewENABLEDViewENABLE);
            this.layoutKey.setEnabled(ViewModelBusyGetBooleanViewENABLEDViewENABLE);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hostInput, viewModelPushUrlGet);
        }
        // Text watchers and click listeners do not depend on view model values, so they are
        // installed only on a full refresh. The pairing of each view with a callback here decides
        // which action that view triggers.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hostInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, urlListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streamKeyInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, keyListener);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback4);
            this.mboundView11.setOnClickListener(mCallback5);
            this.mboundView12.setOnClickListener(mCallback6);
            this.layoutEncode.setOnClickListener(mCallback2);
            this.layoutKey.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streamKeyInput, viewModelStreamKeyGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textProtocol, viewModelProtocolMixinHelperConfigValueViewModelProtocolGet);
            this.layoutAuth.setVisibility(viewModelProtocolJavaLangObjectEqualsViewModelProtocolViewSRTViewGONEViewVISIBLE);
        }
        // The textUrl label and the layoutPushUrl visibility always change together, since both
        // come from the same format check.
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUrl, textUrlAndroidStringLiveRtmpUrlSingleTextUrlAndroidStringLiveRtmpUrlKey);
            this.layoutPushUrl.setVisibility(textUrlViewGONEViewVISIBLE);
        }
    }
}
