/*
 * Runs the camera screen. onCreate inflates the binding, creates a CameraModel, and then either
 * starts a capture from the intent extras or switches to the "_np" mode. It then observes live
 * data from the camera model, the capture data model, the loading model and the per-mode option
 * singletons, and these observers drive the bottom bar, the floating popups and the preview hint.
 * Panels in the top layout (mlTopSetting) and the bottom layout (mlPro) are opened through
 * closeFragmentsThen, which first collapses both layouts and the mode selector. Each handler reads
 * the current mode from getCaptureMode instead of caching it, and decoded video frames arrive
 * through FrameListener.
 */
package com.pi.pilot.go.ui.control2.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;

import com.pi.basic.utils.ThrottleClickListener;
import com.pi.pano.SimpleUnStitchSurfaceViewEditorListener;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityCameraBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.ui.control2.BaseLoadingActivity;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;
import com.pi.pilot.go.ui.control2.camera.capture.CameraModeSelectFragment;
import com.pi.pilot.go.ui.control2.camera.photos.interval.IntervalOptionViewModel;
import com.pi.pilot.go.ui.control2.camera.photos.photo.PhotoOptionStore;
import com.pi.pilot.go.ui.control2.camera.videos.fisheye.FisheyeViewModel;
import com.pi.pilot.go.ui.control2.camera.videos.plane.PlaneVideoViewModel;
import com.pi.pilot.go.ui.control2.camera.videos.slowmotion.SlowMotionDataModel;
import com.pi.pilot.go.ui.control2.camera.videos.timelapse.TimelapseOptionModel;
import com.pi.pilot.go.ui.control2.camera.videos.timelapse.TimelapseUtils;
import com.pi.pilot.go.ui.control2.camera.videos.video.VideoOptionModel;
import com.pi.pilot.go.ui.control2.gallery.GalleryLocalDataModel;
import com.pi.pilot.go.ui.control2.gallery.GalleryPlayerActivity;
import com.pi.pilot.go.utils.DensityUtils;
import com.pi.pilot.go.utils.ImageLoaderKt;
import com.pi.pilot.go.utils.TimeUtils;
import com.pi.pilot.go.widget.RecordIntervalPopup;
import com.pi.pilot.go.widget.RecordVideoPopup;
import com.pi.pilot.open.annotation.CameraCaptureMode;
import com.pi.pilot.open.entity.PiFileEntity;
import com.pi.pilot.osc2.options.PiFisheyeOption;
import com.pi.pilot.osc2.options.PiIntervalOption;
import com.pi.pilot.osc2.options.PiPlaneOption;
import com.pi.pilot.osc2.options.PiSlowMotionOption;
import com.pi.pilot.osc2.options.PiTimelapseOption;
import com.pi.pilot.osc2.options.PiVideoOption;

import app.camera.control.CaptureModesKt;
import app.camera.control.FrameListener;
import app.camera.control.MotionLayoutUtilsKt;
import app.camera.control.MotionTransitionListener;
import dialogs.DialogHelper;
import app.event.DurationEvent;
import app.event.LogEvents;
import app.event.MessageBackEvent;
import app.event.PhotoCountdownEvent;
import com.pi.pilot.core.media.util.LogHelper;
import app.ui.select.CaptureController;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraActivity extends BaseLoadingActivity implements FrameListener {
    public static final String TAG = "CameraActivity";

    /**
     * Created in initCameraModel and set back to null by releaseCameraModel in onDestroy, which is
     * why most handlers check it for null before use.
     */
    public CameraModel cameraModel;
    /**
     * A shared singleton whose capture-mode live data is the single source that getCaptureMode
     * reads.
     */
    public final CaptureDataModel captureDataModel = CaptureDataModel.Companion.getInstance();
    public ActivityCameraBinding binding;
    /**
     * Each popup is created and positioned on its first show call and set back to null when
     * dismissed, so the next show call builds a new one.
     */
    public RecordVideoPopup recordPopup;
    public RecordVideoPopup timeLapsePopup;
    public RecordIntervalPopup intervalPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step reads views through binding, so it must be inflated and set as the
        // content view first.
        binding = ActivityCameraBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        applyTopPadding(binding.topSetting.piTop);
        replaceFragment(new CameraModeSelectFragment(), binding.bottomSetting.flCameraMode.getId());
        // Must run before observeViewModels and startCaptureByMode, because both dereference
        // cameraModel.
        initCameraModel();
        String captureMode = "";
        String commandId = "";
        // getStringExtra returns null for a missing key; TextUtils.isEmpty below treats null and
        // "" alike.
        if (getIntent() != null) {
            captureMode = getIntent().getStringExtra("CAPTURE_MODE");
            commandId = getIntent().getStringExtra("CUR_COMMAND_ID");
        }
        // A capture starts only when both extras are non-empty, as createIntent supplies them; if
        // either is missing, the screen falls back to the "_np" mode instead.
        if (TextUtils.isEmpty(captureMode) || TextUtils.isEmpty(commandId)) {
            captureDataModel.switchCaptureMode(this, "_np");
        } else {
            cameraModel.startCaptureByMode(captureMode, commandId);
        }
        // Observers are registered after the capture call. Because LiveData hands its latest value
        // to a newly active observer, any state that the call has already set still reaches the
        // UI.
        observeViewModels();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != cameraModel) {
            // The preview is stopped before releaseCameraModel nulls the model, since the model
            // can no longer be reached after that.
            cameraModel.stopPreview();
        }
        releaseCameraModel();
    }

    /**
     * Set from the stop dialog's positive button to the event's back flag. onInCaptureChanged
     * reads it once capture has ended, then calls onBackPressed and clears it.
     */
    public boolean stopPending;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntervalCountDownEvent(PhotoCountdownEvent event) {
        // The dial's progress is the elapsed fraction of the interval in degrees. Countdown 3 with
        // interval 5 gives 3/5 = 0.60, alpha 0.40 and progress 144. Countdown 1 with interval 3
        // rounds HALF_UP to 0.33, which gives 0.67 and 241.2. captureInterval must be nonzero,
        // because BigDecimal.divide throws ArithmeticException on a zero divisor.
        PiIntervalOption option = IntervalOptionViewModel.Companion.getInstance().getLiveData().getValue();
        if (option != null) {
            BigDecimal divide = BigDecimal.valueOf(event.getCountDown()).divide(
                    BigDecimal.valueOf(option._itp$captureInterval),
                    2,
                    RoundingMode.HALF_UP
            );
            float alpha = 1 - divide.floatValue();
            float progress = alpha * 360;
            // The full interval is passed in milliseconds, so an interval of 5 becomes 5000.
            binding.bottomSetting.clockView.startProgress(progress,
                    option._itp$captureInterval * 1000L
            );
        }
        // The countdown text and the photo-count popup are updated even when no interval option is
        // loaded.
        binding.bottomSetting.tvCountDown.setText(String.valueOf(event.getCountDown()));
        showIntervalPopup(event.getPhotoCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopVideoDialogEvent(MessageBackEvent event) {
        // The listener and the dialog share the tag "TAG_LOCAL". Only the positive button acts: it
        // records whether to navigate back and asks CaptureController to stop the capture.
        DialogHelper.show(this, new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(event.getMsg())
                .subtitle(getString(R.string.capture_warning_record_navigation_stop))
                .content(getString(R.string.file_cancel))
                .listener(new TagDialogListener("TAG_LOCAL") {
                    @Override
                    public void onPositive(DialogModel dialog) {
                        super.onPositive(dialog);
                        // The flag is stored before stopCapture is called, so it is already in
                        // place whenever inCaptureLiveData turns false.
                        stopPending = event.isBack();
                        CaptureController.Companion.getInstance().stopCapture(CameraActivity.this);
                    }
                })
                .build(), "TAG_LOCAL");
    }

    /**
     * Writes the two extras that onCreate reads. Both must be non-empty there for a capture to
     * start; otherwise the screen opens in "_np" mode.
     */
    public static Intent createIntent(Context context, String captureMode, String commandId) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("CAPTURE_MODE", captureMode);
        intent.putExtra("CUR_COMMAND_ID", commandId);
        return intent;
    }

    @Override
    public void onVideoFrame(long frameData, int width, int height, long timestamp, long variableTimestamp) {
        // This logs on every frame. The timestamp is multiplied by 1000 before being passed to the
        // surface, so 33 becomes 33000.
        LogHelper.debug(TAG, "onVideoUpdate timestamp=" + timestamp + " frameData=" + frameData + " width=" + width + " height=" + height);
        binding.surfaceView.updateTexturePointer(
                frameData,
                width,
                height,
                timestamp * 1000,
                null);
    }

    /**
     * Audio callbacks are accepted and ignored.
     */
    @Override
    public void onAudioUpdate(byte[] buffer, long size, long pts, long variableTimestamp) {

    }

    /**
     * Dims the four bottom controls to 0.5 alpha when disabled. onInCaptureChanged calls this
     * first and then overrides ivSwitchCamera so that the loading state is also taken into
     * account.
     */
    public final void setBottomLayoutEnabled(boolean isEnable) {
        LogHelper.debug(TAG, "setLayoutBottomEnable enable=" + isEnable);
        binding.bottomSetting.clockView.setEnabled(isEnable);
        binding.bottomSetting.clockView.setAlpha(isEnable ? 1F : 0.5F);
        binding.bottomSetting.ivSwitchCamera.setEnabled(isEnable);
        binding.bottomSetting.ivSwitchCamera.setAlpha(isEnable ? 1F : 0.5F);
        binding.bottomSetting.civThumbnail.setEnabled(isEnable);
        binding.bottomSetting.civThumbnail.setAlpha(isEnable ? 1F : 0.5F);
        binding.bottomSetting.ivShutter.setEnabled(isEnable);
        binding.bottomSetting.ivShutter.setAlpha(isEnable ? 1F : 0.5F);
    }

    /**
     * 展示不支持的预览提示
     */
    public final void showUnsupportedHint() {
        // Works as the counterpart of hidePreviewHint: the hint fragment goes into fl_preview_hint
        // and the preview is reset while the hint is shown.
        replaceFragment(CaptureModesKt.newPreviewHintFragment("unSupport"), R.id.fl_preview_hint);
        if (cameraModel != null) {
            cameraModel.resetPreview();
        }
    }

    /**
     * 录制时长浮窗
     */
    public final void showRecordPopup(String text, int iconId, int iconWidth) {
        LogHelper.debug(TAG, "showRecordMediaPopupWindow");
        // Returns without showing anything when isInActiveState is false.
        if (!isInActiveState()) return;
        // iconId and iconWidth take effect only when the popup is created. A later call with
        // another icon changes just the text until dismissRecordPopup clears the reference.
        if (null == recordPopup) {
            recordPopup = new RecordVideoPopup(this, iconId, iconWidth);
            recordPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, DensityUtils.dpToPx(this, 162.5F));
        }
        recordPopup.setRecordText(text);
    }

    /**
     * 延时摄影浮窗
     */
    public final void showTimeLapsePopup(String text) {
        LogHelper.debug(TAG, "showRecordMediaPopupWindow");
        if (!isInActiveState()) return;
        if (null == timeLapsePopup) {
            timeLapsePopup = new RecordVideoPopup(this);
            // Placed 189.5dp above the bottom, higher than the record popup's 162.5dp, so in
            // "_tlv" mode both popups can show at once.
            timeLapsePopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, DensityUtils.dpToPx(this, 189.5F));
        }
        timeLapsePopup.setRecordText(text);
    }

    /**
     * 间隔摄影浮窗
     */
    public final void showIntervalPopup(int photoCount) {
        if (!isInActiveState()) return;
        // Created and positioned once. Later countdown events only refresh the count text.
        if (null == intervalPopup) {
            intervalPopup = new RecordIntervalPopup(this);
            intervalPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, DensityUtils.dpToPx(this, 162.5F));
        }
        intervalPopup.setIntervalText(String.format(getString(R.string.interval_count_format), photoCount));
    }

    public final void bindListeners() {
        // A single tap on the preview collapses every open panel and the mode selector, with no
        // follow-up action.
        binding.surfaceView.setUnStitchedSurfaceViewEditorListener(new SimpleUnStitchSurfaceViewEditorListener() {
            @Override
            public void onSingleTapUp() {
                super.onSingleTapUp();
                closeFragmentsThen(null);
            }
        });
        binding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                LogHelper.debug(TAG, "addListeners surfaceCreated mode=" + getCaptureMode() + " inCapture=" + cameraModel.inCaptureLiveData.getValue());
                // Only the "_nv_u" and "_smv" modes look up an fps, taken from their
                // resolution-to-fps map for the selected resolution. In any other mode fps stays
                // "", and an empty value goes through the same check in applyModeFps.
                String fps = "";
                if (TextUtils.equals("_nv_u", getCaptureMode())) {
                    PiFisheyeOption value = FisheyeViewModel.Companion.getInstance().getLiveData().getValue();
                    if (value != null) {
                        fps = value._nv_u$fpsMap.get(value._nv_u$resolution);
                    }
                } else if (TextUtils.equals("_smv", getCaptureMode())) {
                    PiSlowMotionOption value = SlowMotionDataModel.Companion.getInstance().getLiveData().getValue();
                    if (value != null) {
                        fps = value._smv$fpsMap.get(value._smv$resolution);
                    }
                }
                // A lambda can only capture an effectively final local, so fps, which is
                // reassigned above, is copied first.
                String finalFps = fps;
                // The Handler is bound to the thread that calls surfaceCreated. The fps check runs
                // 500 ms later, against the mode that is current at that moment.
                new Handler().postDelayed(() -> {
                    applyFps(finalFps);
                }, 500);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }

            private void applyFps(String fps) {
                // Passes the current mode, so the mode guard in applyModeFps always lets this call
                // through.
                applyModeFps(getCaptureMode(), fps);
            }
        });
        binding.bottomSetting.ivSwitchCamera.setOnClickListener(this::onBottomClick);
        // Clicks within 300 ms of each other are throttled. The capture action runs only after the
        // panels have been told to collapse.
        binding.bottomSetting.clockView.setOnClickListener(new ThrottleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
                closeFragmentsThen(() -> performCapture(v));
            }

            private void performCapture(View v) {
                String captureMode = getCaptureMode();
                if (cameraModel != null) {
                    boolean inCapture = Boolean.TRUE.equals(cameraModel.inCaptureLiveData.getValue());
                    // A tap during capture calls captureShot. Otherwise the tap starts a delayed
                    // capture and disables the button to block repeat starts; the mode branches in
                    // onInCaptureChanged that set the button enabled again restore it.
                    if (inCapture) {
                        cameraModel.captureShot(captureMode);
                    } else {
                        cameraModel.startCaptureWithDelay(captureMode);
                        v.setEnabled(false);
                    }
                }
                // Both panels are removed immediately, whether or not cameraModel exists.
                removeRecordFragment();
                removeModeFragment();
            }
        });
        binding.bottomSetting.civThumbnail.setOnClickListener(this::openGalleryPlayer);
        // The click switches camera through PlaneVideoViewModel. onCaptureModeChanged makes this
        // button visible only in "_plv" mode.
        binding.bottomSetting.ivShutter.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onSingleClick(View v) {
                PlaneVideoViewModel.Companion.getInstance().switchToOtherCamera(CameraActivity.this);
            }
        });
    }

    /**
     * Requires cameraModel to be non-null. Every observer is bound to this activity's lifecycle,
     * so none of them needs to be removed by hand.
     */
    public final void observeViewModels() {
        PlaneVideoViewModel.Companion.getInstance().getLiveData().observe(this, this::applyPlaneOption);
        captureDataModel.getCaptureModeLiveData().observe(this, this::onCaptureModeChanged);
        captureDataModel.getCameraSupportData().observe(this, this::observeSupportedModes);
        loadingModel.getLoading().observe(this, this::onLoadingChanged2);
        loadingModel.getRefreshing().observe(this, this::onLoadingTextChanged);
        cameraModel.previewUrlLiveData.observe(this, this::loadPreviewVideo);
        cameraModel.lastFileLiveData.observe(this, this::updateThumbnail);
        cameraModel.recordInProgressLiveData.observe(this, this::updateRecordStatus);
        cameraModel.inCaptureLiveData.observe(this, this::onInCaptureChanged);
        cameraModel.stateLiveData.observe(this, this::onCountDownChanged);
    }

    public final void initCameraModel() {
        cameraModel = new CameraModel(this, getLifecycle());
        // attachView and setModel hand the new model to the view and to data binding before any
        // observer is registered.
        cameraModel.attachView(this);
        binding.setModel(cameraModel);
    }

    private void onBottomClick(View view) {
        closeFragmentsThen(() -> onCaptureViewShown(view));
    }

    /**
     * Visibility is checked when the deferred action runs, because capture hides ivSwitchCamera,
     * so a tap that was queued before the hide does not open the panel.
     */
    private void onCaptureViewShown(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            showBottomPanelAsync();
        }
    }

    private void openGalleryPlayer(View view) {
        if (cameraModel == null) {
            return;
        }
        PiFileEntity.Entity entity = cameraModel.lastFileLiveData.getValue();
        List<PiFileEntity.Entity> value = GalleryLocalDataModel.Companion.getInstance().getAllEntries().getValue();
        if (value != null && entity != null) {
            // The match uses Entity.equals. When the entry is found in the gallery list, the last
            // file is marked as fully downloaded (progress 100, state 3) and takes the local
            // copy's path, group, name, id, size and model.
            int indexOf = value.indexOf(entity);
            if (indexOf > -1) {
                PiFileEntity.Entity entity1 = value.get(indexOf);
                if (entity1 != null) {
                    entity.downloadProgress = 100;
                    entity.downloadState = 3;
                    entity._filePath = entity1._filePath;
                    entity.groupId = entity1.groupId;
                    entity.groupCount = entity1.groupCount;
                    entity.name = entity1.name;
                    entity.id = entity1.id;
                    entity.size = entity1.size;
                    entity.model = entity1.model;
                }
            }
        }

        // The surface is released before the player starts. The player is still launched when
        // entity is null.
        binding.surfaceView.release();
        startActivity(GalleryPlayerActivity.createIntent(this, true, entity));
    }

    private void updateThumbnail(PiFileEntity.Entity entity) {
        LogHelper.debug(TAG, "fileUriLiveData observe entity=" + entity);
        if (entity != null) {
            // Joining the URL with groupCount makes the cache signature change when the group
            // grows under the same URL, for example "a.jpg" + 3 gives "a.jpg3". A null entity
            // leaves the thumbnail as it is.
            String signature = entity.thumbnailUrl + entity.groupCount;
            ImageLoaderKt.loadUrlWithSignature(binding.bottomSetting.civThumbnail,
                    R.drawable.last_picture,
                    entity.thumbnailUrl,
                    signature
            );
        }
    }

    private void updateRecordStatus(DurationEvent event) {
        Boolean inRecordState = CaptureController.Companion.getInstance().getCountDownShowing().getValue();
        // Only an explicit FALSE stops here; a null value falls through.
        if (Boolean.FALSE.equals(inRecordState)) return;
        String duration = event.getDuration();
        if (!TextUtils.isEmpty(duration)) {
            boolean b = loadingModel != null && Boolean.TRUE.equals(loadingModel.getLoading().getValue());
            // Stopping is allowed only when nothing is loading and the parsed duration is at least
            // 2. A value that parses to 1 keeps the button disabled.
            binding.bottomSetting.clockView.setEnabled(!b && TimeUtils.parseTimeString(duration) >= 2);
            binding.bottomSetting.clockView.setVisibility(View.VISIBLE);
            int i = DensityUtils.dpToPx(this, 9.0F);
            String captureMode = getCaptureMode();
            switch (captureMode) {
                // Time-lapse shows two popups: this duration in the upper one, and the media
                // duration with a 12dp icon in the lower one. The dial loops over the lapse time
                // worked out from the option's fps and multiplier.
                case "_tlv": {
                    showTimeLapsePopup(duration);
                    int sizePx = DensityUtils.dpToPx(this, 12.0F);
                    showRecordPopup(event.getMediaDuration(), R.drawable.time_lapse_time_icon, sizePx);
                    PiTimelapseOption value = TimelapseOptionModel.Companion.getInstance().getLiveData().getValue();
                    if (value != null) {
                        binding.bottomSetting.clockView.startLoop(
                                TimelapseUtils.getLapseTime(value._tlv$fps, value._tlv$timeLapseTimes)
                        );
                    }
                    break;
                }
                case "_plv":
                case "_nv_u":
                case "video":
                    showRecordPopup(event.getMediaDuration(), R.drawable.record_selector, i);
                    break;
                // Slow motion shows the raw duration rather than the media duration. Any mode not
                // listed here shows no popup.
                case "_smv":
                    showRecordPopup(event.getDuration(), R.drawable.record_selector, i);
                    break;
            }
        }
        // These three controls are hidden even when the duration is empty.
        binding.bottomSetting.civThumbnail.setVisibility(View.INVISIBLE);
        binding.bottomSetting.ivSwitchCamera.setVisibility(View.INVISIBLE);
        binding.bottomSetting.ivShutter.setVisibility(View.INVISIBLE);
    }

    private void onInCaptureChanged(Boolean inCapture) {
        // Called first for all four controls. The next two lines then recompute ivSwitchCamera so
        // that it also stays dimmed while loading.
        setBottomLayoutEnabled(!inCapture);
        boolean loading = loadingModel != null && Boolean.TRUE.equals(loadingModel.getLoading().getValue());
        binding.bottomSetting.ivSwitchCamera.setEnabled(!loading && !inCapture);
        binding.bottomSetting.ivSwitchCamera.setAlpha(loading || inCapture ? 0.5F : 1F);
        String captureMode = getCaptureMode();
        LogHelper.debug(TAG, "inCapture observe captureMode=" + captureMode);
        if (TextUtils.isEmpty(captureMode)) return;
        // The shutter icon follows the mode: the stop icon during capture, the start icon
        // otherwise.
        binding.bottomSetting.clockView.setImageResource(inCapture ? CaptureModesKt.getStopIcon(captureMode) : CaptureModesKt.getStartIcon(captureMode));
        switch (captureMode) {
            case "_np":
                // The mode selector is hidden during a photo capture, so the mode cannot change
                // mid-shot.
                binding.bottomSetting.flCameraMode.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);
                setBottomLayoutEnabled(!inCapture);
                break;
            case "_plv":
                if (cameraModel != null) {
                    binding.bottomSetting.civThumbnail.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);
                    binding.bottomSetting.ivSwitchCamera.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);
                    binding.bottomSetting.ivShutter.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);

                    if (inCapture) {
                        int recordSize = DensityUtils.dpToPx(this, 9.0F);
                        int startIcon = R.drawable.record_selector;
                        showRecordPopup("00:00:00", startIcon, recordSize);
                    } else {
                        // Undoes the disable that performCapture applied when the capture started.
                        binding.bottomSetting.clockView.setEnabled(true);
                        dismissRecordPopup();
                    }
                }
                break;
            case "video":
                if (cameraModel != null) {
                    PiVideoOption value = VideoOptionModel.Companion.getInstance().getLiveData().getValue();
                    binding.bottomSetting.civThumbnail.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);
                    binding.bottomSetting.ivSwitchCamera.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);
                    if (inCapture) {
                        // This is true only when the option exists and its delay flag is off. In
                        // that case the clock stays visible and the record popup starts at zero;
                        // otherwise the clock is hidden while capturing.
                        boolean hiddenButton = value != null && !value._camera$video$delayTimeAble;
                        binding.bottomSetting.clockView.setVisibility(hiddenButton ? View.VISIBLE : View.INVISIBLE);
                        if (hiddenButton) {
                            int recordSize = DensityUtils.dpToPx(this, 9.0F);
                            int startIcon = R.drawable.record_selector;
                            showRecordPopup("00:00:00", startIcon, recordSize);
                        }
                    } else {
                        binding.bottomSetting.clockView.setEnabled(true);
                        binding.bottomSetting.clockView.setVisibility(View.VISIBLE);
                        dismissRecordPopup();
                    }
                }
                break;
            case "_nv_u":
                if (cameraModel != null) {
                    PiFisheyeOption value = FisheyeViewModel.Companion.getInstance().getLiveData().getValue();
                    binding.bottomSetting.civThumbnail.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);
                    binding.bottomSetting.ivSwitchCamera.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);
                    if (inCapture) {
                        boolean hideButton = value != null && !value._nv_u$delayAble;
                        binding.bottomSetting.clockView.setVisibility(hideButton ? View.VISIBLE : View.INVISIBLE);
                        if (hideButton) {
                            int recordSize = DensityUtils.dpToPx(this, 9.0F);
                            int startIcon = R.drawable.record_selector;
                            showRecordPopup("00:00:00", startIcon, recordSize);
                        }
                    } else {
                        binding.bottomSetting.clockView.setEnabled(true);
                        binding.bottomSetting.clockView.setVisibility(View.VISIBLE);
                        dismissRecordPopup();
                    }
                    // The mode selector container is disabled for the length of the capture.
                    setCaptureEnabled(!inCapture);
                    if (value != null) {
                        // The fps check is skipped only in the delay-allowed capture phase.
                        // onCountDownChanged runs the same check again when the count-down state
                        // changes.
                        if (!value._nv_u$delayAble || !inCapture) {
                            applyModeFps(captureMode, value._nv_u$fpsMap.get(value._nv_u$resolution));
                        }
                    }
                }
                break;
            case "_smv":
                if (cameraModel != null) {
                    PiSlowMotionOption option = SlowMotionDataModel.Companion.getInstance().getLiveData().getValue();
                    binding.bottomSetting.civThumbnail.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);
                    binding.bottomSetting.ivSwitchCamera.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);
                    if (inCapture) {
                        // Holds a visibility constant, not a view id.
                        int hideButtonId = option != null && !option._smv$delayAble ? View.VISIBLE : View.INVISIBLE;
                        binding.bottomSetting.clockView.setVisibility(hideButtonId);
                        if (hideButtonId == View.VISIBLE) {
                            int recordSize = DensityUtils.dpToPx(this, 9.0F);
                            int startIcon = R.drawable.record_selector;
                            showRecordPopup("00:00:00", startIcon, recordSize);
                        }
                    } else {
                        binding.bottomSetting.clockView.setEnabled(true);
                        binding.bottomSetting.clockView.setVisibility(View.VISIBLE);
                        dismissRecordPopup();
                    }
                    setCaptureEnabled(!inCapture);
                    if (option != null) {
                        if (!option._smv$delayAble || !inCapture) {
                            applyModeFps(captureMode, option._smv$fpsMap.get(option._smv$resolution));
                        }
                    }
                }
                break;
            case "_itp":
                if (cameraModel != null) {
                    binding.bottomSetting.civThumbnail.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);
                    binding.bottomSetting.ivSwitchCamera.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);
                    // The countdown text is visible only during an interval capture.
                    binding.bottomSetting.tvCountDown.setVisibility(inCapture ? View.VISIBLE : View.INVISIBLE);

                    if (inCapture) {
                        PiIntervalOption option = IntervalOptionViewModel.Companion.getInstance().getLiveData().getValue();
                        if (option != null) {
                            binding.bottomSetting.tvCountDown.setText(String.valueOf(option._itp$captureInterval));
                            // The dial loops once per interval in milliseconds, so an interval of
                            // 5 gives 5000. The popup count starts at 0 and later countdown events
                            // update it.
                            binding.bottomSetting.clockView.startLoop(option._itp$captureInterval * 1000L);
                        }
                        showIntervalPopup(0);
                    } else {
                        dismissIntervalPopup();
                        // Stopping the dial's drawing clears the loop started above.
                        binding.bottomSetting.clockView.setDrawEnabled(false);
                    }
                    // Unlike the other modes, the clock stays enabled during an interval capture,
                    // so the same button can stop it.
                    binding.bottomSetting.clockView.setEnabled(true);
                }
                break;
            case "_tlv":
                if (cameraModel != null) {
                    PiTimelapseOption value = TimelapseOptionModel.Companion.getInstance().getLiveData().getValue();
                    binding.bottomSetting.civThumbnail.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);
                    binding.bottomSetting.ivSwitchCamera.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);
                    if (inCapture) {
                        // Without a loaded option, or when the delay flag is on, the clock is
                        // hidden and no popups appear until capture state changes again.
                        if (value != null && !value._tlv$delayAble) {
                            binding.bottomSetting.clockView.setVisibility(View.VISIBLE);
                            int sizePx = DensityUtils.dpToPx(this, 12.0F);
                            showRecordPopup("00:00:00", R.drawable.time_lapse_time_icon, sizePx);
                            showTimeLapsePopup("00:00:00");
                            binding.bottomSetting.clockView.startLoop(
                                    TimelapseUtils.getLapseTime(value._tlv$fps, value._tlv$timeLapseTimes)
                            );
                        } else {
                            binding.bottomSetting.clockView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        binding.bottomSetting.clockView.setEnabled(true);
                        binding.bottomSetting.clockView.setVisibility(View.VISIBLE);
                        binding.bottomSetting.clockView.setDrawEnabled(false);
                        dismissTimeLapsePopup();
                        dismissRecordPopup();
                    }
                }
                break;
            default:
                break;
        }
        // The flag is checked after the mode branches, so the UI is already reset before leaving.
        // It is cleared only after onBackPressed returns.
        if (!inCapture && stopPending) {
            onBackPressed();
            stopPending = false;
        }
    }

    /**
     * Only the high-frame-rate modes react to changes in stateLiveData. applyModeFps reads that
     * state to decide whether the unsupported hint shows.
     */
    private void onCountDownChanged(Boolean inCountDown) {
        LogHelper.debug(TAG, "inCountDown = " + inCountDown);
        String captureMode = getCaptureMode();
        if (TextUtils.isEmpty(captureMode)) return;
        switch (captureMode) {
            case "_smv": {
                PiSlowMotionOption option = SlowMotionDataModel.Companion.getInstance().getLiveData().getValue();
                if (option != null) {
                    applyModeFps(captureMode, option._smv$fpsMap.get(option._smv$resolution));
                }
                break;
            }
            case "_nv_u": {
                PiFisheyeOption option = FisheyeViewModel.Companion.getInstance().getLiveData().getValue();
                if (option != null) {
                    applyModeFps(captureMode, option._nv_u$fpsMap.get(option._nv_u$resolution));
                }
                break;
            }
        }
    }

    private void applyPlaneOption(PiPlaneOption option) {
        // Aspect-ratio changes are applied only while the current mode is "_plv".
        if (TextUtils.equals(getCaptureMode(), "_plv")) {
            applyAspectRatio(option._plv$aspectRatio);
        }
    }

    private void onCaptureModeChanged(String captureMode) {
        // The tasks for a new mode run in this order: set the start icon, put the mode's fragment
        // in the top bar, and close both option panels at once.
        binding.bottomSetting.clockView.setImageResource(CaptureModesKt.getStartIcon(captureMode));
        showCaptureFragment(captureMode);
        removeModeFragment();
        removeRecordFragment();
        if (TextUtils.equals(captureMode, "_plv")) {
            binding.bottomSetting.ivShutter.setVisibility(View.VISIBLE);
            PiPlaneOption option = PlaneVideoViewModel.Companion.getInstance().getLiveData().getValue();
            if (option != null) {
                applyAspectRatio(option._plv$aspectRatio);
            }
        } else {
            // Every mode other than "_plv" sets aspect ratio 0 and removes ivShutter from the
            // layout.
            binding.surfaceView.setAspectRatio(0);
            binding.bottomSetting.ivShutter.setVisibility(View.GONE);
        }
    }

    private void observeSupportedModes(List<String> cameraSupportStrings) {
        LogHelper.debug(TAG, "getCameraSupportLiveData observe");
        // A null list loads nothing. Each supported mode then loads its own option store
        // independently, and unsupported modes are skipped.
        if (cameraSupportStrings == null)
            return;
        if (cameraSupportStrings.contains("_np"))
            PhotoOptionStore.Companion.getInstance().loadOption(this);
        if (cameraSupportStrings.contains("_itp"))
            IntervalOptionViewModel.Companion.getInstance().loadOption(this);
        if (cameraSupportStrings.contains("video"))
            VideoOptionModel.Companion.getInstance().loadOption(this);
        if (cameraSupportStrings.contains("_nv_u"))
            FisheyeViewModel.Companion.getInstance().loadOption(this);
        if (cameraSupportStrings.contains("_tlv"))
            TimelapseOptionModel.Companion.getInstance().loadOption(this);
        if (cameraSupportStrings.contains("_plv"))
            PlaneVideoViewModel.Companion.getInstance().loadOption(this);
        if (cameraSupportStrings.contains("_smv"))
            SlowMotionDataModel.Companion.getInstance().loadOption(this);
    }

    private void onLoadingChanged2(Boolean loading) {
        LogHelper.debug(TAG, "getLoadingLiveData aBoolean=" + loading);
        // Both loading flags write to the same controls, so the last value to arrive wins. A
        // loading TRUE followed by a refreshing FALSE re-enables them.
        setBottomLayoutEnabled(!loading);
        setCaptureEnabled(!loading);
    }

    private void onLoadingTextChanged(Boolean aBoolean) {
        LogHelper.debug(TAG, "getLoadingTextLiveData aBoolean=" + aBoolean);
        setBottomLayoutEnabled(!aBoolean);
        setCaptureEnabled(!aBoolean);
    }

    private void loadPreviewVideo(String url) {
        LogHelper.debug(TAG, "previewUrlLiveData url=" + url);
        // An empty or null URL is ignored. After the surface accepts the video, the callback opens
        // the same URL through the model with retries.
        if (!TextUtils.isEmpty(url)) {
            binding.surfaceView.loadVideo(
                    url,
                    false,
                    false,
                    true,
                    () -> onPreviewPlayed(url)
            );
        }
    }

    private void onPreviewPlayed(String url) {
        if (cameraModel != null) {
            cameraModel.openUrlWithRetry(url);
        }
    }

    public final String getCaptureMode() {
        // Returns the live value, which can be null before any mode has been set. Most callers go
        // through TextUtils methods, which accept null.
        return captureDataModel != null ? captureDataModel.getCaptureModeLiveData().getValue() : "_np";
    }

    /**
     * Reports whether mlPro is transitioning, as MotionLayoutUtilsKt.isTransitioning decides.
     */
    public boolean isBottomLayoutShown() {
        return MotionLayoutUtilsKt.isTransitioning(binding.bottomSetting.mlPro);
    }

    public boolean isModeLayoutShown() {
        return MotionLayoutUtilsKt.isTransitioning(binding.topSetting.mlTopSetting);
    }

    @Override
    public void onBackPressed() {
        if (this.cameraModel != null) {
            Boolean captureInProgress = CaptureController.Companion.getInstance().getCountDownShowing().getValue();
            // While the count-down display shows, back never leaves directly. A duration that
            // parses to 0 or less, such as "00:00:00", is ignored. Otherwise a message-back event
            // is posted whose text depends on whether the mode can be stopped now.
            if (null != captureInProgress && captureInProgress) {
                DurationEvent event = this.cameraModel.recordInProgressLiveData.getValue();
                if (null != event && TimeUtils.parseTimeString(event.getDuration()) <= 0) {
                    return;
                }
                boolean canStop = this.cameraModel.canStop(this.getCaptureMode());
                if (canStop) {
                    LogEvents.postMessageBack(this.getString(R.string.capture_warning_record_navigation), true);
                } else {
                    LogEvents.postMessageBack(this.getString(R.string.capture_time_lapse_shot_tips), true);
                }
                return;
            }
        }

        super.onBackPressed();
    }

    public void applyModeFps(@CameraCaptureMode String captureMode, String fps) {
        // Calls for another mode are dropped. An empty mode always passes the check.
        if (!TextUtils.equals(captureMode, getCaptureMode()) && !TextUtils.isEmpty(captureMode)) return;
        if (CaptureModesKt.isHighFrameRate(fps)) {
            // 高帧率录制中显示不支持预览的提示
            if (cameraModel != null
                    && Boolean.TRUE.equals(cameraModel.inCaptureLiveData.getValue())
                    && Boolean.FALSE.equals(cameraModel.stateLiveData.getValue())) {
                showUnsupportedHint();
            } else {
                hidePreviewHint();
            }
        } else {
            hidePreviewHint();
        }
    }

    public final void releaseCameraModel() {
        if (null != cameraModel) {
            cameraModel.release();
            cameraModel = null;
        }
    }

    public final void dismissRecordPopup() {
        // A popup that exists but is not showing keeps its reference, so the next show call reuses
        // it without positioning it again.
        if (null != recordPopup && recordPopup.isShowing()) {
            recordPopup.dismiss();
            recordPopup = null;
        }
    }

    public final void dismissTimeLapsePopup() {
        if (null != timeLapsePopup && timeLapsePopup.isShowing()) {
            timeLapsePopup.dismiss();
            timeLapsePopup = null;
        }
    }

    public final void dismissIntervalPopup() {
        if (null != intervalPopup && intervalPopup.isShowing()) {
            intervalPopup.dismiss();
            intervalPopup = null;
        }
    }

    public final void closeFragmentLayout(MotionLayout motionLayout) {
        LogHelper.debug(TAG, "checkAndCloseFragment");
        // Any earlier transition listener on this layout is replaced. The panel's fragment, in the
        // container that the layout opens, is removed when the end transition completes.
        motionLayout.setTransitionListener(new MotionTransitionListener() {
            @Override
            public void onEndTransitionCompleted(MotionLayout motionLayout, int currentId) {
                super.onEndTransitionCompleted(motionLayout, currentId);
                // Chooses the container by layout identity: the top layout clears tflTopSetting,
                // and any other layout clears flPro.
                removeFragment(motionLayout == binding.topSetting.mlTopSetting ? binding.topSetting.tflTopSetting.getId() : binding.bottomSetting.flPro.getId());
            }
        });
        motionLayout.transitionToStart();
    }

    public final void closeModeSelectFragment() {
        LogHelper.debug(TAG, "checkAndCloseModeSelectFragment");
        Fragment fragment = getSupportFragmentManager().findFragmentById(binding.bottomSetting.flCameraMode.getId());
        if (fragment instanceof CameraModeSelectFragment) {
            CameraModeSelectFragment selectFragment = (CameraModeSelectFragment) fragment;
            // The menu is left alone when the selector reports it is already at its target start.
            if (selectFragment.isAtTargetStart()) return;
            selectFragment.hideCaptureMenu();
        }
    }

    public final void replaceFragment(Fragment fragment, int layoutId) {
        LogHelper.debug(TAG, "replaceFragment resId=" + layoutId + "fragment=" + fragment);
        // Tags the fragment with its simple class name. commitAllowingStateLoss lets this run even
        // after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().replace(layoutId, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    public void showModeFragment(Fragment fragment, @CameraCaptureMode String captureMode) {
        // The top panel opens only if the mode has not changed by the time the deferred action
        // runs.
        closeFragmentsThen(() -> showModePanel(captureMode, fragment));
    }

    public final void removeFragment(int resId) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(resId);
        LogHelper.debug(TAG, "removeFragment resId=" + resId + "fragment=" + fragment);
        if (fragment != null) {
            // Uses plain commit, unlike replaceFragment, so this removal is subject to the
            // state-saved check.
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    public void showBottomPanelAsync() {
        closeFragmentsThen(this::showBottomPanel);
    }

    /**
     * On the main thread, runOnUiThread runs the action at once. The action therefore sees layouts
     * whose collapse has only been requested, which is why showBottomPanel and showModePanel check
     * isAtStart first.
     */
    public synchronized void closeFragmentsThen(Runnable action) {
        LogHelper.debug(TAG, "checkAndClosePreFragment");
        closeFragmentLayout(binding.topSetting.mlTopSetting);
        closeFragmentLayout(binding.bottomSetting.mlPro);
        closeModeSelectFragment();
        if (null != action) {
            runOnUiThread(action);
        }
    }

    public final void hidePreviewHint() {
        removeFragment(R.id.fl_preview_hint);
        // The preview restarts only when no preview URL is set. Otherwise the URL observer has
        // already loaded the stream.
        if (cameraModel != null && TextUtils.isEmpty(cameraModel.previewUrlLiveData.getValue())) {
            cameraModel.startPreview();
        }
    }

    private void showBottomPanel() {
        // Opens only from the collapsed state. It puts the current mode's option fragment in flPro
        // and replaces the closing listener with BottomTransitionListener before expanding.
        if (MotionLayoutUtilsKt.isAtStart(binding.bottomSetting.mlPro)) {
            replaceFragment(CaptureModesKt.createModeFragment(getCaptureMode()), binding.bottomSetting.flPro.getId());
            binding.bottomSetting.mlPro.setTransitionListener(new BottomTransitionListener(this));
            binding.bottomSetting.mlPro.transitionToEnd();
        }
    }

    private void showModePanel(String captureMode, Fragment fragment) {
        if (MotionLayoutUtilsKt.isAtStart(binding.topSetting.mlTopSetting) &&
                TextUtils.equals(captureMode, getCaptureMode())
        ) {
            // Padding is applied to the container before the fragment is placed, and the
            // ModeTransitionListener replaces the closing listener before expanding.
            applyTopPadding(binding.topSetting.tflTopSetting);
            replaceFragment(fragment, binding.topSetting.tflTopSetting.getId());
            binding.topSetting.mlTopSetting.setTransitionListener(new ModeTransitionListener(this));
            binding.topSetting.mlTopSetting.transitionToEnd();
        }
    }

    public final void removeRecordFragment() {
        // Removes the fragment at once and then collapses the layout, unlike closeFragmentLayout,
        // which removes it only after the collapse completes.
        removeFragment(binding.bottomSetting.flPro.getId());
        binding.bottomSetting.mlPro.transitionToStart();
    }

    public void removeModeFragment() {
        removeFragment(binding.topSetting.tflTopSetting.getId());
        binding.topSetting.mlTopSetting.transitionToStart();
    }

    public final void applyAspectRatio(String ratioString) {
        // The ratio string is converted by PlaneVideoViewModel.aspectRatioToFloat; CameraActivity
        // passes only the "_plv" option's ratio here.
        binding.surfaceView.setAspectRatio(PlaneVideoViewModel.Companion.aspectRatioToFloat(ratioString));
    }

    public void showCaptureFragment(@CameraCaptureMode String mode) {
        replaceFragment(CaptureModesKt.createTopFragment(mode), binding.topSetting.flTop.getId());
    }

    public void setCaptureEnabled(boolean isEnabled) {
        // Only the mode selector container changes; the bottom buttons are handled by
        // setBottomLayoutEnabled.
        binding.bottomSetting.flCameraMode.setEnabled(isEnabled);
    }
}
