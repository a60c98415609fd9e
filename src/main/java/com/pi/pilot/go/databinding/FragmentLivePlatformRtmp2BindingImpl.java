/*
 * Binds an RTMP live-platform settings screen to a SetPlatformRtmpViewModel: model fields fill the
 * views, two edit fields write back into the model, and clicks are routed to model actions.
 * Observable fields report changes through onFieldChange, which ORs bits into dirtyFlags under the
 * instance lock. requestRebind then leads to executeBindings, which takes and clears those bits
 * and updates only the views whose inputs changed. Text edits reach the model through the two
 * InverseBindingListeners, and clicks go through PositionClickListener ids into onPositionClick.
 * With no view model set, fields show empty text and clicks do nothing.
 */
package com.pi.pilot.go.databinding;

import android.os.Build;
import android.text.TextUtils;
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
import app.ui.select.DocUtils;

import com.pi.pilot.go.ui.control2.live2.rtmp.SetPlatformRtmpViewModel;

public class FragmentLivePlatformRtmp2BindingImpl extends FragmentLivePlatformRtmp2Binding implements PositionClickListener.OnPositionClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that mapBindings finds by resource id, each mapped to its slot in the bound-views
     * array; slots 13 to 15 are the ones passed to the superclass constructor as plain views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pi.pi8895.R.id.tv_encode, 13);
        sViewsWithIds.put(com.pi.pi8895.R.id.iv_arrow_definition, 14);
        sViewsWithIds.put(com.pi.pi8895.R.id.tv_auth, 15);
    }

    
    public final ScrollView scrollView;
    
    /**
     * Copies the text of keyEdit into the model's pushUrl on every user edit; executeBindings
     * fills keyEdit from pushUrl, so the two form a two-way binding. Does nothing while no view
     * model or pushUrl field exists.
     */
    public InverseBindingListener hostCallback = new InverseBindingListener()  {
        @Override
        public void onChange()  {
            final String textString = TextViewBindingAdapter.getTextString(keyEdit);
            final SetPlatformRtmpViewModel model = viewModel;
            if (model != null)  {
                final ObservableField<String> pushUrl = model.pushUrl;
                if (pushUrl != null)  {
                    pushUrl.set(textString);
                }
            }
        }
    };
    
    /**
     * Same write-back for urlEdit into pushKey, the counterpart of the pushKey-to-urlEdit text
     * update in executeBindings.
     */
    public InverseBindingListener streamKeyCallback = new InverseBindingListener()  {
        
        @Override
        public void onChange()  {
            final String s = TextViewBindingAdapter.getTextString(urlEdit);
            final SetPlatformRtmpViewModel model = viewModel;
            if (model != null)  {
                final ObservableField<String> pushKey = model.pushKey;
                if (pushKey != null) {
                    pushKey.set(s);
                }
            }
        }
    };
    
    // Dirty bits: 0x1 view model, 0x2 push URL, 0x4 push key, 0x8 format type,
    // 0x10 enabled state, 0x20 format, 0x40 full rebind
    public long dirtyFlags;
    
    public final LinearLayout layoutHost;
    
    public final FrameLayout layoutScan;
    
    public final Button startLiveButton;
    
    public final TextView protocolText;
    
    public final LinearLayout protocolLayout;
    
    public final LinearLayout layoutFormat;
    
    public final TextView urlText;
    
    public final LinearLayout layoutAuth;
    
    public final LinearLayout urlLayout;
    
    public final View.OnClickListener hostClickListener;
    
    public final View.OnClickListener authClickListener;
    
    public final View.OnClickListener scanClickListener;
    
    public final View.OnClickListener liveClickListener;
    
    public final View.OnClickListener definitionClickListener;
    
    public final View.OnClickListener formatClickListener;
    
    /**
     * Collects the layout's 16 bound views into an array, using sViewsWithIds for the ones located
     * by id, and hands it to the array constructor.
     */
    public FragmentLivePlatformRtmp2BindingImpl(final DataBindingComponent bindingComponent, final View view)  {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, com.pi.pilot.go.databinding.FragmentLivePlatformRtmp2BindingImpl.sIncludes, com.pi.pilot.go.databinding.FragmentLivePlatformRtmp2BindingImpl.sViewsWithIds));
    }
    
    public FragmentLivePlatformRtmp2BindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array)  {
        // 6 is the number of observable slots this binding registers listeners in: view model,
        // pushUrl, pushKey, formatType, loading and format, as slots 0 to 5.
        super(bindingComponent, view, 6, (EditText)array[8], (EditText)array[10], (ImageView)array[14], (RelativeLayout)array[3], (TextView)array[15], (TextView)array[13]);
        // Initial value only; invalidateAll at the end replaces it with the full-rebind bit.
        this.dirtyFlags = -1L;
        // The tags served to locate views during mapping and are cleared once each view is
        // captured.
        this.keyEdit.setTag((Object)null);
        this.urlEdit.setTag((Object)null);
        (this.scrollView = (ScrollView)array[0]).setTag((Object)null);
        (this.layoutHost = (LinearLayout)array[1]).setTag((Object)null);
        (this.layoutScan = (FrameLayout)array[11]).setTag((Object)null);
        (this.startLiveButton = (Button)array[12]).setTag((Object)null);
        (this.protocolText = (TextView)array[2]).setTag((Object)null);
        (this.protocolLayout = (LinearLayout)array[4]).setTag((Object)null);
        (this.layoutFormat = (LinearLayout)array[5]).setTag((Object)null);
        (this.urlText = (TextView)array[6]).setTag((Object)null);
        (this.layoutAuth = (LinearLayout)array[7]).setTag((Object)null);
        (this.urlLayout = (LinearLayout)array[9]).setTag((Object)null);
        this.containerLayout.setTag((Object)null);
        this.setRootTag(view);
        // The numbers are the cases onPositionClick switches on, e.g. 1 on layoutHost opens
        // protocol settings and 6 on startLiveButton starts the live stream.
        this.hostClickListener = new PositionClickListener(this, 1);
        this.authClickListener = new PositionClickListener(this, 4);
        this.scanClickListener = new PositionClickListener(this, 5);
        this.liveClickListener = new PositionClickListener(this, 6);
        this.definitionClickListener = new PositionClickListener(this, 2);
        this.formatClickListener = new PositionClickListener(this, 3);
        // Marks everything dirty so the first executeBindings also attaches the text watchers and
        // click listeners, which happens only on a full rebind.
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass, and again after any
            // tracked field changes.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask tested in executeBindings, so this forces every view
            // update, unlike the single bits set by field changes.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2)  {
        // n is the slot given to updateRegistration; each handler ORs in that slot's dirty bit.
        // Unknown slots report no change.
        switch (n)  {
            default:
                return false;
            case 4:
                return this.onEnabledChanged((ObservableField)o, n2);
            case 3:
                return this.onCountChanged((ObservableField)o, n2);
            case 2:
                return this.onAddressChanged((ObservableField)o, n2);
            case 1:
                return this.onHostChanged((ObservableField)o, n2);
            case 0:
                return this.onViewModelChanged((SetPlatformRtmpViewModel)o, n2);
            case 5:
                return this.onProtocolChanged((ObservableField)o, n2);
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o)  {
        boolean b;
        // 72 is the view model's variable id, the same id setViewModel announces through
        // notifyPropertyChanged; any other variable is rejected with false.
        if (72 == n)  {
            this.setViewModel((com.pi.pilot.go.ui.control2.live2.rtmp.SetPlatformRtmpViewModel)o);
            b = true;
        } else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setViewModel(final com.pi.pilot.go.ui.control2.live2.rtmp.SetPlatformRtmpViewModel viewModel)  {
        // Moves the slot 0 listener to the new model, so changes on the old one stop triggering
        // rebinds.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(72);
        super.requestRebind();
    }
    
    public final boolean onViewModelChanged(final SetPlatformRtmpViewModel obj, final int n)  {
        boolean b;
        // Only property id 0, a change to the whole object, counts; a notification for one named
        // property returns false and leaves the views as they are.
        if (n == 0)  {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                b = true;
            }
        } else {
            b = false;
        }
        return b;
    }
    
    public final boolean onHostChanged(final ObservableField<String> obj, final int n)  {
        boolean b;
        // ObservableField.set notifies with property id 0, so each new pushUrl value lands here
        // and marks bit 0x2.
        if (n == 0)  {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                b = true;
            }
        } else {
            b = false;
        }
        return b;
    }
    
    public final boolean onAddressChanged(final ObservableField<String> obj, final int n)  {
        boolean b;
        if (n == 0)  {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                b = true;
            }
        } else {
            b = false;
        }
        return b;
    }
    
    public final boolean onCountChanged(final ObservableField<Integer> obj, final int n)  {
        boolean b;
        if (n == 0)  {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                b = true;
            }
        } else {
            b = false;
        }
        return b;
    }
    
    public final boolean onEnabledChanged(final ObservableField<Boolean> obj, final int n)  {
        boolean b;
        if (n == 0)  {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                b = true;
            }
        } else {
            b = false;
        }
        return b;
    }
    
    public final boolean onProtocolChanged(final ObservableField<String> obj, final int n)  {
        boolean b;
        if (n == 0)  {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                b = true;
            }
        } else {
            b = false;
        }
        return b;
    }
    
    @Override
    public final void onPositionClick(final int n, final View view)  {
        // Each case forwards to one model action; with no model set, the click is ignored.
        SetPlatformRtmpViewModel model;
        switch (n)  {
            case 6:
                model = this.viewModel;
                if (model != null)  {
                    model.startLive();
                }
                break;
            case 5:
                model = this.viewModel;
                if (model != null)  {
                    model.goScan();
                }
                break;
            case 4:
                model = this.viewModel;
                if (model != null)  {
                    model.goAuthorization();
                }
                break;
            case 3:
                model = this.viewModel;
                if (model != null)  {
                    model.changeFormat();
                }
                break;
            case 2:
                model = this.viewModel;
                if (model != null)  {
                    model.openEncodeSettings();
                }
                break;
            case 1:
                model = this.viewModel;
                if (model != null)  {
                    model.openProtocolSettings();
                }
                break;
            default:
                break;
        }
    }
    
    @Override
    public void executeBindings()  {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a field change arriving while views are
        // updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SetPlatformRtmpViewModel viewModel = this.viewModel;
        String pushUrlText;
        String pushKeyText;
        String urlLabel;
        String protocolLabel;
        boolean viewsEnabled;
        int urlLayoutVisibility;
        int protocolLayoutVisibility;
        float alpha;
        // 0x7F covers every model-dependent bit; when none is set, every later block is skipped as
        // well, so the defaults in the else branch are never applied to views.
        if ((dirtyFlags & 0x7FL) != 0L)  {
            // 0x43 re-reads pushUrl when it changed, when the model was replaced or on a full
            // rebind; the masks 0x45, 0x49, 0x51 and 0x61 follow the same pattern for the other
            // fields.
            if ((dirtyFlags & 0x43L) != 0L)  {
                final ObservableField<String> pushUrl = viewModel != null ? viewModel.pushUrl : null;
                // Re-registering slot 1 on each read keeps the listener on the field of the
                // current model; a null field leaves the slot without a listener.
                this.updateRegistration(1, pushUrl);
                pushUrlText = pushUrl != null ? pushUrl.get() : null;
            }
            else {
                pushUrlText = null;
            }
            if ((dirtyFlags & 0x45L) != 0L)  {
                final ObservableField<String> pushKey = viewModel != null ? viewModel.pushKey : null;
                this.updateRegistration(2, pushKey);
                pushKeyText = pushKey != null ? pushKey.get() : null;
            }
            else {
                pushKeyText = null;
            }
            final long formatTypeDirty = dirtyFlags & 0x49L;
            if (formatTypeDirty != 0L)  {
                final ObservableField<Integer> formatType = viewModel != null ? viewModel.formatType : null;
                this.updateRegistration(3, formatType);
                // safeUnbox turns a null formatType into 0, so a missing value counts as
                // single-URL. Example: formatType 0 gives urlLayout GONE (8) and the single-URL
                // label; formatType 1 gives VISIBLE (0) and the URL-plus-key label.
                final boolean singleUrl = ViewDataBinding.safeUnbox(formatType != null ? formatType.get() : null) == 0;
                if (formatTypeDirty != 0L)  {
                    dirtyFlags |= singleUrl ? (0x400L | 0x1000L) : (0x200L | 0x800L);
                }
                urlLabel = this.urlText.getResources().getString(singleUrl
                        ? com.pi.pi8895.R.string.live_rtmp_url_single
                        : com.pi.pi8895.R.string.live_rtmp_url_key);
                urlLayoutVisibility = singleUrl ? 8 : 0;
            }
            else {
                urlLayoutVisibility = 0;
                urlLabel = null;
            }
            final long enabledDirty = dirtyFlags & 0x51L;
            if (enabledDirty != 0L)  {
                final ObservableField<Boolean> enabled = viewModel != null ? viewModel.loading : null;
                this.updateRegistration(4, enabled);
                // Reads the model's loading flag; null unboxes to false. Example: loading true
                // gives alpha 0.5 and disabled controls, while false or null gives alpha 1.0 and
                // enabled controls.
                final boolean disabled = ViewDataBinding.safeUnbox(enabled != null ? enabled.get() : null);
                if (enabledDirty != 0L)  {
                    dirtyFlags |= disabled ? 16384L : 8192L;
                }
                alpha = disabled ? 0.5f : 1.0f;
                viewsEnabled = ViewDataBinding.safeUnbox(!disabled);
            }
            else {
                viewsEnabled = false;
                alpha = 0.0f;
            }
            final long formatDirty = dirtyFlags & 0x61L;
            if (formatDirty != 0L)  {
                final ObservableField<String> format = viewModel != null ? viewModel.getFormat() : null;
                this.updateRegistration(5, format);
                final String protocol = format != null ? format.get() : null;
                protocolLabel = DocUtils.protocolSupportFor("_rtmp$protocolSupport", protocol);
                // TextUtils.equals accepts null, so a missing format counts as not SRT. Only "srt"
                // hides protocolLayout; any other value, e.g. "rtmp", keeps it visible.
                final boolean equals = TextUtils.equals(protocol, "srt");
                if (formatDirty != 0L)  {
                    dirtyFlags |= equals ? 256L : 128L;
                }
                protocolLayoutVisibility = equals ? 8 : 0;
            }
            else {
                protocolLayoutVisibility = 0;
                protocolLabel = null;
            }
        }
        else {
            viewsEnabled = false;
            protocolLayoutVisibility = 0;
            urlLayoutVisibility = 0;
            alpha = 0.0f;
            pushUrlText = null;
            urlLabel = null;
            pushKeyText = null;
            protocolLabel = null;
        }
        // Same 0x51 mask as the loading read, so alpha and enabled state change together for the
        // eight controls.
        if ((dirtyFlags & 0x51L) != 0x0L)  {
            // View.setAlpha exists only from API 11, so on older builds only the enabled state
            // changes.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB)  {
                this.keyEdit.setAlpha(alpha);
                this.urlEdit.setAlpha(alpha);
                this.layoutHost.setAlpha(alpha);
                this.layoutScan.setAlpha(alpha);
                this.startLiveButton.setAlpha(alpha);
                this.layoutFormat.setAlpha(alpha);
                this.layoutAuth.setAlpha(alpha);
                this.containerLayout.setAlpha(alpha);
            }
            this.keyEdit.setEnabled(viewsEnabled);
            this.urlEdit.setEnabled(viewsEnabled);
            this.layoutHost.setEnabled(viewsEnabled);
            this.layoutScan.setEnabled(viewsEnabled);
            this.startLiveButton.setEnabled(viewsEnabled);
            this.layoutFormat.setEnabled(viewsEnabled);
            this.layoutAuth.setEnabled(viewsEnabled);
            this.containerLayout.setEnabled(viewsEnabled);
        }
        if ((dirtyFlags & 0x43L) != 0x0L)  {
            // TextViewBindingAdapter.setText skips text equal to what the field already shows, so
            // a value that just came from hostCallback is not written back into keyEdit.
            TextViewBindingAdapter.setText(this.keyEdit, pushUrlText);
        }
        if ((dirtyFlags & 0x40L) != 0x0L)  {
            // Watchers and click listeners never change, so they are attached only when the
            // full-rebind bit is set.
            TextViewBindingAdapter.setTextWatcher(this.keyEdit, null, null, null, this.hostCallback);
            TextViewBindingAdapter.setTextWatcher(this.urlEdit, null, null, null, this.streamKeyCallback);
            this.layoutHost.setOnClickListener(this.hostClickListener);
            this.layoutScan.setOnClickListener(this.scanClickListener);
            this.startLiveButton.setOnClickListener(this.liveClickListener);
            this.layoutFormat.setOnClickListener(this.formatClickListener);
            this.layoutAuth.setOnClickListener(this.authClickListener);
            this.containerLayout.setOnClickListener(this.definitionClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0x0L)  {
            TextViewBindingAdapter.setText(this.urlEdit, pushKeyText);
        }
        if ((dirtyFlags & 0x61L) != 0x0L)  {
            // Label and visibility both derive from the format value, so they are updated
            // together.
            TextViewBindingAdapter.setText(this.protocolText, protocolLabel);
            this.protocolLayout.setVisibility(protocolLayoutVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0x0L)  {
            // urlText and urlLayout both derive from formatType and change in the same pass.
            TextViewBindingAdapter.setText(this.urlText, urlLabel);
            this.urlLayout.setVisibility(urlLayoutVisibility);
        }
    }
}
