/*
 * Keeps the camera screen's views in step with three view models through dirty bits: setters and
 * observed changes OR bits into mDirtyFlags under this object's lock, and executeBindings takes
 * and clears them, refreshing only the view groups whose masks they hit. The camera model's
 * observable fields are registered again on each camera pass, so their changes come back through
 * onFieldChange. The included professional binding receives the pro and camera models, is
 * invalidated with this one and executed at the end of every pass. Click listeners are built once
 * in the constructor and attached only on a full rebind.
 */
package com.pi.pilot.go.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.PositionClickListener;

import com.pi.pano.UnStitchedSurfaceView;
import com.pi.pi8895.R;
import com.pi.pilot.go.databanding.ImageViewDataBinding;
import com.pi.pilot.go.databanding.TextViewDataBinding;
import com.pi.pilot.go.ui.control.camera.CameraViewModel;
import com.pi.pilot.go.ui.control.camera.HDRViewModel;
import com.pi.pilot.go.ui.control.camera.ProViewModel;
import com.pi.pilot.go.widget.AutoCancelActivateImageView;
import com.pi.pilot.go.widget.ClockView;
import com.pi.pilot.go.widget.XCRoundImageView;

/**
 * Binds the old camera screen to CameraViewModel, HDRViewModel and ProViewModel. Slots 1 to 17 are
 * views tagged binding_N, 18 to 20 and 22 are found by id, and 21 is the included
 * layout_professional. Clicks come back through onPositionClick with the ids 1 to 9.
 */
public class ActivityControlCameraBindingImpl extends ActivityControlCameraBinding implements PositionClickListener.OnPositionClickCallback {

    /**
     * Twenty-three slots, indices 0 to 22, matching the count given to mapBindings; slot 11 holds
     * the include and slot 21 receives its binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    /**
     * Views located by id rather than by tag, each mapped to its slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The pro panel container in slot 11 holds the include of layout_professional.
        sIncludes.setIncludes(11, new String[] {"layout_professional"}, new int[] {21}, new int[] {R.layout.layout_professional});
        sViewsWithIds.put(R.id.surface_view, 18);
        sViewsWithIds.put(R.id.top_layout, 19);
        sViewsWithIds.put(R.id.rv_camera_mode, 20);
        // The tour map frame; CameraActivity finds its slamMapView through this view.
        sViewsWithIds.put(R.id.tour_layout, 22);
    }

    /**
     * 0x1 camera model, 0x2 HDR model, 0x4 pro model, 0x8 one of the camera model's observable
     * fields, 0x10 full rebind. Guarded by this object's lock.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener hdrStateClickListener;
    public final View.OnClickListener hdrClickListener;
    public final View.OnClickListener previewModeClickListener;
    public final View.OnClickListener settingClickListener;
    public final View.OnClickListener gpsClickListener;
    public final View.OnClickListener thumbnailClickListener;
    public final View.OnClickListener shutterClickListener;
    public final View.OnClickListener proClickListener;

    public ActivityControlCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root once and fills a 23-entry array from the binding
        // tags, sIncludes and sViewsWithIds; the other constructor hands the entries to the
        // superclass by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public ActivityControlCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven observed local fields: 0 camera model, 1 HDR model, 2 pro model, 3 to 10 the
        // camera model's observable fields (see executeBindings).
        super(bindingComponent, root, 11
            , (ClockView) bindings[14]
            , (RecyclerView) bindings[20]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (XCRoundImageView) bindings[13]
            , (AutoCancelActivateImageView) bindings[15]
            , (ImageView) bindings[6]
            , (View) bindings[22]
            , (View) bindings[9]
            , (RelativeLayout) bindings[0]
            , (UnStitchedSurfaceView) bindings[18]
            , (RelativeLayout) bindings[19]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[16]
            , (LayoutProfessionalBinding) bindings[21]
            );
        // mapBindings has already matched these views, so their binding tags are cleared and each
        // view's tag is left free.
        this.clockView.setTag(null);
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.roundImageView.setTag(null);
        this.activateImageView.setTag(null);
        this.view2.setTag(null);
        this.layout1.setTag(null);
        this.layout3.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.constraintLayout1.setTag(null);
        this.constraintLayout2.setTag(null);
        // Marks the included binding as contained in this one before invalidateAll below reaches
        // it.
        setContainedBinding(this.professionalBinding);
        // Ties this binding to the root view so it can later be found from the root.
        setRootTag(root);
        // Each listener carries the id that onPositionClick switches on; they are final and
        // created only here, and executeBindings attaches them only when the full-rebind bit 0x10
        // is set.
        this.backClickListener = new PositionClickListener(this, 1);
        this.hdrStateClickListener = new PositionClickListener(this, 2);
        this.hdrClickListener = new PositionClickListener(this, 3);
        this.previewModeClickListener = new PositionClickListener(this, 4);
        this.settingClickListener = new PositionClickListener(this, 5);
        this.gpsClickListener = new PositionClickListener(this, 6);
        this.thumbnailClickListener = new PositionClickListener(this, 7);
        this.shutterClickListener = new PositionClickListener(this, 8);
        this.proClickListener = new PositionClickListener(this, 9);
        // Sets 0x10, so the first executeBindings runs every section (each mask contains that bit)
        // and attaches the listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x10 instead of ORing it: a full rebind covers every other bit, because each mask
     * tested in executeBindings includes 0x10.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        professionalBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while any bit is set here or while the included binding has pending work of its own;
     * the lock is released before the included binding is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return professionalBinding.hasPendingBindings();
    }

    /**
     * Routes a variable id to its typed setter; 12, 41 and 88 are the same ids each setter passes
     * to notifyPropertyChanged. Any other id returns false and changes nothing, and a value of the
     * wrong class throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setCameraViewModel((CameraViewModel) variable);
        } else if (41 == variableId) {
            setHdrViewModel((HDRViewModel) variable);
        } else if (88 == variableId) {
            setProViewModel((ProViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCameraViewModel(CameraViewModel CameraViewModel) {
        // Registers the new model in local slot 0, replacing any earlier one, so its property
        // changes reach onFieldChange with local id 0.
        updateRegistration(0, CameraViewModel);
        this.cameraViewModel = CameraViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then requests a rebind; the views change only when
        // executeBindings runs.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Same pattern as setCameraViewModel, with local slot 1 and dirty bit 0x2; the pro setter
     * below uses slot 2 and bit 0x4.
     */
    @Override
    public void setHdrViewModel(HDRViewModel HdrViewModel) {
        updateRegistration(1, HdrViewModel);
        this.hdrViewModel = HdrViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setProViewModel(ProViewModel ProViewModel) {
        updateRegistration(2, ProViewModel);
        this.proViewModel = ProViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Example: a change in the fps field, registered as local id 6, falls to the default and sets
     * 0x8, so the next pass reruns the 0x19 and 0x1b sections but not the pro or 0x11 sections.
     * Returning true tells the framework that the change needs a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property of a model rebinds that model's views; the camera fields share one bit.
        long flag;
        switch (localFieldId) {
            case 0:
                flag = 0x1L;
                break;
            case 1:
                flag = 0x2L;
                break;
            case 2:
                flag = 0x4L;
                break;
            default:
                flag = 0x8L;
                break;
        }
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits in one locked step, so a change that arrives mid-pass sets a
        // fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The models are read once into locals, so a setter called during the pass affects only
        // the next pass.
        CameraViewModel cameraViewModel = this.cameraViewModel;
        HDRViewModel hdrViewModel = this.hdrViewModel;
        ProViewModel proViewModel = this.proViewModel;
        // With no camera model, mode is 0 and inCapture is false; both feed the camera and HDR
        // sections below.
        int mode = cameraViewModel != null ? cameraViewModel.getMode() : 0;
        boolean inCapture = cameraViewModel != null && cameraViewModel.inCapture;

        // 0x19 means the camera model, one of its fields or a full rebind; a change to only the
        // HDR or pro model skips this section.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<Boolean> loadingField = null;
            ObservableField<Integer> previewModeField = null;
            ObservableField<String> modeNameField = null;
            ObservableField<String> fpsField = null;
            ObservableField<String> thumbnailField = null;
            ObservableField<Boolean> tourPreparingField = null;
            ObservableField<String> tipsField = null;
            ObservableField<Boolean> gpsLostField = null;
            // Defaults when no camera model is set: battery -1 hides the battery text, and
            // countdown 0 means no countdown.
            int battery = -1;
            int countdown = 0;
            String statusText = null;
            long timeLapseSpeed = -1L;
            if (cameraViewModel != null) {
                loadingField = cameraViewModel.loading;
                previewModeField = cameraViewModel.previewMode;
                modeNameField = cameraViewModel.modeName;
                fpsField = cameraViewModel.fps;
                thumbnailField = cameraViewModel.thumbnail;
                tourPreparingField = cameraViewModel.tourPreparing;
                tipsField = cameraViewModel.tips;
                gpsLostField = cameraViewModel.gpsLost;
                battery = cameraViewModel.getBatteryLevel();
                countdown = cameraViewModel.getCountdown();
                timeLapseSpeed = cameraViewModel.getTimeLapseSpeed();
                // Mode 4 takes the lapse time and every other mode takes the video time; mode 5
                // later shows the tour count instead.
                if (mode == 4) {
                    statusText = cameraViewModel.getLapseTime();
                } else {
                    statusText = cameraViewModel.getVideoTime();
                }
            }
            // Registered again on every pass, so a replaced model's fields are the ones observed.
            updateRegistration(3, loadingField);
            updateRegistration(4, previewModeField);
            updateRegistration(5, modeNameField);
            updateRegistration(6, fpsField);
            updateRegistration(7, thumbnailField);
            updateRegistration(8, tourPreparingField);
            updateRegistration(9, tipsField);
            updateRegistration(10, gpsLostField);
            // safeUnbox turns a null field or a null value into false or 0, so an unset loading
            // flag counts as not loading.
            boolean loading = safeUnbox(loadingField != null ? loadingField.get() : null);
            int previewModeResId = safeUnbox(previewModeField != null ? previewModeField.get() : null);
            String modeName = modeNameField != null ? modeNameField.get() : null;
            String fps = fpsField != null ? fpsField.get() : null;
            boolean tourPreparing = safeUnbox(tourPreparingField != null ? tourPreparingField.get() : null);
            boolean gpsLost = safeUnbox(gpsLostField != null ? gpsLostField.get() : null);
            boolean hasCountdown = countdown > 0;

            // Zero or a negative level counts as unknown and hides the battery text.
            this.textView2.setVisibility(battery > 0 ? View.VISIBLE : View.INVISIBLE);
            // The text is formatted even while hidden, with -1 when there is no camera model.
            TextViewBindingAdapter.setText(this.textView2, this.textView2.getResources().getString(R.string.battery_format, battery));
            // The status line shows the countdown while it runs, then the capture time: the tour
            // count in mode 5, the time-lapse time in mode 4, the video time otherwise.
            if (hasCountdown) {
                // A running countdown takes priority over the mode: in mode 5 with countdown 3 the
                // line shows 3, not the tour count.
                TextViewBindingAdapter.setText(this.textView3, String.valueOf(countdown));
            } else if (mode == 5) {
                TextViewDataBinding.setTourNum(this.textView3, String.valueOf(cameraViewModel.getTourCount()));
            } else {
                TextViewBindingAdapter.setText(this.textView3, statusText);
            }
            // Trace: mode 0 capturing with no countdown gives GONE; mode 4 capturing gives
            // VISIBLE; any mode with countdown 2 gives VISIBLE.
            this.textView3.setVisibility(hasCountdown || (inCapture && mode != 0) ? View.VISIBLE : View.GONE);
            // Shown only during a capture in a mode other than 0 and 5 with no countdown; for
            // example, mode 4 capturing shows it, and it hides again while a countdown runs.
            this.imageView2.setVisibility(inCapture && mode != 0 && mode != 5 && !hasCountdown ? View.VISIBLE : View.GONE);
            ImageViewDataBinding.setImageResource(this.imageView4, previewModeResId);
            // The resolution label reads e.g. "4K 30".
            TextViewBindingAdapter.setText(this.textView5, modeName == null ? null : modeName + " " + (fps == null ? "" : fps));
            // The gps button is only for street video (mode 3); it is marked while the fix is lost.
            this.view2.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
            // The selected state follows gpsLost even while the button is hidden in other modes.
            this.view2.setSelected(gpsLost);
            ImageViewDataBinding.setPhotoImage(this.roundImageView, mode, inCapture, thumbnailField != null ? thumbnailField.get() : null);
            ImageViewDataBinding.setShutterMode(this.clockView, mode, inCapture, hasCountdown, inCapture);
            // Receives -1 when there is no camera model.
            this.clockView.setCycleAndAutoRun(timeLapseSpeed);
            // The mode list, settings and thumbnail wait while a capture runs or a request is out.
            this.recyclerView.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);
            // Settings are locked during a capture or a request and dimmed to half opacity; the
            // shutter and thumbnail below are locked only by a request, so they stay usable while
            // capturing.
            this.imageView3.setEnabled(!inCapture && !loading);
            this.imageView3.setAlpha(inCapture || loading ? 0.5f : 1.0f);
            this.clockView.setEnabled(!loading);
            this.roundImageView.setEnabled(!loading);
            // Shown only while a tour (mode 5) is capturing.
            this.view1.setVisibility(mode == 5 && inCapture ? View.VISIBLE : View.GONE);
            // The tour calibration tips cover the screen (and take its touches) while the tour
            // prepares.
            this.constraintLayout2.setVisibility(tourPreparing ? View.VISIBLE : View.GONE);
            // The tips text is set whether or not the panel is visible.
            TextViewBindingAdapter.setText(this.textView4, tipsField != null ? tipsField.get() : null);
        }
        // 0x1b adds the camera bits to the HDR bit because HDR visibility depends on the mode: a
        // camera change from mode 0 to mode 1 hides both HDR views even though the HDR model did
        // not change.
        if ((dirtyFlags & 0x1bL) != 0) {
            String hdrState = hdrViewModel != null ? hdrViewModel.getHdrState() : null;
            boolean hdr = hdrViewModel != null && hdrViewModel.isHdr();
            // HDR applies to photo (mode 0) and tour (mode 5) only.
            int hdrVisibility = mode == 0 || mode == 5 ? View.VISIBLE : View.GONE;
            TextViewDataBinding.setHdr(this.textView1, hdrState);
            this.textView1.setVisibility(hdrVisibility);
            ImageViewDataBinding.setHdr(this.imageView5, hdr);
            this.imageView5.setVisibility(hdrVisibility);
        }
        // 0x14 means the pro model or a full rebind; the pro model is passed to the included
        // layout, even when it is null.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean proPanelShown = proViewModel != null && proViewModel.proPanelShown;
            this.activateImageView.setSelected(proPanelShown);
            this.layout3.setVisibility(proPanelShown ? View.VISIBLE : View.GONE);
            this.professionalBinding.setProViewModel(proViewModel);
        }
        // 0x11: the camera model is passed to the included layout only when it is replaced or on a
        // full rebind; field changes (0x8) alone keep the one already set.
        if ((dirtyFlags & 0x11L) != 0) {
            this.professionalBinding.setControlViewModel(cameraViewModel);
        }
        // Only a full rebind reaches here; the listeners are final, so attaching them once after
        // invalidateAll is enough.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imageView1.setOnClickListener(backClickListener);
            this.textView1.setOnClickListener(hdrStateClickListener);
            this.imageView5.setOnClickListener(hdrClickListener);
            this.imageView4.setOnClickListener(previewModeClickListener);
            this.imageView3.setOnClickListener(settingClickListener);
            this.view2.setOnClickListener(gpsClickListener);
            this.roundImageView.setOnClickListener(thumbnailClickListener);
            this.clockView.setOnClickListener(shutterClickListener);
            this.activateImageView.setOnClickListener(proClickListener);
        }
        // Runs on every pass, after this binding's own work.
        executeBindingsOn(this.professionalBinding);
    }

    /**
     * Ids 1 to 9 match the listeners built in the constructor; an id outside that range does
     * nothing.
     */
    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // A click that arrives before its model is set is dropped.
        CameraViewModel cameraViewModel = this.cameraViewModel;
        HDRViewModel hdrViewModel = this.hdrViewModel;
        ProViewModel proViewModel = this.proViewModel;
        switch (sourceId) {
            case 1:
                if (cameraViewModel != null) {
                    cameraViewModel.refreshView();
                }
                break;
            case 2:
                if (hdrViewModel != null) {
                    hdrViewModel.showHdrPopup();
                }
                break;
            // Toggles HDR by writing back the negation of the current state.
            case 3:
                if (hdrViewModel != null) {
                    hdrViewModel.setHdr(!hdrViewModel.isHdr());
                }
                break;
            case 4:
                if (cameraViewModel != null) {
                    cameraViewModel.previewModeClick();
                }
                break;
            case 5:
                if (cameraViewModel != null) {
                    cameraViewModel.openSetting();
                }
                break;
            case 6:
                if (cameraViewModel != null) {
                    cameraViewModel.showGpsInfo();
                }
                break;
            case 7:
                if (cameraViewModel != null) {
                    cameraViewModel.onPreviewClick();
                }
                break;
            case 8:
                if (cameraViewModel != null) {
                    cameraViewModel.shutter();
                }
                break;
            // Needs both models, because the pro panel is opened for the camera's current mode,
            // read at click time.
            case 9:
                if (proViewModel != null && cameraViewModel != null) {
                    proViewModel.showPro(cameraViewModel.getMode());
                }
                break;
        }
    }
}
