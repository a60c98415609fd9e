/*
 * Binds a self-stream settings screen to a SetPlatformSelfViewModel in both directions. Changes
 * arrive in onFieldChange as bits in mDirtyFlags, and executeBindings takes and clears them under
 * the lock before refreshing only the views whose masks are hit. mboundView1 writes typed text
 * back through setPushId. The url text depends on both title and pushId, and the start button on
 * both title and loading. For these two, executeBindings first decides which branch applies, then
 * fetches any input its own mask did not already load. Three click listeners route taps through
 * onPositionClick to view-model actions.
 */
package com.pi.pilot.go.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.pi.pilot.go.ui.control.live.platform.self.SetPlatformSelfViewModel;

public class FragmentLiveSetPlatformSelfBindingImpl extends FragmentLiveSetPlatformSelfBinding implements PositionClickListener.OnPositionClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_arrow, 8);
        sViewsWithIds.put(R.id.v_arrow_definition, 9);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPushId()
            //         is viewModel.setPushId((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel
            BasePlatformViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPushId(callbackArg0);
            }
        }
    };
    /**
     * Bits: 0x1 view model replaced, 0x2 loading, 0x4 protocol, 0x8 protocolSupported,
     * 0x10/0x20/0x40/0x80 property ids 93, 113, 17 and 18, and 0x100 a full pass. Higher bits are
     * set only on the local copy inside executeBindings, to mark which branch was chosen.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ScrollView mboundView0;
    public final EditText mboundView1;
    public final TextView mboundView2;
    public final RelativeLayout mboundView3;
    public final TextView mboundView4;
    public final RelativeLayout mboundView5;
    public final TextView mboundView6;
    public final Button mboundView7;
    // listeners
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback11;

    public FragmentLiveSetPlatformSelfBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentLiveSetPlatformSelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Requests 4 observable slots, numbered 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new PositionClickListener(this, 3);
        mCallback10 = new PositionClickListener(this, 1);
        mCallback11 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone selects every apply step in executeBindings, because each mask there
                // includes it.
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
        // Slots as registered in executeBindings: 0 the view model, 1 viewModel.loading, 2
        // viewModel.protocol, 3 viewModel.protocolSupported, whatever the handler names say.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((SetPlatformSelfViewModel) variable, fieldId);
            case 1 :
                return onEnabledChanged((ObservableField<Boolean>) variable, fieldId);
            case 2 :
                return onNameChanged((ObservableField<String>) variable, fieldId);
            case 3 :
                return onHasUrlChanged((ObservableField<Boolean>) variable, fieldId);
        }
        return false;
    }
    /**
     * Property 93 feeds pushId and the url text, 113 feeds the url text and the start button, and
     * 17 and 18 feed the definition text. Other ids are ignored.
     */
    public final boolean onViewModelChanged(SetPlatformSelfViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 113) {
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
    public final boolean onEnabledChanged(ObservableField<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNameChanged(ObservableField<String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHasUrlChanged(ObservableField<Boolean> HasUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SetPlatformSelfViewModel ViewModel) {
        // Slot 0 now observes the new view model in place of the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (72 == variableId) {
            setViewModel((SetPlatformSelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so changes made during this pass schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        SetPlatformSelfViewModel viewModel = mViewModel;
        // viewModel.getDefinitionText()
        String viewModelDefinitionText;
        // viewModel.getTitle()
        String viewModelTitle;
        // TextUtils.isEmpty(viewModel.getTitle())
        boolean viewModelTitleEmpty;
        // !TextUtils.isEmpty(viewModel.getTitle())
        boolean viewModelTitleNotEmpty;
        // viewModel.loading
        ObservableField<Boolean> viewModelLoading;
        // viewModel.loading.get()
        Boolean viewModelLoadingGet;
        // !viewModel.loading.get()
        boolean viewModelNotLoading;
        // viewModel.protocol.get().toUpperCase()
        String viewModelProtocolGetToUpperCase;
        // viewModel.protocolSupported ? View.VISIBLE : View.GONE
        int viewModelProtocolSupportedViewVISIBLEViewGONE;
        // viewModel.getDefinition()
        String viewModelDefinitionGet;
        // !viewModel.loading.get()
        boolean viewModelLoadingEnabled;
        // viewModel.getPushId()
        String viewModelPushIdGet;
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x1c1L) != 0 && viewModel != null) {
                viewModelDefinitionText = viewModel.getDefinitionText();
                viewModelDefinitionGet = viewModel.getDefinition();
            } else {
                viewModelDefinitionText = null;
                viewModelDefinitionGet = null;
            }
            // pushId is read when the view model is replaced, property 93 changes, or on a full
            // pass. When only the title changed, it is fetched again further down.
            if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
                viewModelPushIdGet = viewModel.getPushId();
            } else {
                viewModelPushIdGet = null;
            }
            // 0x133 covers every input of the url text (0x131) and of the start button (0x123), so
            // the title is read if either needs it. TextUtils.isEmpty treats a null and a
            // zero-length title alike.
            if ((dirtyFlags & 0x133L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                viewModelTitleEmpty = TextUtils.isEmpty(viewModelTitle);
                if ((dirtyFlags & 0x131L) != 0) {
                    // 0x200 marks a non-empty title, which later selects the formatted
                    // live_selfstream_url text, and 0x400 marks an empty one.
                    if (viewModelTitleEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                long titleFlags = dirtyFlags & 0x123L;
                if (titleFlags != 0) {
                    viewModelTitleNotEmpty = !viewModelTitleEmpty;
                    if (titleFlags != 0) {
                        // 0x1000 marks a non-empty title on a pass that also refreshes the start
                        // button, so the loading value must be known below.
                        if (viewModelTitleNotEmpty) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }
                } else {
                    viewModelTitleNotEmpty = false;
                }
            } else {
                viewModelTitle = null;
                viewModelTitleEmpty = false;
                viewModelTitleNotEmpty = false;
            }
            if ((dirtyFlags & 0x103L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(1, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    viewModelLoadingGet = null;
                }
                // A null loading value unboxes to false, so the fields count as enabled.
                viewModelNotLoading = !ViewDataBinding.safeUnbox(viewModelLoadingGet);
                viewModelLoadingEnabled = ViewDataBinding.safeUnbox(viewModelNotLoading);
            } else {
                viewModelLoading = null;
                viewModelLoadingGet = null;
                viewModelNotLoading = false;
                viewModelLoadingEnabled = false;
            }
            if ((dirtyFlags & 0x105L) != 0) {
                // viewModel.protocol
                ObservableField<String> viewModelProtocol;
                if (viewModel != null) {
                    viewModelProtocol = viewModel.protocol;
                } else {
                    viewModelProtocol = null;
                }
                updateRegistration(2, viewModelProtocol);
                // viewModel.protocol.get()
                String viewModelProtocolGet;
                if (viewModelProtocol != null) {
                    viewModelProtocolGet = viewModelProtocol.get();
                } else {
                    viewModelProtocolGet = null;
                }
                if (viewModelProtocolGet != null) {
                    // The protocol is shown upper-cased on mboundView4, and a null protocol leaves
                    // the text null.
                    viewModelProtocolGetToUpperCase = viewModelProtocolGet.toUpperCase();
                } else {
                    viewModelProtocolGetToUpperCase = null;
                }
            } else {
                viewModelProtocolGetToUpperCase = null;
            }
            long protocolSupportedFlags = dirtyFlags & 0x109L;
            if (protocolSupportedFlags != 0) {
                // viewModel.protocolSupported
                ObservableField<Boolean> viewModelProtocolSupported;
                if (viewModel != null) {
                    viewModelProtocolSupported = viewModel.protocolSupported;
                } else {
                    viewModelProtocolSupported = null;
                }
                updateRegistration(3, viewModelProtocolSupported);
                boolean viewModelProtocolSupportedGet = ViewDataBinding.safeUnbox(viewModelProtocolSupported != null ? viewModelProtocolSupported.get() : null);
                if (protocolSupportedFlags != 0) {
                    dirtyFlags |= viewModelProtocolSupportedGet ? 0x4000L : 0x2000L;
                }
                // protocolSupported drives the visibility of mboundView3, whose tap opens protocol
                // settings. Null counts as false, so the row is GONE.
                viewModelProtocolSupportedViewVISIBLEViewGONE = viewModelProtocolSupportedGet ? View.VISIBLE : View.GONE;
            } else {
                viewModelProtocolSupportedViewVISIBLEViewGONE = 0;
            }
        } else {
            viewModelDefinitionText = null;
            viewModelLoading = null;
            viewModelProtocolGetToUpperCase = null;
            viewModelProtocolSupportedViewVISIBLEViewGONE = 0;
            viewModelDefinitionGet = null;
            viewModelLoadingEnabled = false;
            viewModelPushIdGet = null;
            viewModelTitle = null;
            viewModelTitleEmpty = false;
            viewModelTitleNotEmpty = false;
            viewModelLoadingGet = null;
            viewModelNotLoading = false;
        }
        // title empty ? @string/live_selfstream_no_url : @string/live_selfstream_url
        String liveSelfstreamUrl;
        // At this point the title is non-empty. pushId is re-read because its own mask 0x111 may
        // not have been hit: if only property 113 changed, the block above left it null. The
        // string takes title and pushId as format arguments.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                viewModelPushIdGet = viewModel.getPushId();
            }
            liveSelfstreamUrl = mboundView2.getResources().getString(R.string.live_selfstream_url, viewModelTitle, viewModelPushIdGet);
        } else {
            liveSelfstreamUrl = null;
        }
        // Loading gets the same catch-up. If only property 113 changed (bit 0x20), 0x103 was not
        // hit, so loading was never read and viewModelNotLoading stayed false. Re-registering slot
        // 1 keeps loading observed.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.loading;
            }
            updateRegistration(1, viewModelLoading);
            viewModelNotLoading = !ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : viewModelLoadingGet);
        }
        long urlTextFlags = dirtyFlags & 0x131L;
        if (urlTextFlags != 0) {
            // An empty title replaces the formatted text with live_selfstream_no_url.
            if (viewModelTitleEmpty) {
                liveSelfstreamUrl = mboundView2.getResources().getString(R.string.live_selfstream_no_url);
            }
        } else {
            liveSelfstreamUrl = null;
        }
        long startFlags = 0x123L & dirtyFlags;
        // the start button needs a title and no running load
        boolean viewModelTitleNotEmptyViewModelNotLoading = startFlags != 0 && viewModelTitleNotEmpty ? viewModelNotLoading : false;
        if ((dirtyFlags & 0x103L) != 0) {
            this.mboundView1.setEnabled(viewModelLoadingEnabled);
            this.mboundView3.setEnabled(viewModelLoadingEnabled);
            this.mboundView5.setEnabled(viewModelLoadingEnabled);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Sets a fixed hint for the push-id field on each full pass, together with the watcher
            // and the click listeners.
            this.mboundView1.setHint("001");
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback10);
            this.mboundView5.setOnClickListener(mCallback11);
            this.mboundView7.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelPushIdGet);
        }
        if (urlTextFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, liveSelfstreamUrl);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.mboundView3.setVisibility(viewModelProtocolSupportedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelProtocolGetToUpperCase);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {
            TextViewDataBinding.setDefinition(this.mboundView6, viewModelDefinitionGet, viewModelDefinitionText);
        }
        if (startFlags != 0) {
            this.mboundView7.setEnabled(viewModelTitleNotEmptyViewModelNotLoading);
        }
    }

    @Override
    public final void onPositionClick(int positionID, View view) {

        switch (positionID) {

            case 1: {
                SetPlatformSelfViewModel viewModel = mViewModel;
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openProtocolSettings();
                }
                break;
            }
            case 2: {
                BasePlatformViewModel viewModel = mViewModel;
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDefinitionSetting();
                }
                break;
            }
            case 3: {
                SetPlatformSelfViewModel viewModel = mViewModel;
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
