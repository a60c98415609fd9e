/*
 * Turns LiveViewModel and ProViewModel state into view properties for the live control screen and
 * its included professional panel. Model setters and observable-field callbacks only set input
 * bits (0x1 to 0x1000) and request a rebind. executeBindings later takes and clears those bits,
 * reads model values for each block whose mask matches, and writes only the views those bits
 * affect. Bit 0x2000 marks a full rebind and is part of every mask that guards a view write. Bits
 * from 0x4000 upward are set and read within one executeBindings call to record which side of a
 * condition was taken, so later blocks can use earlier results.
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.ui.listeners.PositionClickListener;

import com.pi.pano.UnStitchedSurfaceView;
import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.databanding.TextViewDataBinding;
import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.ui.control.camera.ProViewModel;
import com.pi.pilot.go.ui.control.live.LiveViewModel;
import com.pi.pilot.go.widget.AutoCancelActivateImageView;
import com.pi.pilot.go.widget.BatteryView;

/**
 * Binds LiveViewModel and ProViewModel to the live screen views and forwards five clicks through
 * PositionClickListener source ids. Pending work is a bit set in dirtyFlags, guarded by this
 * object's lock.
 */
public class ActivityControlLiveBindingImpl extends ActivityControlLiveBinding implements PositionClickListener.OnPositionClickCallback {
    /**
     * Describes a 20-slot binding array; the static block fills in the one included layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces that with 0x2000 before any
     * binding runs. Every read and write outside executeBindings' local copy holds this object's
     * lock.
     */
    public long dirtyFlags = -1;
    public final TextView statusText;
    public final LayoutProfessionalBinding professionalLayout;
    public final ImageView liveTypeIcon;
    public final ImageView proIcon;
    public final ImageView recordIcon;
    public final TextView definitionText;
    public final LinearLayout batteryLayout;
    public final TextView batteryText;
    public final BatteryView batteryView;
    public final TextView previewText;
    public final ImageView modeIcon;
    public final TextView timeHint;
    /**
     * Each listener is a PositionClickListener built with a source id (3, 4, 1, 5, 2 in
     * declaration order), and every click comes back through onPositionClick with that id.
     */
    public final View.OnClickListener proClickListener;
    public final View.OnClickListener shutterClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener recordClickListener;
    public final View.OnClickListener previewModeClickListener;

    static {
        // Slot 11 (the LinearLayout passed on as bottomLayout) hosts the layout_professional
        // include, whose binding is placed at slot 16.
        sIncludes.setIncludes(11, new String[] {"layout_professional"}, new int[] {16}, new int[] {R.layout.layout_professional});
        // Slots 17 to 19 are found by resource id rather than by binding tag, which is why the
        // constructor clears no tag on surfaceView, piTopLayout or topLayout.
        sViewsWithIds.put(R.id.surface_view, 17);
        sViewsWithIds.put(R.id.pi_top, 18);
        sViewsWithIds.put(R.id.top_layout, 19);
    }

    public ActivityControlLiveBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 20-element array, indexed as the static
        // tables and the other constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityControlLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 matches the registration slots 0 to 5 that updateRegistration
        // uses and onFieldChange dispatches on.
        super(bindingComponent, root, 6
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (AutoCancelActivateImageView) bindings[9]
            , (RelativeLayout) bindings[18]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[0]
            , (UnStitchedSurfaceView) bindings[17]
            , (RelativeLayout) bindings[19]
            );
        // Clears the tags used to locate views during mapping, so they no longer hold binding
        // markers.
        this.backButton.setTag(null);
        this.liveIcon.setTag(null);
        this.proButton.setTag(null);
        this.statusText = (TextView) bindings[10];
        this.statusText.setTag(null);
        this.professionalLayout = (LayoutProfessionalBinding) bindings[16];
        // Registers the included panel binding as a child of this one; invalidateAll,
        // hasPendingBindings and executeBindings all forward to it as well.
        setContainedBinding(this.professionalLayout);
        this.liveTypeIcon = (ImageView) bindings[12];
        this.liveTypeIcon.setTag(null);
        this.proIcon = (ImageView) bindings[13];
        this.proIcon.setTag(null);
        this.recordIcon = (ImageView) bindings[14];
        this.recordIcon.setTag(null);
        this.definitionText = (TextView) bindings[15];
        this.definitionText.setTag(null);
        this.batteryLayout = (LinearLayout) bindings[2];
        this.batteryLayout.setTag(null);
        this.batteryText = (TextView) bindings[3];
        this.batteryText.setTag(null);
        this.batteryView = (BatteryView) bindings[4];
        this.batteryView.setTag(null);
        this.previewText = (TextView) bindings[6];
        this.previewText.setTag(null);
        this.modeIcon = (ImageView) bindings[7];
        this.modeIcon.setTag(null);
        this.timeHint = (TextView) bindings[8];
        this.timeHint.setTag(null);
        this.bottomLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.proClickListener = new PositionClickListener(this, 3);
        this.shutterClickListener = new PositionClickListener(this, 4);
        this.backClickListener = new PositionClickListener(this, 1);
        this.recordClickListener = new PositionClickListener(this, 5);
        this.previewModeClickListener = new PositionClickListener(this, 2);
        // Queues the first full pass; without it nothing would be written until a model setter or
        // a field change ran.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own pending bits are checked under the lock first; only if they are clear does the
        // answer depend on the included panel.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (professionalLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any single input bits, which is harmless because
            // 0x2000 alone reaches every view write.
            dirtyFlags = 8192L;
        }
        professionalLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registrations: 0 the live model, 1 its isKwai field, 2 the same live
        // model seen as ControlBaseViewModel, 3 its previewModeIcon field, 4 its loading field,
        // and 5 the pro model. The handlers use the first five names as they stand, so
        // onRecordingFieldChanged, onBatteryLevelChanged and onPreviewFieldChanged receive isKwai,
        // previewModeIcon and loading. A true result means a dirty bit was set; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onLiveModelChanged((LiveViewModel) object, fieldId);
            case 1 :
                return onRecordingFieldChanged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onControlModelChanged((ControlBaseViewModel) object, fieldId);
            case 3 :
                return onBatteryLevelChanged((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onPreviewFieldChanged((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onProModelChanged((ProViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onControlModelChanged(ControlBaseViewModel controlModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts here; bit 0x4 reaches just the included panel's
            // setControlViewModel and the re-registration of slot 2.
            case 0:
                {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    public final boolean onLiveModelChanged(LiveViewModel liveModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the same bit as replacing the model, so every block that depends on
            // the live model runs again.
            case 0:
                {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            // Bit 0x40 feeds the isLiveInProgress blocks: live/idle visibility, back and live-type
            // alpha, status text, preview text and the pro icon's enabled state.
            case 45:
                {
                    synchronized(this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
            // Bit 0x80 reruns only the battery block: layout visibility, text and view scale.
            case 5:
                {
                    synchronized(this) {
                        dirtyFlags |= 0x80L;
                    }
                    return true;
                }
            // Bit 0x100 reruns the pending-info text and the preview text's visibility.
            case 117:
                {
                    synchronized(this) {
                        dirtyFlags |= 0x100L;
                    }
                    return true;
                }
            // Bit 0x200 reruns the push-time status string and the pro icon's enabled state.
            case 58:
                {
                    synchronized(this) {
                        dirtyFlags |= 0x200L;
                    }
                    return true;
                }
            // Bit 0x400 reruns only the live-type icon update.
            case 57:
                {
                    synchronized(this) {
                        dirtyFlags |= 0x400L;
                    }
                    return true;
                }
            // Bit 0x800 reruns only the definition text.
            case 56:
                {
                    synchronized(this) {
                        dirtyFlags |= 0x800L;
                    }
                    return true;
                }
        }
        return false;
    }
    public final boolean onRecordingFieldChanged(ObservableField<Boolean> mIsRecording, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        // Slot 1 holds liveViewModel.isKwai, so bit 0x2 reruns only the live-type
                        // icon update.
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    public final boolean onPreviewFieldChanged(ObservableField<Boolean> previewField, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        // Slot 4 holds liveViewModel.loading; bit 0x10 reruns the alpha,
                        // enabled-state and pro-icon blocks that depend on loading.
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }
    public final boolean onBatteryLevelChanged(ObservableField<Integer> field, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                        // Slot 3 holds liveViewModel.previewModeIcon; bit 0x8 reruns only the mode
                        // icon image.
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }
    public final boolean onProModelChanged(ProViewModel proModel, int fieldId) {
        switch (fieldId) {
            // Bit 0x20 also re-passes the model to the included panel, which field 89's bit 0x1000
            // does not do, since the 0x2020 mask leaves 0x1000 out.
            case 0:
                {
                    synchronized(this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
            // Bit 0x1000 reruns the proPanelShown blocks: pro button selection, panel visibility,
            // status text and bottom background.
            case 89:
                {
                    synchronized(this) {
                        dirtyFlags |= 0x1000L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 72 and 88 are accepted; any other id leaves both models untouched and returns
        // false.
        boolean variableSet = true;
        if (72 == variableId) {
            setLiveViewModel((LiveViewModel)variable);
        }
        else if (88 == variableId) {
            setProViewModel((ProViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLiveViewModel(LiveViewModel LiveViewModel) {
        // Moves the slot-0 change listener from the old model to the new one before the field is
        // replaced; a null model just leaves the slot without a target.
        updateRegistration(0, LiveViewModel);
        this.liveViewModel = LiveViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 72 is the id that setVariable maps to this setter, so observers of this binding see
        // the swap.
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setProViewModel(ProViewModel ProViewModel) {
        // Slot 5 follows the pro model in the same way slot 0 follows the live model.
        updateRegistration(5, ProViewModel);
        this.proViewModel = ProViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them under the lock, so a change made while this method runs
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Models are read once into locals so the whole pass uses one consistent pair even if a
        // setter runs concurrently.
        LiveViewModel liveViewModel = this.liveViewModel;
        ProViewModel proViewModel = this.proViewModel;
        boolean liveTypeEnabled = false;
        int liveType = 0;
        String pendingLiveInfo = null;
        boolean liveInProgress = false;
        int liveVisibility = 0;
        int idleVisibility = 0;
        int battery = 0;
        String batteryString = null;
        int batteryVisibility = 0;
        LiveViewModel controlViewModel = null;
        String pushTime = null;
        boolean pushTimeIsNull = false;
        String definition = null;
        int previewModeResId = 0;
        boolean loading = false;
        float loadingAlpha = 0;
        boolean notLoading = false;
        boolean controlsEnabled = false;
        boolean proPanelShown = false;
        boolean proPanelHiden = false;
        int professionalVisibility = 0;
        boolean bottomBackgroundShown = false;
        int statusTextVisibility = 0;
        int bottomLayoutBackgroundColor = 0;
        float liveTypeAlpha = 0;
        String statusString = null;
        boolean hasPendingInfo = false;
        boolean pushTimeEmpty = false;
        float backAlpha = 0;
        boolean backEnabled = false;
        int previewTextVisibility = 0;
        boolean proIconEnabled = false;
        // Mask 0x2fdf covers every live-model input bit plus 0x2000 but leaves out the pro bits
        // 0x20 and 0x1000, so a pro-only change skips this whole block.
        if ((dirtyFlags & 0x2fdfL) != 0) {
            // With a null model the field is null, updateRegistration(1, null) drops the old
            // listener, and safeUnbox turns the missing value into false while liveType stays 0.
            if ((dirtyFlags & 0x2403L) != 0) {
                ObservableField<Boolean> liveTypeEnabledField = null;
                if (liveViewModel != null) {
                    liveTypeEnabledField = liveViewModel.isKwai;
                    liveType = liveViewModel.platformId;
                }
                updateRegistration(1, liveTypeEnabledField);
                liveTypeEnabled = safeUnbox(liveTypeEnabledField != null ? liveTypeEnabledField.get() : null);
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                if (liveViewModel != null) {
                    pendingLiveInfo = liveViewModel.pendingLiveInfo;
                }
            }
            // isLiveInProgress is read at most once here; with a null model it stays false and the
            // idle branch is taken.
            if ((dirtyFlags & 0x2151L) != 0) {
                if (liveViewModel != null) {
                    liveInProgress = liveViewModel.isLiveInProgress();
                }
                // These high bits only record which branch was taken, for later tests in this
                // pass; they never reach this.dirtyFlags.
                if ((dirtyFlags & 0x2041L) != 0) {
                    if(liveInProgress) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000000000L;
                    } else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0x2141L) != 0) {
                    if(liveInProgress) {
                            dirtyFlags |= 0x8000000L;
                    } else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x2051L) != 0) {
                    if(liveInProgress) {
                            dirtyFlags |= 0x8000000000L;
                    } else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // In this first block bit 0x2000000000000 is not yet set, since it is only
                // recorded further down from loading. The second block repeats this test after it
                // has been set.
                if ((dirtyFlags & 0x2000000000000L) != 0) {
                    if(liveInProgress) {
                            dirtyFlags |= 0x80000000000L;
                    } else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                // Example: while live, liveIcon, definitionText and timeHint become VISIBLE and
                // recordIcon GONE; when idle the reverse.
                if ((dirtyFlags & 0x2041L) != 0) {
                    if(liveInProgress) {
                            liveVisibility = View.VISIBLE;
                    } else {
                            liveVisibility = View.GONE;
                    }
                    if(liveInProgress) {
                            idleVisibility = View.GONE;
                    }else {
                            idleVisibility = View.VISIBLE;
                    }
                }
            }
            // With a null model battery stays 0; the view then gets scale 0 and its layout is
            // hidden.
            if ((dirtyFlags & 0x2081L) != 0) {
                if (liveViewModel != null) {
                    battery = liveViewModel.getBattery();
                }
                boolean batteryKnown = battery > 0;
                // The formatted text is built even when the layout will be hidden, so batteryText
                // always matches the current value.
                batteryString = batteryText.getResources().getString(R.string.battery_format, battery);

                if ((dirtyFlags & 0x2081L) != 0) {
                    if (batteryKnown) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                // Example: 42 gives VISIBLE; 0 or a negative value gives INVISIBLE, which keeps
                // the row's space in the layout.
                if (batteryKnown) {
                    batteryVisibility = View.VISIBLE;
                }else {
                    batteryVisibility = View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x2005L) != 0) {
                // Slot 2 watches the same live model object, registered as a ControlBaseViewModel,
                // and the same reference is handed to the included panel.
                controlViewModel = liveViewModel;
                updateRegistration(2, controlViewModel);
            }
            if ((dirtyFlags & 0x2201L) != 0) {
                if (liveViewModel != null) {
                    pushTime = liveViewModel.getPushTime();
                }
                // A null push time later selects the live_status_no_time string; any non-null
                // value, even an empty one, is shown as it is.
                pushTimeIsNull = pushTime == null;
                if ((dirtyFlags & 0x2201L) != 0) {
                    if (pushTimeIsNull) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x2801L) != 0) {
                if (liveViewModel != null) {
                    definition = liveViewModel.definition;
                }
            }
            if ((dirtyFlags & 0x2009L) != 0) {
                ObservableField<Integer> previewModeIconField = null;
                if (liveViewModel != null) {
                    previewModeIconField = liveViewModel.previewModeIcon;
                }
                updateRegistration(3, previewModeIconField);
                // safeUnbox turns a missing or null icon value into resource id 0.
                previewModeResId = safeUnbox(previewModeIconField != null ? previewModeIconField.get() : null);
            }
            if ((dirtyFlags & 0x2251L) != 0) {
                ObservableField<Boolean> loadingField = null;
                if (liveViewModel != null) {
                    loadingField = liveViewModel.loading;
                }
                updateRegistration(4, loadingField);
                // A missing loading field counts as not loading, so controls stay enabled at full
                // alpha.
                loading = safeUnbox(loadingField != null ? loadingField.get() : null);
                if ((dirtyFlags & 0x2051L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x200000L;
                    } else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x2011L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x800000000000L;
                    } else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
                // Example: loading dims proButton, proIcon, recordIcon and modeIcon to 0.5 and
                // disables the controls; otherwise 1.0 and enabled.
                if ((dirtyFlags & 0x2011L) != 0) {
                    if(loading) {
                        loadingAlpha = 0.5f;
                    }else {
                        loadingAlpha = 1.0f;
                    }
                }
                notLoading = !loading;

                if ((dirtyFlags & 0x2251L) != 0) {
                    if (notLoading) {
                        // This bit gates the second block's live-branch bit and the pro-icon
                        // computation below; while loading it is not set, so proIconEnabled stays
                        // false.
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0x2011L) != 0) {
                    controlsEnabled = safeUnbox(notLoading);
                }
            }
        }
        // Runs for either model (mask 0x3061 holds 0x1, 0x20, 0x40 and 0x1000); with no pro model,
        // proPanelShown stays false.
        if ((dirtyFlags & 0x3061L) != 0) {
            if (proViewModel != null) {
                proPanelShown = proViewModel.proPanelShown;
            }
            if ((dirtyFlags & 0x3061L) != 0) {
                if(proPanelShown) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                if(proPanelShown) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
            // When the panel is shown, professionalVisibility keeps its initial 0, which equals
            // View.VISIBLE; when hidden it becomes GONE.
            if ((dirtyFlags & 0x3020L) != 0 && !proPanelShown) {
                professionalVisibility = View.GONE;
            }

            proPanelHiden = !proPanelShown;
            if ((dirtyFlags & 0x3061L) != 0) {
                if(proPanelHiden) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        // A second pass over live state triggered by branch bits from above: panel hidden
        // (0x80000), panel not shown (0x1000000), not loading (0x100000 and 0x2000000000000) or
        // push time present (0x40000000).
        if ((dirtyFlags & 0x2000041180000L) != 0) {

            // liveInProgress is read again because the first block may have skipped it. Example:
            // only a new pro model (0x20) with the panel hidden still needs it to decide the
            // status text.
            if ((dirtyFlags & 0x2000001180000L) != 0) {
                if (liveViewModel != null) {
                    liveInProgress = liveViewModel.isLiveInProgress();
                }
                if ((dirtyFlags & 0x2041L) != 0) {
                    if(liveInProgress) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000000000L;
                    } else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0x2141L) != 0) {
                    if(liveInProgress) {
                                dirtyFlags |= 0x8000000L;
                    } else {
                                dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x2051L) != 0) {
                    if(liveInProgress) {
                                dirtyFlags |= 0x8000000000L;
                    } else {
                                dirtyFlags |= 0x4000000000L;
                    }
                }
                // By now the not-loading bit can be set, so the live case records 0x80000000000,
                // the only bit that lets pushTimeEmpty be computed.
                if ((dirtyFlags & 0x2000000000000L) != 0) {
                    if(liveInProgress) {
                                dirtyFlags |= 0x80000000000L;
                    } else {
                                dirtyFlags |= 0x40000000000L;
                    }
                }
                // With the panel not shown, the bottom background is shown only while no live is
                // in progress.
                if ((dirtyFlags & 0x1000000L) != 0) {
                        bottomBackgroundShown = !liveInProgress;
                }
            }
            // Push time is read again only on the non-null branch, for the paths that skipped the
            // first read.
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (liveViewModel != null) {
                    pushTime = liveViewModel.getPushTime();
                }
            }
        }
        // Status text shows only when the panel is hidden and a live is in progress; the panel
        // being shown always forces the bottom background on.
        if ((dirtyFlags & 0x3061L) != 0) {
            boolean statusTextShown;
            if(proPanelHiden) {
                statusTextShown = liveInProgress;
            }else {
                statusTextShown = false;
            }
            if(proPanelShown) {
                bottomBackgroundShown = true;
            }
            if ((dirtyFlags & 0x3061L) != 0) {
                if(statusTextShown) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            if ((dirtyFlags & 0x3061L) != 0) {
                if(bottomBackgroundShown) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            if (statusTextShown) {
                statusTextVisibility = View.VISIBLE;
            } else {
                statusTextVisibility = View.GONE;
            }
            // Example: panel hidden and live gives a visible status text over the
            // control_bottom_bg_hide colour; panel hidden and idle gives no status text and the
            // control_bottom_bg_show colour.
            if (bottomBackgroundShown) {
                bottomLayoutBackgroundColor = getColorFromResource(bottomLayout, R.color.control_bottom_bg_show);
            }else{
                bottomLayoutBackgroundColor = getColorFromResource(bottomLayout, R.color.control_bottom_bg_hide);
            }
        }
        // Example: loading or live dims the live-type icon to 0.5; only idle and not loading gives
        // 1.0.
        if ((dirtyFlags & 0x2051L) != 0) {
            boolean loadingOrLive;
            if(loading) {
                loadingOrLive = true;
            }else {
                loadingOrLive = liveInProgress;
            }
            if ((dirtyFlags & 0x2051L) != 0) {
                if(loadingOrLive) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if(loadingOrLive) {
                liveTypeAlpha = 0.5f;
            } else {
                liveTypeAlpha = 1.0f;
            }
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            if(pushTimeIsNull) {
                statusString = statusText.getResources().getString(R.string.live_status_no_time);
            } else {
                statusString = pushTime;
            }
        }
        // Bit 0x8000000 is set only on the live branch of the 0x2141 test, so hasPendingInfo stays
        // false when idle.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (liveViewModel != null) {
                pendingLiveInfo = liveViewModel.pendingLiveInfo;
            }
            hasPendingInfo = !TextUtils.isEmpty(pendingLiveInfo);
        }
        if ((dirtyFlags & 0x80000000000L) != 0) {
            // Prefers a fresh read from the model and falls back to the local push time only when
            // the model is null; null and empty both count as empty.
            pushTimeEmpty = TextUtils.isEmpty(liveViewModel != null ? liveViewModel.getPushTime() : pushTime);
        }
        // The back button dims to 0.5 and is disabled only while a live is in progress and still
        // loading; every other case leaves it at 1.0 and enabled.
        if ((dirtyFlags & 0x2051L) != 0) {
            boolean loadingWhileLive;
            if(liveInProgress) {
                loadingWhileLive = loading;
            } else {
                loadingWhileLive = false;
            }
            if ((dirtyFlags & 0x2051L) != 0) {
                if(loadingWhileLive) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if(loadingWhileLive) {
                backAlpha = 0.5f;
            }else {
                backAlpha = 1.0f;
            }
            backEnabled = !loadingWhileLive;
        }
        // Preview text shows only during a live that has non-empty pending info; idle always hides
        // it.
        if ((dirtyFlags & 0x2141L) != 0) {
            boolean previewTextShown;
            if (liveInProgress) {
                previewTextShown = hasPendingInfo;
            } else {
                previewTextShown = false;
            }
            if ((dirtyFlags & 0x2141L) != 0) {
                if(previewTextShown) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if (previewTextShown) {
                previewTextVisibility = View.VISIBLE;
            }else {
                previewTextVisibility = View.GONE;
            }
        }
        // Example: not loading and idle gives enabled; not loading, live and an empty push time
        // gives disabled; loading leaves proIconEnabled at false.
        if ((dirtyFlags & 0x2251L) != 0 && notLoading) {
            if ((dirtyFlags & 0x2000000000000L) != 0) {
                proIconEnabled = !(liveInProgress ? pushTimeEmpty : false);
            }
        }
        if ((dirtyFlags & 0x2051L) != 0) {
            // setAlpha calls are skipped below API level 11; the enabled-state calls run on every
            // level.
            if (getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.backButton.setAlpha(backAlpha);
                this.liveTypeIcon.setAlpha(liveTypeAlpha);
            }
            this.backButton.setEnabled(backEnabled);
        }
        // Listeners and the pro drawable do not depend on model values, so they are attached only
        // on a full rebind.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
            this.proButton.setOnClickListener(proClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.proButton, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.proButton.getContext(), R.drawable.pro));
            this.proIcon.setOnClickListener(shutterClickListener);
            this.recordIcon.setOnClickListener(recordClickListener);
            this.modeIcon.setOnClickListener(previewModeClickListener);
        }
        // proIcon's selected state follows isLiveInProgress directly, alongside the live/idle
        // visibility pair.
        if ((dirtyFlags & 0x2041L) != 0) {
            this.liveIcon.setVisibility(liveVisibility);
            this.proIcon.setSelected(liveInProgress);
            this.recordIcon.setVisibility(idleVisibility);
            this.definitionText.setVisibility(liveVisibility);
            this.timeHint.setVisibility(liveVisibility);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            if (getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.proButton.setAlpha(loadingAlpha);
                this.proIcon.setAlpha(loadingAlpha);
                this.recordIcon.setAlpha(loadingAlpha);
                this.modeIcon.setAlpha(loadingAlpha);
            }
            this.proButton.setEnabled(controlsEnabled);
            this.liveTypeIcon.setEnabled(controlsEnabled);
            this.recordIcon.setEnabled(controlsEnabled);
            this.modeIcon.setEnabled(controlsEnabled);
        }
        // proButton's selected state and the included panel's visibility both follow
        // proPanelShown.
        if ((dirtyFlags & 0x3020L) != 0) {
            this.proButton.setSelected(proPanelShown);
            this.professionalLayout.getRoot().setVisibility(professionalVisibility);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusString);
        }
        // Status-text visibility and the bottom background are written together because both come
        // from the same panel and live state.
        if ((dirtyFlags & 0x3061L) != 0) {
            this.statusText.setVisibility(statusTextVisibility);
            ViewBindingAdapter.setBackground(this.bottomLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(bottomLayoutBackgroundColor));
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            // The included panel gets a pro model only on bit 0x20 or a full rebind, not on field
            // 89's bit 0x1000.
            this.professionalLayout.setProViewModel(proViewModel);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            this.professionalLayout.setControlViewModel(controlViewModel);
        }
        if ((dirtyFlags & 0x2403L) != 0) {
            ImageViewDataBinding.setPiLiveType(this.liveTypeIcon, liveType, liveTypeEnabled);
        }
        if ((dirtyFlags & 0x2251L) != 0) {
            // Written on every loading, live-progress or push-time change, so a value left at
            // false disables the icon.
            this.proIcon.setEnabled(proIconEnabled);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            TextViewDataBinding.setDefinitionShort(this.definitionText, definition);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            this.batteryLayout.setVisibility(batteryVisibility);
            TextViewBindingAdapter.setText(this.batteryText, batteryString);
            this.batteryView.setScale(battery);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            TextViewBindingAdapter.setText(this.previewText, pendingLiveInfo);
        }
        if ((dirtyFlags & 0x2141L) != 0) {
            this.previewText.setVisibility(previewTextVisibility);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            ImageViewDataBinding.setImageResource(this.modeIcon, previewModeResId);
        }
        // Runs the included panel's own pending bindings after it has received its models in this
        // pass.
        executeBindingsOn(this.professionalLayout);
    }
    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // liveViewModel
                LiveViewModel liveViewModel = this.liveViewModel;
                // liveViewModel != null
                boolean liveViewModelJavaLangObjectNull = false;



                liveViewModelJavaLangObjectNull = (liveViewModel) != (null);
                if (liveViewModelJavaLangObjectNull) {




                    liveViewModel.refreshView();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // liveViewModel
                LiveViewModel liveViewModel = this.liveViewModel;
                // liveViewModel != null
                boolean liveViewModelJavaLangObjectNull = false;



                liveViewModelJavaLangObjectNull = (liveViewModel) != (null);
                if (liveViewModelJavaLangObjectNull) {




                    liveViewModel.previewModeClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // proViewModel != null
                boolean proViewModelJavaLangObjectNull = false;
                // proViewModel
                ProViewModel proViewModel = this.proViewModel;



                proViewModelJavaLangObjectNull = (proViewModel) != (null);
                if (proViewModelJavaLangObjectNull) {




                    // The pro button always opens the panel with argument 0.
                    proViewModel.showPro(0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // liveViewModel
                LiveViewModel liveViewModel = this.liveViewModel;
                // liveViewModel != null
                boolean liveViewModelJavaLangObjectNull = false;



                liveViewModelJavaLangObjectNull = (liveViewModel) != (null);
                if (liveViewModelJavaLangObjectNull) {




                    // The pro icon's listener (shutterClickListener) starts the live through the
                    // live model, not the pro model.
                    liveViewModel.onStartLiveClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // liveViewModel != null
                boolean liveViewModelJavaLangObjectNull = false;
                // liveViewModel
                LiveViewModel liveViewModel = this.liveViewModel;



                liveViewModelJavaLangObjectNull = (liveViewModel) != (null);
                if (liveViewModelJavaLangObjectNull) {




                    // The record icon's listener opens the live settings through the live model.
                    liveViewModel.openLiveSettings();
                }
                break;
            }
        }
    }
}
