/*
 * Runs the capture screen for the "_stp" and "_stv" modes. onCreate inflates the binding and
 * builds the StreetViewModel. If the intent carries both a mode and a command id it starts
 * shooting; otherwise it switches to "_stp". It then registers the LiveData observers and view
 * listeners. The observers turn loading, refreshing, capture, countdown and stream-started state
 * into the enabled flag, alpha and visibility of the bottom controls and the GPS overlay. Location
 * callbacks are posted to the UI thread, and empty coordinates disable the shutter (clockView).
 * Two MotionLayout panels get a fragment swapped in before opening and removed after closing, and
 * every click first closes both through closePreFragmentsThen.
 */
package com.pi.pilot.go.ui.control2.street;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;

import app.camera.control.CaptureModesKt;
import app.camera.control.MotionLayoutUtilsKt;
import app.camera.control.MotionTransitionListener;
import app.event.DurationEvent;
import app.event.LogEvents;
import app.event.MessageBackEvent;
import app.geo.CameraModeSelectFragment;
import app.geo.GeoFormatKt;
import app.geo.LocationListener;
import app.ui.select.CaptureController;

import com.pi.basic.utils.ThrottleClickListener;
import com.pi.pano.SimpleUnStitchSurfaceViewEditorListener;
import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control2.BaseLoadingActivity;
import com.pi.pilot.go.databinding.ActivityStreetViewBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;
import com.pi.pilot.go.ui.control2.street.photo.StreetPhotoOptionStore;
import com.pi.pilot.go.ui.control2.street.video.StreetVideoDataModel;
import com.pi.pilot.go.utils.DensityUtils;
import com.pi.pilot.go.utils.TimeUtils;
import com.pi.pilot.go.widget.RecordVideoPopup;
import com.pi.pilot.open.annotation.CameraCaptureMode;
import com.pi.pilot.osc2.options.PiStreetVideoOption;

import dialogs.DialogHelper;

import org.greenrobot.eventbus.Subscribe;
import com.pi.pilot.core.media.util.LogHelper;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class StreetViewActivity extends BaseLoadingActivity implements LocationListener {

    public static final String TAG = "StreetViewActivity";
    public ActivityStreetViewBinding binding;

    /**
     * Builds the launch intent. onCreate reads both extras back and calls startShooting only when
     * both are non-empty. A missing or empty extra makes the screen fall back to switching the
     * shared model to "_stp".
     */
    public static Intent createIntent(Context context, String mode, String command) {
        Intent intent = new Intent(context, StreetViewActivity.class);
        intent.putExtra("CAPTURE_MODE", mode);
        intent.putExtra("CUR_COMMAND_ID", command);
        return intent;
    }


    /**
     * Created in initViewModel and set to null by releasePreviewModel during onDestroy. Handlers
     * that can run late, such as the delayed preview start and the surface load callback, check it
     * for null before use.
     */
    public StreetViewModel streetViewModel;
    /**
     * Shared singleton that holds the current capture mode and the list of supported modes. The
     * mode read by getCurrentCaptureMode comes from here.
     */
    public final CaptureDataModel captureDataModel = CaptureDataModel.Companion.getInstance();
    /**
     * Set from the event's isBack flag when the stop dialog is confirmed. When photoEnabled later
     * turns false, onInCaptureChanged calls onBackPressed and then clears the flag, so a back
     * press is performed once per confirmation.
     */
    public boolean stopVideoPending = false;


    /**
     * Opens the bottom panel only while the clicked button is visible. ivSwitchCamera is made
     * invisible during "_stv" capture, so a click on the hidden button opens nothing.
     */
    private void showPanelIfVisible(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            showVideoPanel();
        }
    }

    private void onDetailClick(View v) {
        closePreFragmentsThen(() -> showPanelIfVisible(v));
    }

    /**
     * On a mode switch the shutter gets that mode's start icon and the top bar gets the mode's
     * fragment. Both panels are closed, and the surface view's aspect ratio is reset to 0f.
     */
    private void onCaptureModeChanged(String mode) {
        binding.bottomSettingBinding.clockView.setImageResource(CaptureModesKt.getStartIcon(mode));
        replaceModeFragment(mode);
        hideStreetPanel();
        hideVideoPanel();
        binding.surfaceView.setAspectRatio(0f);
    }

    /**
     * A null list is ignored. An option store is loaded only for a mode id present in the list, so
     * a camera reporting only "_stv" never loads the photo options.
     */
    private void onCameraSupportChanged(List list) {
        LogHelper.debug(TAG, "getCameraSupportLiveData observe");
        if (list == null) return;
        if (list.contains("_stp")) {
            StreetPhotoOptionStore.Companion.getInstance().loadOption(this);
        }
        if (list.contains("_stv")) {
            StreetVideoDataModel.Companion.getInstance().loadOption(this);
        }
    }

    /**
     * While loading, the bottom controls and the mode selector are disabled. The GPS overlay is
     * re-evaluated because updateStreamVisibility hides it during loading.
     */
    private void onLoadingChanged(Boolean loading) {
        LogHelper.debug(TAG, "LoadingLiveData observe " + loading);
        updateBottomLayout(!loading);
        setCaptureEnabled(!loading);
        updateStreamVisibility();
    }

    /**
     * Same handling as onLoadingChanged, driven by the refreshing flag instead.
     */
    private void onLoadingTextChanged(Boolean refreshing) {
        LogHelper.debug(TAG, "LoadingTextLiveData observe " + refreshing);
        updateBottomLayout(!refreshing);
        setCaptureEnabled(!refreshing);
        updateStreamVisibility();
    }

    /**
     * Returns only when countDownShowing is explicitly false; a null value still falls through.
     * With a non-empty duration, the shutter is enabled once the parsed value reaches 2 and no
     * loading is in progress. For example, a parsed 1 keeps it disabled and 2 enables it. The
     * popup then shows the media duration.
     */
    private void onRecordInfoChanged(DurationEvent event) {
        Boolean caching = CaptureController.Companion.getInstance().getCountDownShowing().getValue();
        if (Boolean.FALSE.equals(caching)) return;

        String duration = event.getDuration();
        if (!TextUtils.isEmpty(duration)) {
            boolean refreshing = loadingModel != null && Boolean.TRUE.equals(loadingModel.getLoading().getValue());
            binding.bottomSettingBinding.clockView.setEnabled(!refreshing && TimeUtils.parseTimeString(duration) >= 2);
            binding.bottomSettingBinding.clockView.setVisibility(View.VISIBLE);
            int offset = DensityUtils.dp2px(this, 9f);
            showTip(event.getMediaDuration(), R.drawable.record_selector, offset);
        }
        // These two buttons are hidden on every progress event that passes the first check, even
        // when the duration is empty.
        binding.bottomSettingBinding.civThumbnail.setVisibility(View.INVISIBLE);
        binding.bottomSettingBinding.ivSwitchCamera.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs once the surface view has loaded the URL. The model may already be released by then,
     * hence the null check.
     */
    private void onPreviewLoaded(String url) {
        if (streetViewModel != null) {
            streetViewModel.openUrlWithRetry(url);
        }
    }

    /**
     * Empty or null URLs are skipped, so clearing the preview URL does not reload the surface
     * view.
     */
    private void onPreviewUrlChanged(String url) {
        LogHelper.debug(TAG, "previewUrlLiveData url = " + url);
        if (!TextUtils.isEmpty(url)) {
            binding.surfaceView.loadVideo(url, false, false, true, () -> onPreviewLoaded(url));
        }
    }

    /**
     * Driven by photoEnabled. updateBottomLayout keeps the shutter disabled unless the GPS signal
     * layout is visible. ivSwitchCamera is dimmed to 0.5 alpha while loading or capturing.
     */
    private void onInCaptureChanged(Boolean inCapture) {
        LogHelper.debug(TAG, "inCapture observe " + inCapture);
        boolean continuous = !inCapture;
        updateBottomLayout(continuous);
        boolean refreshing = loadingModel != null && Boolean.TRUE.equals(loadingModel.getLoading().getValue());
        binding.bottomSettingBinding.ivSwitchCamera.setEnabled(!refreshing && !inCapture);
        binding.bottomSettingBinding.ivSwitchCamera.setAlpha(!refreshing && !inCapture ? 1f : 0.5f);

        String mode = getCurrentCaptureMode();
        // With no mode set, the icon, the per-mode visibility, the pending back navigation and the
        // GPS check below are all skipped.
        if (TextUtils.isEmpty(mode)) return;


        binding.bottomSettingBinding.clockView.setImageResource(inCapture ? CaptureModesKt.getStopIcon(mode) : CaptureModesKt.getStartIcon(mode));
        switch (mode) {
            // In "_stp" the mode selector is hidden for the length of the capture.
            case "_stp":
                binding.bottomSettingBinding.flCameraMode.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);
                updateBottomLayout(!inCapture);
                break;
            // In "_stv", if the option's delayAble flag is false, capture keeps the shutter
            // visible and starts the popup at "00:00:00" until recordProgress updates it. If the
            // flag is true or no option is loaded, the shutter is hidden. When capture ends, the
            // shutter is re-enabled and the popup dismissed. The GPS check below can still disable
            // the shutter again.
            case "_stv":
                if (streetViewModel != null) {
                    PiStreetVideoOption option = StreetVideoDataModel.Companion.getInstance().getLiveData().getValue();
                    binding.bottomSettingBinding.ivSwitchCamera.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);
                    binding.bottomSettingBinding.civThumbnail.setVisibility(inCapture ? View.INVISIBLE : View.VISIBLE);
                    if (inCapture) {
                        if (option != null && !option._stv$delayAble) {
                            binding.bottomSettingBinding.clockView.setVisibility(View.VISIBLE);
                            String source = "00:00:00";
                            int offset = DensityUtils.dp2px(this, 9f);
                            showTip(source, R.drawable.record_selector, offset);
                        }else {
                            binding.bottomSettingBinding.clockView.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        binding.bottomSettingBinding.clockView.setEnabled(true);
                        binding.bottomSettingBinding.clockView.setVisibility(View.VISIBLE);
                        dismissPopup();
                    }
                    setCaptureEnabled(!inCapture);
                }
                break;
        }
        // The deferred back press runs only after capture has ended. If countDownShowing is still
        // true at that point, onBackPressed posts a message instead of leaving, and the flag is
        // cleared either way.
        if (!inCapture && stopVideoPending) {
            onBackPressed();
            stopVideoPending = false;
        }

        // isGsvAuth is true when the coordinate layout is not shown. This only happens after
        // updateInfoStatus received an empty longitude and latitude.
        boolean isGsvAuth = binding.gpsBinding.layoutWithSignal.getVisibility() != View.VISIBLE;
        // GPS 信息未显示时禁用拍摄按钮
        if (!inCapture && isGsvAuth) {
            binding.bottomSettingBinding.clockView.setEnabled(false);
            binding.bottomSettingBinding.clockView.setAlpha(0.5F);
        }
    }

    /**
     * Driven by videoEnabled. It only re-evaluates the GPS overlay, and only once a mode is set.
     */
    private void onCountDownChanged(Boolean inCountDown) {
        LogHelper.debug(TAG, "inCountDown observe " + inCountDown);
        if (TextUtils.isEmpty(getCurrentCaptureMode())) return;

        updateStreamVisibility();
    }

    /**
     * Driven by startedLiveData. The GPS overlay stays hidden until a stream has started.
     */
    private void onStreamReceivedChanged(Boolean streamReceived) {
        LogHelper.debug(TAG, "streamReceived observe " + streamReceived);
        updateStreamVisibility();
    }

    /**
     * Passes each frame's pointer and size to the surface view. The timestamp is scaled by 1000
     * first (33 becomes 33000), and variableTimestamp is not used.
     */
    @Override
    public void onVideoFrame(long frameData, int width, int height, long timestamp, long variableTimestamp) {
        binding.surfaceView.updateTexturePointer(frameData, width, height, 1000L * timestamp, null);
    }

    /**
     * Audio updates are ignored on this screen.
     */
    @Override
    public void onAudioUpdate(@Nullable byte[] data, long length, long pts, long variableTimestamp) {

    }

    /**
     * The callback may arrive off the main thread. It is posted to the UI thread because
     * updateGsvInfo writes to views.
     */
    @Override
    public void onLocationChanged(String longitude, String latitude, String altitude, String direction) {
        runOnUiThread(() -> updateGsvInfo(longitude, latitude, altitude, direction));
    }

    /**
     * Skipped when the base activity reports it is not in an active state. The labels show
     * formatted values, but updateInfoStatus judges the signal from the raw strings.
     */
    private void updateGsvInfo(String longitude, String latitude, String altitude, String direction) {
        if (!isInActiveState()) return;

        binding.gpsBinding.tvLongitude.setText(GeoFormatKt.formatCoordinate(longitude));
        binding.gpsBinding.tvLatitude.setText(GeoFormatKt.formatCoordinate(latitude));
        binding.gpsBinding.tvAltitude.setText(GeoFormatKt.formatAltitude(altitude));
        binding.gpsBinding.tvOrientation.setText(GeoFormatKt.formatOrientation(this, direction));
        updateInfoStatus(longitude, latitude);
    }

    /**
     * Opens the top panel only if its MotionLayout is at the start state and the requested mode is
     * still current. A mode switch between the request and this call drops the request. The
     * transition listener disables the container while the panel animates.
     */
    private void showFragmentForMode(String mode, Fragment fragment) {
        if (MotionLayoutUtilsKt.isAtStart(binding.topSettingBinding.mlTopSetting) && TextUtils.equals(mode, getCurrentCaptureMode())) {
            applyTopPadding(binding.topSettingBinding.tflTopSetting);
            replaceFragment(fragment, binding.topSettingBinding.tflTopSetting.getId());
            binding.topSettingBinding.mlTopSetting.setTransitionListener(new StreetViewTransitionListener(this));
            binding.topSettingBinding.mlTopSetting.transitionToEnd();
        }
    }

    /**
     * Must run after onCreate has set binding and called initViewModel. Both listeners below read
     * streetViewModel.
     */
    public final void setupViewListeners() {
        binding.surfaceView.setUnStitchedSurfaceViewEditorListener(new SimpleUnStitchSurfaceViewEditorListener() {
            @Override
            public void onSingleTapUp() {
                super.onSingleTapUp();
                // A tap on the preview closes all panels and does nothing else.
                closePreFragmentsThen(null);
            }
        });
        binding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                LogHelper.debug(TAG, "addListeners surfaceCreated mode=" + getCurrentCaptureMode() + " inCapture=" + streetViewModel.photoEnabled.getValue());
                // 延迟300ms后开启预览
                new Handler()
                        .postDelayed(
                                () -> {
                                    // Runs 300 ms after the surface exists, on the looper of the
                                    // thread that created the Handler. Preview starts only if the
                                    // model still exists and has no preview URL yet, so a
                                    // recreated surface does not restart a running preview.
                                    if (streetViewModel != null && TextUtils.isEmpty(streetViewModel.previewUrlLiveData.getValue())) {
                                        streetViewModel.startPreview();
                                    }
                                },
                                300L
                        );
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });

        binding.bottomSettingBinding.ivSwitchCamera.setOnClickListener(this::onDetailClick);

        // Each click first closes the panels, then handleSingleClick acts on the mode read at that
        // moment.
        binding.bottomSettingBinding.clockView.setOnClickListener(new ThrottleClickListener(300L) {
            // While photoEnabled is true the click calls startTimeLapse. Otherwise it applies
            // capture options and disables the shutter, which a later updateBottomLayout or
            // updateInfoStatus re-enables. Both panels are closed afterwards in either case.
            private void handleSingleClick(View view) {
                String mode = getCurrentCaptureMode();
                if (streetViewModel != null) {

                    Boolean inCapture = streetViewModel.photoEnabled.getValue();
                    if (Boolean.TRUE.equals(inCapture)) {
                        streetViewModel.startTimeLapse(mode);
                    } else {
                        streetViewModel.applyCaptureOptions(mode);
                        view.setEnabled(false);
                    }
                }
                hideVideoPanel();
                hideStreetPanel();
            }

            @Override
            public void onSingleClick(View v) {
                closePreFragmentsThen(() -> handleSingleClick(v));
            }
        });
    }

    /**
     * Needs loadingModel from the base class and a non-null streetViewModel. Each observer is tied
     * to this activity's lifecycle and only dispatches to one handler.
     */
    public final void observeLiveData() {

        captureDataModel.getCaptureModeLiveData().observe(this, mode -> onCaptureModeChanged(mode));
        captureDataModel.getStreetSupportData().observe(this, list -> onCameraSupportChanged(list));
        loadingModel.getLoading().observe(this, loading -> onLoadingChanged(loading));
        loadingModel.getRefreshing().observe(this, refreshing -> onLoadingTextChanged(refreshing));
        streetViewModel.previewUrlLiveData.observe(this, url -> onPreviewUrlChanged(url));
        streetViewModel.recordProgress.observe(this, event -> onRecordInfoChanged(event));
        streetViewModel.photoEnabled.observe(this, inCapture -> onInCaptureChanged(inCapture));
        streetViewModel.videoEnabled.observe(this, countDown -> onCountDownChanged(countDown));
        streetViewModel.startedLiveData.observe(this, tag
                -> onStreamReceivedChanged(tag));
    }

    /**
     * attachView gives the model a back reference to this activity, and the data-binding layout
     * gets the same instance.
     */
    public final void initViewModel() {
        streetViewModel = new StreetViewModel(this, getLifecycle());
        streetViewModel.attachView(this);
        binding.setViewModel(streetViewModel);
    }

    public final void closeLayoutFragment(MotionLayout layout) {
        LogHelper.debug(TAG, "checkAndCloseFragment");
        // Each call replaces the layout's transition listener. The panel's fragment, in the
        // container that the layout opens, is removed only when the closing transition ends.
        layout.setTransitionListener(new MotionTransitionListener() {
            @Override
            public void onEndTransitionCompleted(MotionLayout motionLayout, int currentId) {
                super.onEndTransitionCompleted(motionLayout, currentId);
                // The top layout maps to tflTopSetting; any other layout, in practice mlPro, maps
                // to flPro.
                removeFragment(motionLayout == binding.topSettingBinding.mlTopSetting ? binding.topSettingBinding.tflTopSetting.getId() : binding.bottomSettingBinding.flPro.getId());
            }
        });
        layout.transitionToStart();
    }

    /**
     * Acts only when flCameraMode holds a CameraModeSelectFragment. stopSnapping is skipped while
     * that fragment reports a capture showing.
     */
    public final void closeModeSelectFragment() {
        LogHelper.debug(TAG, "checkAndCloseModeSelectFragment");
        Fragment f = this.getSupportFragmentManager().findFragmentById(binding.bottomSettingBinding.flCameraMode.getId());
        if (f instanceof CameraModeSelectFragment) {
            CameraModeSelectFragment fragment = (CameraModeSelectFragment) f;
            if (!fragment.isCaptureShowing()) {
                fragment.stopSnapping();
            }
        }
    }

    /**
     * Releases the model and drops the reference, so a second call does nothing.
     */
    public final void releasePreviewModel() {
        if (streetViewModel != null) {
            streetViewModel.release();
            streetViewModel = null;
        }
    }

    /**
     * The reference is cleared only after a dismiss. A popup that exists but is not showing is
     * kept and reused by showTip.
     */
    public final void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * The LiveData value can be null before a mode is chosen, so callers test it with
     * TextUtils.isEmpty. The "_stp" fallback is used only if the model reference is null.
     */
    public final String getCurrentCaptureMode() {
        return captureDataModel != null ? captureDataModel.getCaptureModeLiveData().getValue() : "_stp";
    }

    /**
     * Opens the bottom panel only from its start state. A fresh mode fragment is built on each
     * call, but replaceFragment adds nothing when a fragment of the same class is already present.
     * flPro is disabled while the transition runs and re-enabled once it completes.
     */
    public void showVideoPanel() {
        if (MotionLayoutUtilsKt.isAtStart(binding.bottomSettingBinding.mlPro)) {
            replaceFragment(CaptureModesKt.createModeFragment(getCurrentCaptureMode()), binding.bottomSettingBinding.flPro.getId());
            binding.bottomSettingBinding.mlPro.setTransitionListener(new MotionTransitionListener() {
                @Override
                public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
                    super.onTransitionChange(motionLayout, startId, endId, progress);
                    binding.bottomSettingBinding.flPro.setEnabled(false);
                }

                @Override
                public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                    super.onTransitionCompleted(motionLayout, currentId);
                    binding.bottomSettingBinding.flPro.setEnabled(true);
                }
            });
            binding.bottomSettingBinding.mlPro.transitionToEnd();
        }
    }

    /**
     * Signal counts as lost only when both values are empty; one empty value still counts as
     * signal. When idle without signal, the shutter is disabled and desc1 is shown. During
     * capture, "_stv" shows desc2 and other modes show desc1, and the shutter is left as it is.
     */
    public final void updateInfoStatus(String longitude, String latitude) {
        if (TextUtils.isEmpty(longitude) && TextUtils.isEmpty(latitude)) {
            binding.gpsBinding.tvTipTitle.setTextColor(Color.RED);
            binding.gpsBinding.tvTipTitle.setText(getString(R.string.capture_gsv_info_fail_title));
            binding.gpsBinding.tvNoSignal.setVisibility(View.VISIBLE);
            binding.gpsBinding.layoutWithSignal.setVisibility(View.INVISIBLE);
            if (!Boolean.TRUE.equals(streetViewModel.photoEnabled.getValue())) {
                binding.bottomSettingBinding.clockView.setEnabled(false);
                binding.bottomSettingBinding.clockView.setAlpha(0.5f);
                binding.gpsBinding.tvNoSignal.setText(getResources().getString(R.string.capture_gsv_info_fail_desc1));
            } else if ("_stv".equals(getCurrentCaptureMode())) {
                binding.gpsBinding.tvNoSignal.setText(getResources().getString(R.string.capture_gsv_info_fail_desc2));
            } else {
                binding.gpsBinding.tvNoSignal.setText(getResources().getString(R.string.capture_gsv_info_fail_desc1));
            }
        } else {
            binding.gpsBinding.tvTipTitle.setTextColor(getColor(R.color.C_FF_F8_F8_F8));
            binding.gpsBinding.tvTipTitle.setText(getResources().getString(R.string.capture_gsv_info_title));
            binding.gpsBinding.tvNoSignal.setVisibility(View.INVISIBLE);
            binding.gpsBinding.layoutWithSignal.setVisibility(View.VISIBLE);

            // Without a model the labels are still updated, but the shutter is not re-enabled.
            if (streetViewModel == null || loadingModel == null) return;


            boolean isLoading = Boolean.TRUE.equals(loadingModel.getLoading().getValue());
            boolean isRefreshing = Boolean.TRUE.equals(loadingModel.getRefreshing().getValue());
            boolean inVideo = Boolean.TRUE.equals(streetViewModel.videoEnabled.getValue());
            boolean inPhoto = Boolean.TRUE.equals(streetViewModel.photoEnabled.getValue());

            // 检查是否可以拍照、不在拍摄中、不在刷新中、不在加载中、不在录像中
            if (!inPhoto && !isRefreshing && !isLoading && !inVideo) {
                binding.bottomSettingBinding.clockView.setEnabled(true);
                binding.bottomSettingBinding.clockView.setAlpha(1.0f);
            }
        }
    }

    // 移除容器中的 Fragment
    public final void removeFragment(int containerViewId) {
        // An empty container is left alone. The removal uses plain commit, not the state-loss
        // variant replaceFragment uses.
        Fragment f = this.getSupportFragmentManager().findFragmentById(containerViewId);
        LogHelper.debug(TAG, "removeFragment resId=" + containerViewId + "fragment=" + f);
        if (f != null)
            this.getSupportFragmentManager().beginTransaction().remove(f).commit();
    }

    /**
     * Checks for an existing fragment by simple class name across the whole fragment manager, not
     * per container. If a fragment of the same class is already present anywhere, nothing is
     * replaced. commitAllowingStateLoss lets this run after the state has been saved.
     */
    public final void replaceFragment(Fragment fragment, int containerViewId) {
        LogHelper.debug(TAG, "replaceFragment resId = " + containerViewId + "fragment = " + fragment);
        if (this.getSupportFragmentManager().findFragmentByTag(fragment.getClass().getSimpleName()) == null) {
            this.getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
        }
    }

    /**
     * Fills the top bar container flTop with the fragment for the given mode.
     */
    public void replaceModeFragment(@CameraCaptureMode String mode) {
        Fragment fragment = CaptureModesKt.createTopFragment(mode);
        replaceFragment(fragment, binding.topSettingBinding.flTop.getId());
    }

    /**
     * Closes open panels first, then opens the top panel if the mode is still current.
     */
    public void showFragmentAsync(Fragment fragment, @CameraCaptureMode String mode) {
        closePreFragmentsThen(() -> showFragmentForMode(mode, fragment));
    }

    /**
     * Removes the fragment right away and then animates closed. closeLayoutFragment instead waits
     * for the closing transition to finish, and this method leaves the layout's listener
     * unchanged.
     */
    public final void hideVideoPanel() {
        removeFragment(binding.bottomSettingBinding.flPro.getId());
        binding.bottomSettingBinding.mlPro.transitionToStart();
    }

    /**
     * Top-panel counterpart of hideVideoPanel.
     */
    public void hideStreetPanel() {
        removeFragment(binding.topSettingBinding.tflTopSetting.getId());
        binding.topSettingBinding.mlTopSetting.transitionToStart();
    }

    @Override
    public void onBackPressed() {
        if (streetViewModel != null) {
            Boolean caching = CaptureController.Companion.getInstance().getCountDownShowing().getValue();
            if (caching != null && caching) {
                DurationEvent event = streetViewModel.recordProgress.getValue();
                if (event != null && TimeUtils.parseTimeString(event.getDuration()) <= 0)
                    return;

                if (streetViewModel.canStopRecording(getCurrentCaptureMode())) {
                    LogEvents.postMessageBack(getString(R.string.capture_warning_record_navigation), true);
                } else {
                    LogEvents.postMessageBack(getString(R.string.capture_time_lapse_shot_tips), true);
                }
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStreetViewBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        applyTopPadding(binding.topSettingBinding.piTop);
        replaceFragment(new CameraModeSelectFragment(), binding.bottomSettingBinding.flCameraMode.getId());
        initViewModel();
        String captureMode = "";
        String cmdId = "";
        Intent intent = getIntent();
        if (intent != null) {
            captureMode = intent.getStringExtra("CAPTURE_MODE");
            cmdId = intent.getStringExtra("CUR_COMMAND_ID");
        }

        if (!TextUtils.isEmpty(captureMode) && !TextUtils.isEmpty(cmdId)) {
            streetViewModel.startShooting(captureMode, cmdId);
        } else {
            captureDataModel.switchCaptureMode(this, "_stp");
        }
        binding.bottomSettingBinding.ivShutter.setVisibility(View.GONE);
        observeLiveData();
        setupViewListeners();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (streetViewModel != null) {
            streetViewModel.stopPreview();
        }
        releasePreviewModel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopVideoDialogEvent(MessageBackEvent event) {
        CommonDialogFragment.CommonDialogBuilder builder = new CommonDialogFragment.CommonDialogBuilder(47);
        builder.confirmText(getString(R.string.file_tip_title))
                .cancelText(event.getMsg())
                .subtitle(getString(R.string.capture_warning_record_navigation_stop))
                .content(getString(R.string.file_cancel))
                .listener(new TagDialogListener("TAG_LOCAL") {
                    @Override
                    public void onPositive(DialogModel positiveModel) {
                        super.onPositive(positiveModel);
                        stopVideoPending = event.isBack();
                        CaptureController.Companion.getInstance().stopCapture(StreetViewActivity.this);
                    }
                });
        DialogHelper.showDialog(this, builder.build(), "TAG_LOCAL");
    }

    /**
     * Only the mode selector container is toggled; the other bottom buttons are handled by
     * updateBottomLayout.
     */
    public void setCaptureEnabled(boolean enabled) {
        binding.bottomSettingBinding.flCameraMode.setEnabled(enabled);
    }

    /**
     * The shutter needs both the flag and a visible GPS signal layout. The thumbnail and switch
     * buttons follow the flag alone. Disabled views are dimmed to 0.5 alpha.
     */
    public final void updateBottomLayout(boolean enable) {
        LogHelper.debug(TAG, "setLayoutBottomEnable enable=" + enable);
        boolean auth = binding.gpsBinding.layoutWithSignal.getVisibility() == View.VISIBLE;
        binding.bottomSettingBinding.clockView.setEnabled(enable && auth);
        binding.bottomSettingBinding.clockView.setAlpha(enable && auth ? 1f : 0.5f);
        binding.bottomSettingBinding.civThumbnail.setEnabled(enable);
        binding.bottomSettingBinding.civThumbnail.setAlpha(enable ? 1f : 0.5f);
        binding.bottomSettingBinding.ivSwitchCamera.setEnabled(enable);
        binding.bottomSettingBinding.ivSwitchCamera.setAlpha(enable ? 1f : 0.5f);
    }

    /**
     * The GPS overlay is shown only when loading, refreshing and videoEnabled are all false and a
     * stream has started. Null values count as false.
     */
    public final void updateStreamVisibility() {
        boolean refreshing = Boolean.TRUE.equals(loadingModel.getLoading().getValue());
        boolean loading = Boolean.TRUE.equals(loadingModel.getRefreshing().getValue());
        boolean inCapture = Boolean.TRUE.equals(streetViewModel.videoEnabled.getValue());
        boolean streamReceived = Boolean.TRUE.equals(streetViewModel.startedLiveData.getValue());
        if (!refreshing && !loading && !inCapture && streamReceived) {
            binding.gpsBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.gpsBinding.getRoot().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 关闭已打开的面板和模式选择框，然后在主线程执行 action2
     */
    synchronized public void closePreFragmentsThen(Runnable action2) {
        // The action goes through runOnUiThread, which runs it immediately when already on the UI
        // thread. It therefore starts before the closing transitions finish. A null action only
        // closes the panels.
        LogHelper.debug(TAG, "checkAndClosePreFragment");
        closeLayoutFragment(binding.topSettingBinding.mlTopSetting);
        closeLayoutFragment(binding.bottomSettingBinding.mlPro);
        closeModeSelectFragment();
        if (action2 != null) {
            this.runOnUiThread(action2);
        }
    }

    /**
     * Created lazily by showTip and cleared by dismissPopup.
     */
    public RecordVideoPopup popupWindow;

    // 显示录像时长提示
    public final void showTip(String content, int start, int offset) {
        // Does nothing while the activity is inactive. The first call creates the popup with the
        // given icon and offset and shows it 162.5 dp above the bottom. Later calls only change
        // the text, ignoring start and offset until dismissPopup clears the popup.
        if (!isInActiveState()) return;

        if (popupWindow == null) {
            popupWindow = new RecordVideoPopup(this, start, offset);
            popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, DensityUtils.dp2px(this, 162.5f));
        }
        popupWindow.setRecordText(content);
    }
}
