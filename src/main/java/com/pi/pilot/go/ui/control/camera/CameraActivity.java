/*
 * Runs the remote camera control screen. It builds a horizontal mode picker and binds three view
 * models (camera, HDR and pro) to a data-bound layout. For the live preview it asks the linker to
 * start a preview, then opens a StreamReceiver on the returned URL and feeds each decoded frame
 * into the surface view. Callbacks from the view models arrive through the CameraView, HdrView and
 * CameraTipView methods, and most of them show a dialog, toast, popup or animation. previewUrl,
 * streamReceiver and errorCount hold the preview state: a failed stream reopens itself until
 * errorCount passes four, and then the screen backs out. Pause, connection changes and back
 * presses each close the stream and dismiss popups and loading dialogs, while destroy releases the
 * view models and the event bus registration.
 */
package com.pi.pilot.go.ui.control.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityControlCameraBinding;
import com.pi.pilot.go.databinding.PopupGpsBinding;
import com.pi.pilot.go.databinding.PopupHdrStateBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.EditDialogFragment;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.go.ui.control.PiCenterLayoutManager;
import com.pi.pilot.go.ui.control.camera.setting.PhotoSettingActivity;
import com.pi.pilot.go.ui.control.camera.setting.StreetSettingActivity;
import com.pi.pilot.go.ui.control.camera.setting.VideoSettingActivity;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.DensityUtils;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.go.utils.KeyboardUtils;
import com.pi.pilot.go.utils.NotificationUtil;
import com.pi.pilot.go.utils.ToastUtils;
import com.pi.pilot.go.widget.AutoCancelActivateImageView;
import com.pi.pilot.go.widget.LoadingDialog;
import com.pi.pilot.go.widget.SlamMapView;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.annotation.PiProType;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.receiver.StreamReceiver;

import app.ui.base.BaseDialogActivity;
import dialogs.DialogHelper;
import prefs.FeatureSwitch;
import com.pi.pilot.core.media.util.LogHelper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Serves as the view for all three view models. It is registered on EventPoster from onCreate to
 * onDestroy, so setLoading receives Boolean events, including the ones this class posts when
 * loadingDialog2 opens and closes.
 */
public class CameraActivity extends BaseDialogActivity implements CameraView, HdrView, CameraTipView {

    //region var
    public static final String TAG = "CameraActivity";
    /**
     * Read from the IS_SWITCH_MODE extra, default true. When true, initCameraViewModel requests
     * the resolution for the current mode. When false, it starts the device preview at once and
     * the HDR model loads immediately.
     */
    public boolean isSwitchMode = true;
    public CameraModeAdapter modeAdapter;
    public PiCenterLayoutManager layoutManager;
    public ActivityControlCameraBinding binding;
    public StreamReceiver streamReceiver;
    public CameraViewModel cameraViewModel;
    public HDRViewModel hdrViewModel;
    public ProViewModel proViewModel;
    /**
     * URL returned by linker.startPreview inside hideRecordingTime. While it is null or empty,
     * startLiveStream opens nothing and only dismisses the loading indicator.
     */
    public String previewUrl;
    /**
     * Counts consecutive stream open attempts without a successful start. It goes up by one per
     * open, and returns to zero on onStartReceived and in onPause. Once it is above four,
     * startLiveStream stops retrying and calls onBackPressed.
     */
    public int errorCount;
    /**
     * Non-null only while the popup created by hideTourHint is open; hideTourHint uses it as a
     * toggle flag.
     */
    public PopupWindow gpsPopup;
    public PiCameraLinker linker;
    /**
     * Post-processing dialog, created lazily by showBusyState and set back to null by
     * stopRecording, so each showing after a stopRecording call gets a fresh dialog.
     */
    public LoadingDialog loadingDialog2;
    public boolean isHidePerson = false;
    /**
     * Currently selected PiCameraMode value. It is taken from the camera model at creation and
     * updated by setShootMode, and the scroll listener compares it against the centred item when
     * scrolling settles.
     */
    public int cameraMode = 0;
    //endregion

    public static Intent createIntent(Context context, boolean isSwitchMode) {
        // Passes false for IS_HIDE_PERSON.
        return createIntentWithOptions(context, isSwitchMode, false);
    }

    /**
     * onCreate reads both extras back; when the intent lacks them, switch mode defaults to true
     * and hide person to false.
     */
    public static Intent createIntentWithOptions(Context context, boolean isSwitchMode, boolean isHidePerson) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("IS_SWITCH_MODE", isSwitchMode);
        intent.putExtra("IS_HIDE_PERSON", isHidePerson);
        return intent;
    }

    //region life cycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.d(TAG, "onCreate()");
        initWindow(false);
        // Registered before any view model exists, because showBusyState and stopRecording post
        // Boolean events that setLoading consumes on the main thread.
        EventPoster.registerIfNotRegistered(this);
        if (getIntent() != null) {
            isSwitchMode = getIntent().getBooleanExtra("IS_SWITCH_MODE", true);
            isHidePerson = getIntent().getBooleanExtra("IS_HIDE_PERSON", false);
        }
        binding = ActivityControlCameraBinding.inflate(LayoutInflater.from(this));
        // consumeTouch always returns true, so touches on this layout never reach the views
        // beneath it.
        binding.constraintLayout2.setOnTouchListener(CameraActivity::consumeTouch);
        setContentView(binding.getRoot());
        // Must be fetched before the view models and the mode list are built, because
        // hideRecordingTime, hasRoamFeature and the GPS popup all read it. If it is null,
        // hideRecordingTime starts no preview and hasRoamFeature returns false.
        linker = ControlServiceMgr.getInstance(this).getSelectConnectDeviceLinker();
        // The order of these calls matters. initCameraViewModel sets cameraMode, which
        // initHdrViewModel passes to the HDR model and initModeList scrolls to.
        initProViewModel();
        initCameraViewModel();
        initHdrViewModel();
        initModeList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseViewModels();
        EventPoster.unregisterIfRegistered(this);
        LogHelper.d(TAG, "onDestroy()");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogHelper.d(TAG, "onPause()");
        // Resets the count so that the next resume starts with the full retry budget of five
        // opens.
        errorCount = 0;
        releaseStreamReceiver();
        dismissGpsPopup();
        dismissLoading();
        // stopRecording only closes the post-processing dialog here. If that dialog was showing,
        // it also posts false so the mode list can scroll again.
        stopRecording();
        // The camera model is released on every pause, but destroyed only in onDestroy.
        cameraViewModel.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.d(TAG, "onResume()");
        // Re-centres the mode list on the stored mode before the preview is reloaded.
        scrollToMode(cameraMode);
        // Reloads the preview on the main looper half a second after resume, and hands
        // retryLiveStream to the surface view so the surface view can reopen the live stream
        // through it.
        new Handler(Looper.getMainLooper()).postDelayed(this::loadVideoPreview, 500);

        // mode 5 is the tour mode
        if (cameraMode == 5) {
            // The map executor restarts only when the device supports tour and a tour is already
            // active.
            if (cameraViewModel.supportsTourV5023() && cameraViewModel.isTourActive()) {
                cameraViewModel.startMapExecutor();
            }
        }
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        // Runs the same teardown whether the link went up or down: timers stop, and the stream,
        // GPS popup and both loading indicators are closed. Nothing is restarted here.
        super.onConnectionChanged(connected);
        if (cameraViewModel != null) {
            cameraViewModel.stopAllTimers();
        }
        releaseStreamReceiver();
        dismissGpsPopup();
        dismissLoading();
        stopRecording();
    }

    @Override
    public void onBackPressed() {
        // The local stream is closed first. The device-side preview stop is handed to AsyncWork
        // instead of running inside this call.
        releaseStreamReceiver();
        stopPreviewAsync();
        super.onBackPressed();
    }

    @Override
    public void handleBackPress() {
        // While a countdown runs, the back press is ignored. During a capture, tour mode asks to
        // stop the tour unless the camera model is loading. Other modes show the record warning
        // when canStartCapture is true, and the stop-capture dialog otherwise. The default back
        // handling runs only when no capture is in progress.
        if (!cameraViewModel.hasCountdown()) {
            if (cameraViewModel.inCapture) {
                // record warning exit
                if (cameraViewModel.getMode() == 5) {
                    if (!isLoading()) {
                        setBackCameraActive(true);
                    }
                } else {
                    if (cameraViewModel.canStartCapture()) {
                        showRecordWarningDialog();
                    } else {
                        switchCameraFacing(true);
                    }
                }
            } else {
                super.handleBackPress();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK refreshes the camera's file list; every other
        // result is ignored.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                cameraViewModel.refreshFileList();
            }
        }
    }
    //endregion

    //region bind view model
    @SuppressLint("WrongConstant")
    public final void initCameraViewModel() {
        // Creates the camera model and copies its mode into cameraMode. It then either requests
        // the resolution for that mode (switch mode) or starts the preview and refreshes the
        // camera options. The capture status is queried in both cases.
        cameraViewModel = new CameraViewModel(this, isHidePerson, isSwitchMode);
        cameraMode = cameraViewModel.getMode();
        cameraViewModel.attachToView(this);
        cameraViewModel.init();
        binding.setCameraViewModel(cameraViewModel);
        if (isSwitchMode) {
            cameraViewModel.changeResolution(cameraViewModel.getMode());
        } else {
            // In non-switch mode, hideRecordingTime is the call that starts the device preview
            // stream.
            hideRecordingTime();
            cameraViewModel.refreshCameraOptions();
        }
        cameraViewModel.queryCaptureStatus();
    }

    public final void initHdrViewModel() {
        LogHelper.d(TAG, "attachHDRViewModel isSwitchMode=" + isSwitchMode);
        // Needs cameraMode, so initCameraViewModel must already have run.
        hdrViewModel = new HDRViewModel(this, cameraMode);
        hdrViewModel.attachView(this);
        binding.setHdrViewModel(hdrViewModel);
        // In switch mode the HDR state loads later, when setCameraMode reports photo or tour mode.
        if (!isSwitchMode) {
            hdrViewModel.loadHdr();
        }
    }

    public final void initProViewModel() {
        // Starts with mode 0. setCameraMode later refreshes the model with the real mode.
        proViewModel = new ProViewModel(this, 0);
        proViewModel.attachView(this);
        binding.setProViewModel(proViewModel);
    }
    //endregion

    @Override
    public void switchCameraFacing(boolean isCancle) {
        // Confirmation dialog in which only the positive button acts: it calls stopCaptureRequest
        // with the isCancle value given to this method.
        CommonDialogFragment.CommonDialogBuilder builder = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.capture_time_lapse_shot_tips))
                .subtitle(getString(R.string.capture_warning_record_navigation_stop))
                .content(getString(R.string.file_cancel))
                .listener(new TagDialogListener() {
                    @Override
                    public void onPositive(DialogModel model) {
                        super.onPositive(model);
                        cameraViewModel.stopCaptureRequest(isCancle);
                    }
                });
        DialogHelper.show(this, builder.build());
    }

    @Override
    public void showMessageResource(Integer message) {
    }

    @Override
    public void setCameraMode(int mode) {
        // The pro model is refreshed for every mode, but the HDR model is updated and reloaded
        // only for photo (0) and tour (5).
        if (proViewModel != null) {
            proViewModel.refreshData(mode);
        }
        // photo or tour mode
        if (mode == 0 || mode == 5) {
            if (hdrViewModel != null) {
                hdrViewModel.setCameraMode(mode);
                hdrViewModel.loadHdr();
            }
        }
    }

    @Override
    public void dismissDialog() {
        if (proViewModel != null) {
            proViewModel.hidePro();
        }
    }

    @Override
    public void showToast(@NotNull String msg) {
        // The message is not shown as a toast. It goes into a one-button dialog, passed as the
        // builder's cancel text.
        CommonDialogFragment.CommonDialogBuilder builder = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(msg)
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener());
        DialogHelper.show(this, builder.build());
    }

    @Override
    public void setShootMode(@PiCameraMode int mode) {
        // Only scrolls the list and records the mode. It does not call changeResolution, which
        // setCameraModeUi does.
        LogHelper.d(TAG, "resetCameraMode mode = " + mode);
        scrollToMode(mode);
        this.cameraMode = mode;
    }

    @Override
    public void showProType(@PiProType String type) {
        View view;
        // The toast is anchored above textView5 when it is visible, otherwise above
        // constraintLayout1. A type string that matches no case shows nothing.
        if (binding.textView5.getVisibility() == View.VISIBLE) {
            view = binding.textView5;
        } else {
            view = binding.constraintLayout1;
        }
        switch (type) {
            case "wb":
                ToastUtils.showToastAboveViewFromRes(this, view, R.string.capture_pro_mode_wb);
                break;
            case "iso":
                ToastUtils.showToastAboveViewFromRes(this, view, R.string.capture_pro_mode_iso);
                break;
            case "exposure":
                ToastUtils.showToastAboveViewFromRes(this, view, R.string.capture_pro_mode_et);
                break;
            case "ev":
                ToastUtils.showToastAboveViewFromRes(this, view, R.string.capture_pro_mode_ev);
                break;
            case "distance":
                ToastUtils.showToastAboveViewFromRes(this, view, R.string.capture_pro_mode_stitch_ref);
                break;
        }
    }

    @Override
    public void showPopup() {
        // The HDR button stays hidden while the popup is open. showHdrButton restores it from the
        // dismiss listener, however the popup closes.
        binding.textView1.setVisibility(View.GONE);
        PopupHdrStateBinding hdrBinding = PopupHdrStateBinding.inflate(LayoutInflater.from(this));
        // A focusable popup with a transparent background and outside touches enabled, so a tap
        // outside it dismisses it.
        PopupWindow hdrPopup = new PopupWindow(hdrBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        hdrPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hdrPopup.setOutsideTouchable(true);
        // This anonymous model reads its state from hdrViewModel and writes the chosen state back
        // to it. Choosing a state also dismisses the popup, which in turn runs showHdrButton.
        HdrPopupViewModel state = new HdrPopupViewModel() {

            @Override
            public String getHdrState() {
                return hdrViewModel.getHdrState();
            }

            @Override
            public void setHdrState(String state) {
                hdrViewModel.setPhotoHdrState(state);
                hdrPopup.dismiss();
            }
        };
        hdrBinding.setViewModel(state);

        hdrPopup.setOnDismissListener(this::showHdrButton);
        // Placed at the top centre of the window, 60dp down, with the dp value converted to pixels
        // for the screen density.
        hdrPopup.showAtLocation(binding.getRoot(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dp2px(this, 60F));
    }

    private void showHdrButton() {
        // Runs on every dismissal, including taps outside the popup where no state was chosen.
        hdrViewModel.setHdr(true);
        binding.textView1.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBusyState() {
        LogHelper.d(TAG, "showTextLoading");
        // Acts only while the activity is active. The generic loading indicator is dismissed first
        // so that only the post-processing dialog shows. Posting true disables mode-list scrolling
        // through setLoading, and a dialog that already exists is reused.
        if (isInActiveState()) {
            dismissLoading();
            if (loadingDialog2 == null) {
                loadingDialog2 = new LoadingDialog(this);
                loadingDialog2.setMessage(getString(R.string.capture_photo_postprocessing));
            }
            if (!loadingDialog2.isShowing()) {
                loadingDialog2.show();
                EventPoster.postIfNotNull(true);
            }
        }
    }

    @Override
    public void stopRecording() {
        LogHelper.d(TAG, "dismissTextLoading");
        if (loadingDialog2 != null) {
            if (loadingDialog2.isShowing()) {
                loadingDialog2.dismiss();
                EventPoster.postIfNotNull(false);
            }
            loadingDialog2 = null;
        }
    }

    @Override
    public void hideTourHint() {
        // Works as a toggle: a second call dismisses and clears the open popup instead of opening
        // another one.
        if (gpsPopup != null) {
            gpsPopup.dismiss();
            gpsPopup = null;
            return;
        }
        PopupGpsBinding gpsBinding = PopupGpsBinding.inflate(LayoutInflater.from(this));
        gpsPopup = new PopupWindow(gpsBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gpsPopup.setBackgroundDrawable(null);
        // Coordinates are read from linker.mPiHeart. While that is null, both getters return
        // Double.MIN_VALUE.
        GpsPopupViewModel state = new GpsPopupViewModel() {

            @Override
            public double getLatitude() {
                return linker.mPiHeart != null ? linker.mPiHeart.latitude : Double.MIN_VALUE;
            }

            @Override
            public double getLongitude() {
                return linker.mPiHeart != null ? linker.mPiHeart.longitude : Double.MIN_VALUE;
            }
        };
        // The popup model is registered as a property observer on the linker. The dismiss listener
        // removes it again, and this also runs when dismissGpsPopup closes the popup.
        linker.addPropertyObserver(state);
        gpsBinding.setViewModel(state);
        gpsPopup.setOnDismissListener(() -> removeGpsObserver(state));
        View view = findViewById(R.id.iv_gps);
        // Dropped from the iv_gps view, shifted right by the view's width and up by half its
        // height.
        gpsPopup.showAsDropDown(view, view.getWidth(), -view.getHeight() / 2, Gravity.CENTER_HORIZONTAL);
    }

    private void removeGpsObserver(GpsPopupViewModel state) {
        linker.removePropertyObserver(state);
    }

    @Override
    public void showNoGpsWarning() {
        // Builds a one-button notice from string resources. Its listener is a plain
        // TagDialogListener, so closing the notice triggers nothing further here; the next three
        // methods follow the same pattern.
        CommonDialogFragment.CommonDialogBuilder builder = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.capture_warning_gsvps_no_gps))
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener());
        DialogHelper.show(this, builder.build());
    }

    @Override
    public void showSettingPanel() {
        CommonDialogFragment.CommonDialogBuilder builder = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.file_warning_cannot_view_unstitch))
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener());
        DialogHelper.show(this, builder.build());
    }

    @Override
    public void hideSettingPanel() {
        CommonDialogFragment.CommonDialogBuilder builder = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.file_warning_cannot_view_bigsize))
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener());
        DialogHelper.show(this, builder.build());
    }

    @Override
    public void showStatusBar() {
        // Same pattern as the notices above, but it also passes a drawable resource through the
        // builder's buttonCount call.
        CommonDialogFragment.CommonDialogBuilder builder = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.common_heatsink_tips))
                .buttonCount(R.drawable.heatsink)
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener());
        DialogHelper.show(this, builder.build());
    }

    @Override
    public void resetCameraState() {
        // Only the neutral button has an effect beyond the default listener: it opens this app's
        // page in the system settings.
        CommonDialogFragment.CommonDialogBuilder builder = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.push_request_tips))
                .title(getString(R.string.file_ok))
                .content(getString(R.string.file_cancel))
                .listener(new TagDialogListener() {
                    @Override
                    public void onNeutral(DialogModel model) {
                        super.onNeutral(model);
                        NotificationUtil.openAppSettings(CameraActivity.this);
                    }
                });
        DialogHelper.show(this, builder.build());
    }

    public final void stopPreviewAsync() {
        // Runs stopPreviewStream through AsyncWork. The callback only adds a log entry at each
        // stage, on top of ToastWorkCallback's own handling.
        AsyncWork.execute(this::stopPreviewStream, new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                super.onComplete(result);
                LogHelper.d(TAG, "stopPreview onComplete");
            }

            @Override
            public void onError(String errorCode, String errorMessage, String errorExtMessage) {
                super.onError(errorCode, errorMessage, errorExtMessage);
                LogHelper.d(TAG, "stopPreview onError");
            }

            @Override
            public void onStart() {
                super.onStart();
                LogHelper.d(TAG, "stopPreview onStart");
            }

            @Override
            public void onEnd() {
                super.onEnd();
                LogHelper.d(TAG, "stopPreview onEnd");
            }
        });
    }

    /**
     * Wraps linker.stopPreview in a method that returns Void, so it fits AsyncWork.execute.
     */
    private Void stopPreviewStream() throws WorkException, WorkException2 {
        linker.stopPreview();
        return null;
    }

    private void loadVideoPreview() {
        binding.surfaceView.loadVideo(previewUrl, false, false, true, this::retryLiveStream);
    }

    private void retryLiveStream() {
        startLiveStream();
    }

    /**
     * Retry loop for the live stream. Each call shows loading, and each attempt that opens a
     * stream first increments errorCount. A receiver error closes the receiver and calls this
     * method again, so errors chain into new attempts. Example: after five failed opens errorCount
     * is 5, and the sixth call, seeing 5 > 4 while active, dismisses loading and backs out without
     * opening again.
     */
    public final void startLiveStream() {
        LogHelper.d(TAG, "setLiveUri  PIPanoTexture errorCount = " + errorCount + " previewUrl = " + previewUrl + " isRunning = " + isInActiveState());
        showLoading2();
        if (errorCount > 4 && isInActiveState()) {
            dismissLoading();
            // Goes through runOnUiThread because this method is also reached from stream
            // callbacks.
            runOnUiThread(this::onBackPressed);
        } else {
            // When the activity is inactive or no URL is known, the loading shown above is
            // dismissed and the attempt is not counted.
            if (isInActiveState() && !TextUtils.isEmpty(previewUrl)) {
                errorCount++;
                streamReceiver = StreamReceiver.newInstance()
                        .setUrl(previewUrl)
                        .setStreamCallback(new StreamReceiver.StreamCallback() {
                            @Override
                            public void onStartReceived() {
                                LogHelper.d(TAG, "open setLiveUri onStartReceived ");
                                dismissLoading();
                                // A successful start restores the full retry budget.
                                errorCount = 0;
                            }

                            @Override
                            public void onErrorCallBack(int modeName, @StreamReceiver.PIMediaPlayerErrorCode int error) {
                                LogHelper.d(TAG, "open setLiveUri onErrorCallBack state :" + modeName + ",error:" + error);
                                dismissLoading();
                                // The failed receiver is closed before the recursive retry, so
                                // streamReceiver holds at most the receiver of the latest attempt.
                                releaseStreamReceiver();
                                startLiveStream();
                            }

                            @Override
                            public void onEndReceived() {
                                LogHelper.d(TAG, "open setLiveUri onEndReceived ");
                            }

                            @Override
                            public void onVideoUpdate(long pointer, int rotation, int width, int height, long timeStamp) {
                                super.onVideoUpdate(pointer, rotation, width, height, timeStamp);
                                // The frame timestamp is multiplied by 1000 before it reaches the
                                // surface view; for example, 33 becomes 33000.
                                binding.surfaceView.updateTexturePointer(pointer, width, height, timeStamp * 1000L, null);
                            }
                        })
                        .open();
                LogHelper.d(TAG, "open stream,url:" + previewUrl + " open = " + FeatureSwitch.isEnabled("gyroPreview"));
            } else {
                dismissLoading();
            }
        }
    }

    private String startPreviewStream() throws WorkException, WorkException2 {
        // Passes this activity and the literal 1 to the linker. hideRecordingTime stores the
        // returned URL in previewUrl.
        return linker.startPreview(this, 1);
    }

    @Override
    public void applyCameraMode(@PiCameraMode int mode) {
        // Opens the settings screen for a mode. Photo and tour go to PhotoSettingActivity with the
        // mode, and the three video modes go to VideoSettingActivity with the mode. Street goes to
        // StreetSettingActivity without extras, and any other value opens nothing.
        Class<?> target;
        // 0 photo, 1 fisheye video, 2 video, 3 street, 4 time lapse, 5 tour
        switch (mode) {
            case PiCameraMode.photo_tours:
            case PiCameraMode.photo:
                startActivity(PhotoSettingActivity.createIntent(this, mode));
                break;
            case PiCameraMode.video:
            case PiCameraMode.video_fish_eye:
            case PiCameraMode.video_time_lapse:
                startActivity(VideoSettingActivity.createIntent(this, mode));
                break;
            case PiCameraMode.video_street:
                target = StreetSettingActivity.class;
                startActivity(new Intent(this, target));
                break;
        }
    }

    @Override
    public void showRecordingTime() {
        // One-button notice with a subtitle; the plain listener adds no action.
        CommonDialogFragment.CommonDialogBuilder builder = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.camera_low_storage))
                .subtitle(getString(R.string.capture_warning_record_navigation_stop))
                .listener(new TagDialogListener());
        DialogHelper.show(this, builder.build());
    }

    @Override
    public void hideRecordingTime() {
        // Starts the device preview in the background, only when a linker exists. onStart shows
        // loading and onEnd dismisses it. On success the returned URL becomes previewUrl, and the
        // surface view loads it with startStream as its callback, which runs startLiveStream to
        // open the actual stream.
        LogHelper.d(TAG, "startPreview() PIPanoTexture");
        if (linker != null) {
            AsyncWork.execute(this::startPreviewStream, new AsyncWork.ToastWorkCallback<String>() {
                @Override
                public void onStart() {
                    showLoading2();
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    dismissLoading();
                }

                @Override
                public void onComplete(String result) {
                    previewUrl = result;
                    binding.surfaceView.loadVideo(previewUrl, false, false, true, this::startStream);
                }

                private void startStream() {
                    startLiveStream();
                }
            });
        }
    }

    @Override
    public void showLoading2() {
        LogHelper.d(TAG, "showLoading");
        // Switches to the UI thread. showLoadingInternal first closes the post-processing dialog,
        // and showBusyState closes this indicator, so the two replace each other instead of
        // stacking.
        runOnUiThread(this::showLoadingInternal);
    }

    private void showLoadingInternal() {
        stopRecording();
        super.showLoading2();
    }

    @Override
    public void dismissLoading() {
        LogHelper.d(TAG, "dismissLoading");
        // May be called from stream callbacks on other threads. The base-class dismissal always
        // runs on the UI thread.
        runOnUiThread(this::dismissLoadingInternal);
    }

    private void dismissLoadingInternal() {
        super.dismissLoading();
    }

    @Override
    public void showImageStream(@NotNull InputStream stream) {
        // Looks up the map view inside view1 on every call and hands the stream to it.
        SlamMapView mapView = binding.view1.findViewById(R.id.slamMapView);
        mapView.loadData(stream);
    }

    @Override
    public void showMainPanel() {
        runOnUiThread(this::runBlinkAnimation);
    }

    /**
     * Fades alpha from 1 to 0 over 500 ms and reverses without end, so imageView2 blinks on a
     * one-second cycle until enableControls cancels it.
     */
    private void runBlinkAnimation() {
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(500);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        binding.imageView2.startAnimation(animation);
    }

    @Override
    public void enableControls() {
        // Cancels whatever animation is attached to imageView2. If there is none, nothing happens.
        Animation animation = binding.imageView2.getAnimation();
        LogHelper.d(TAG, "stopAnimation animation = " + animation);
        if (animation != null) {
            animation.cancel();
        }
    }

    @Override
    public void setBackCameraActive(boolean isCancle) {
        // Tour stop confirmation. Only the positive button acts, calling cancelTour with the
        // isCancle value given to this method.
        CommonDialogFragment.CommonDialogBuilder builder = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.capture_tour_stop_tips))
                .subtitle(getString(R.string.capture_tour_stop_btn))
                .content(getString(R.string.main_cancel))
                .listener(new TagDialogListener() {
                    @Override
                    public void onPositive(DialogModel model) {
                        super.onPositive(model);
                        cameraViewModel.cancelTour(isCancle);
                    }
                });
        DialogHelper.show(this, builder.build());
    }

    /**
     * Receives Boolean events from the bus on the main thread, including the ones posted by
     * showBusyState and stopRecording. While the value is true, the mode list cannot be scrolled.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void setLoading(Boolean isLoading) {
        LogHelper.d(TAG, "setLoading loading = " + isLoading + " layoutManager = " + layoutManager);
        if (layoutManager != null) {
            layoutManager.setScrollEnabled(!isLoading);
        }
    }

    public final boolean isLoading() {
        // Returns false before the camera model exists; after that it returns the model's loading
        // flag.
        return cameraViewModel != null && cameraViewModel.loading.get();
    }

    public final void releaseStreamReceiver() {
        // Can be called repeatedly: it closes and clears the receiver only if one is held.
        if (streamReceiver != null) {
            streamReceiver.close();
            streamReceiver = null;
        }
    }

    public final void dismissGpsPopup() {
        if (gpsPopup != null) {
            gpsPopup.dismiss();
            gpsPopup = null;
        }
    }

    public void showRecordWarningDialog() {
        // The positive button always passes true to stopCaptureRequest, unlike switchCameraFacing,
        // which forwards its own argument.
        CommonDialogFragment.CommonDialogBuilder builder = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.capture_warning_record_navigation))
                .subtitle(getString(R.string.capture_warning_record_navigation_stop))
                .content(getString(R.string.file_cancel))
                .listener(new TagDialogListener() {
                    @Override
                    public void onPositive(DialogModel model) {
                        super.onPositive(model);
                        cameraViewModel.stopCaptureRequest(true);
                    }
                });
        DialogHelper.show(this, builder.build());
    }

    @Override
    public void showTip(String msg) {
        ToastUtils.showToastAboveView(this, binding.constraintLayout1, msg);
    }

    @Override
    public void showTourHeight(String tourHeight, boolean isStart) {
        // Edit dialog prefilled with tourHeight. The user can cancel it only when isStart is true.
        new EditDialogFragment.EditDialogBuilder(47)
                .title(getString(R.string.capture_tour_scene_name))
                .content(tourHeight)
                .cancelable(isStart)
                .listener(new EditDialogFragment.EditDialogListener() {
                    @Override
                    public void onConfirm(DialogModel model) {
                        // A confirm while the soft keyboard is open only hides the keyboard. A
                        // confirm with the keyboard hidden dismisses the dialog.
                        if (KeyboardUtils.isKeyboardShowing(CameraActivity.this)) {
                            KeyboardUtils.hideKeyboard(CameraActivity.this);
                        } else {
                            model.dismissDialog();
                        }
                    }

                    @Override
                    public void onSubmit(DialogModel model, String tourName, String tourHeight$) {
                        // Empty input falls back to the prefilled height. A first dot at the very
                        // end is dropped, so "5." becomes "5", while "." becomes empty and also
                        // falls back to the prefilled value.
                        if (TextUtils.isEmpty(tourHeight$)) {
                            tourHeight$ = tourHeight;
                        } else {
                            int indexOf = tourHeight$.indexOf(".");
                            if (indexOf == tourHeight$.length() - 1) {
                                tourHeight$ = tourHeight$.substring(0, indexOf);
                                if (TextUtils.isEmpty(tourHeight$)) {
                                    tourHeight$ = tourHeight;
                                }
                            }
                        }
                        double parseDouble = Double.parseDouble(tourHeight$);
                        // Heights outside 1 to 10 inclusive are rejected with a toast and go no
                        // further. For example, 0.5 and 10.5 are refused, while 1 and 10 are
                        // accepted.
                        if (parseDouble > 10 || parseDouble < 1) {
                            ToastUtils.showBlueStrokeToastAtOffset(CameraActivity.this, getString(R.string.capture_tour_height_range_tip, 10), DensityUtils.dp2px(CameraActivity.this, 135));
                            return;
                        }
                        // Only the start path passes the height along; otherwise only the tour
                        // name reaches startTour.
                        if (isStart) {
                            cameraViewModel.startTourWithName(tourHeight$, tourName);
                        } else {
                            cameraViewModel.startTour(tourName);
                        }
                    }
                })
                .build()
                .showDialog(getSupportFragmentManager());
    }

    //region init view
    @NotNull
    public final List<CameraModeItem> buildModeItems() {
        // Picker order: tour first, only when the device reports the roam feature, then time
        // lapse, photo, fisheye video, video and street. The list has five items without roam and
        // six with it.
        List<CameraModeItem> items = new ArrayList<>();
        if (hasRoamFeature()) {
            items.add(new CameraModeItem(5, R.drawable.camera_mode_photo_tours));
        }
        items.add(new CameraModeItem(4, R.drawable.camera_mode_video_time_lapse));
        items.add(new CameraModeItem(0, R.drawable.camera_mode_photo));
        items.add(new CameraModeItem(1, R.drawable.camera_mode_video_fish_eye));
        items.add(new CameraModeItem(2, R.drawable.camera_mode_video));
        items.add(new CameraModeItem(3, R.drawable.camera_mode_video_street));
        return items;
    }

    public final boolean hasRoamFeature() {
        // Returns true when any entry of the session's feature array equals "roam". It returns
        // false for a null linker, a null session, or a null or empty array, and the loop runs on
        // after a match without changing the result.
        boolean hasRoam = false;
        if (linker != null && linker.mSessionEntity != null) {
            String[] features = linker.mSessionEntity._features;
            if (features != null && features.length > 0) {
                for (String feature : features) {
                    if (TextUtils.equals(feature, "roam")) {
                        hasRoam = true;
                    }
                }
            }
        }
        return hasRoam;
    }

    public final void initModeList() {
        /// init recycler view
        modeAdapter = new CameraModeAdapter(this, buildModeItems());
        layoutManager = new PiCenterLayoutManager(RecyclerView.HORIZONTAL);
        // The centred item is marked selected and scaled to 110%. An item leaving the centre is
        // deselected and returns to normal size.
        layoutManager.setOnCenterItemListener(new PiCenterLayoutManager.OnCenterItemListener() {
            @Override
            public void onItemSelected(View view, int position) {
                view.setSelected(true);
                view.setScaleX(1.1f);
                view.setScaleY(1.1f);
            }

            @Override
            public void onItemUnselected(View view, int position) {
                view.setSelected(false);
                view.setScaleX(1f);
                view.setScaleY(1f);
            }
        });
        // layoutManager was assigned just above, so scrollToMode does not skip here, even though
        // the adapter and manager are attached to the RecyclerView only afterwards.
        scrollToMode(cameraMode);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(modeAdapter);
        modeAdapter.setOnModeClickListener(this::onModeClicked);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogHelper.d(TAG, "onScrollStateChanged newState = " + newState + " piCameraMode = " + cameraMode);
                // When scrolling settles, the tag of the centred view (set in onBindViewHolder)
                // decides the mode. setCameraModeUi runs only if that mode differs from
                // cameraMode. controlsEnabled is set false at rest and true while the user drags.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = layoutManager.getTargetView();
                    if (centerView != null) {
                        CameraModeItem tag = (CameraModeItem) centerView.getTag();
                        if (tag != null && tag.mode != cameraMode) {
                            setCameraModeUi(tag.mode);
                        }
                    }
                    proViewModel.controlsEnabled.set(false);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    proViewModel.controlsEnabled.set(true);
                }
            }
        });
        // A swipe in either direction on activateImageView opens the pro panel for the current
        // mode, unless the camera model is loading or counting down.
        binding.activateImageView.setOnTouchMoveListener(new AutoCancelActivateImageView.TouchMoveListener() {
            @Override
            public void onSwipeUp(float offset) {
                LogHelper.d(TAG, "onMoveUp isLoadingShow() = " + isLoading() + " ,tourTipShow = " + cameraViewModel.tourPreparing.get());
                if (!isLoading() && !cameraViewModel.hasCountdown()) {
                    proViewModel.showPro(cameraMode);
                }
            }

            @Override
            public void onSwipeDown(float offset) {
                LogHelper.d(TAG, "onMoveDown isLoadingShow() = " + isLoading() + " ,tourTipShow = " + cameraViewModel.tourPreparing.get());
                if (!isLoading() && !cameraViewModel.hasCountdown()) {
                    proViewModel.showPro(cameraMode);
                }
            }
        });
    }

    public final void scrollToMode(@PiCameraMode int mode) {
        // Does nothing until initModeList creates the layout manager. A mode missing from the list
        // scrolls to position 0; for example, without roam, tour mode 5 lands on time lapse.
        if (layoutManager != null) {
            int modePosition = modeAdapter.findModePosition(mode);
            layoutManager.scrollToPosition(modePosition);
        }
    }

    private void onModeClicked(int pos, CameraModeItem item) {
        // Clicks are ignored while the camera model is loading.
        if (!isLoading()) {
            switchModeOnUi(item.mode);
        }
    }

    /**
     * Always reports the touch as handled.
     */
    public static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    public final void switchModeOnUi(@PiCameraMode final int cameraMode) {
        // Switches to the UI thread, then scrolls the picker and applies the mode there.
        runOnUiThread(() -> applyCameraMode2(cameraMode));
    }

    private void applyCameraMode2(@PiCameraMode int cameraMode) {
        scrollToMode(cameraMode);
        setCameraModeUi(cameraMode);
    }

    public final void setCameraModeUi(@PiCameraMode int cameraMode) {
        // Any open GPS popup is closed first, then a toast names the new mode. A mode value
        // without a case gets no toast but still reaches changeResolution.
        dismissGpsPopup();
        switch (cameraMode) {
            case PiCameraMode.video_street:
                ToastUtils.showToastAboveViewFromRes(CameraActivity.this, binding.constraintLayout1, R.string.capture_mode_gsvps);
                break;

            case PiCameraMode.video_fish_eye:
                ToastUtils.showToastAboveViewFromRes(CameraActivity.this, binding.constraintLayout1, R.string.capture_mode_unstitch_video);
                break;

            case PiCameraMode.video:
                ToastUtils.showToastAboveViewFromRes(CameraActivity.this, binding.constraintLayout1, R.string.capture_mode_stitch_video);
                break;

            case PiCameraMode.photo:
                ToastUtils.showToastAboveViewFromRes(CameraActivity.this, binding.constraintLayout1, R.string.capture_mode_photo);
                break;

            case PiCameraMode.video_time_lapse:
                ToastUtils.showToastAboveViewFromRes(CameraActivity.this, binding.constraintLayout1, R.string.capture_mode_timelapse);
                break;

            case PiCameraMode.photo_tours:
                ToastUtils.showToastAboveViewFromRes(CameraActivity.this, binding.constraintLayout1, R.string.capture_mode_tour);
                break;
        }
        cameraViewModel.changeResolution(cameraMode);
    }

    /**
     * Adapter over a fixed list of mode items. Each bound view carries its item as a tag, which
     * the scroll listener reads back to find the centred mode.
     */
    public static class CameraModeAdapter extends RecyclerView.Adapter<CameraModeAdapter.ModeViewHolder> {
        public final List<CameraModeItem> modes;
        public final Context context;
        public ModeClickListener listener;

        public CameraModeAdapter(Context context, List<CameraModeItem> list) {
            this.context = context;
            this.modes = list;
        }

        public int findModePosition(@PiCameraMode int piCameraMode) {

            // Returns the last index whose mode matches, or 0 when none matches. Example: in the
            // six-item list with roam, photo mode 0 is at index 2.
            int position = 0;
            for (int i = 0; i < modes.size(); i++) {
                if (modes.get(i).mode == piCameraMode) {
                    position = i;
                }
            }
            return position;
        }

        @NotNull
        @Override
        public ModeViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_camera_mode, parent, false);
            return new ModeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NotNull ModeViewHolder holder, int position) {
            // The position is taken modulo the list size, so every position maps into the list;
            // with six items, position 7 binds item 1.
            CameraModeItem cameraModeItem = modes.get(position % modes.size());
            holder.icon.setBackgroundResource(cameraModeItem.iconRes);
            holder.itemView.setTag(cameraModeItem);
            // The click reports the position captured at bind time together with the item.
            holder.itemView.setOnClickListener(v -> notifyItemClick(position, cameraModeItem, v));
        }

        private void notifyItemClick(int pos, CameraModeItem item, View v) {
            if (listener != null) {
                listener.onModeClick(pos, item);
            }
        }

        @Override
        public int getItemCount() {
            // Returns zero for a null or empty list, otherwise the list size.
            return modes != null && modes.size() > 0 ? modes.size() : 0;
        }

        public void setOnModeClickListener(ModeClickListener listener) {
            this.listener = listener;
        }

        public interface ModeClickListener {
            void onModeClick(int pos, CameraModeItem item);
        }

        public static class ModeViewHolder extends RecyclerView.ViewHolder {
            public ImageView icon;

            public ModeViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_icon);
            }
        }
    }

    /**
     * Pairs a PiCameraMode value with the drawable the picker shows for it.
     */
    public static class CameraModeItem {
        public @PiCameraMode
        int mode;
        public int iconRes;

        public CameraModeItem(@PiCameraMode int mode, int iconRes) {
            this.mode = mode;
            this.iconRes = iconRes;
        }
    }
    //endregion

    public final void releaseViewModels() {
        // Every model is null-checked, so a model that was never built is skipped. The camera
        // model's timers are stopped before it is destroyed.
        if (proViewModel != null) {
            proViewModel.destroy();
        }
        if (cameraViewModel != null) {
            cameraViewModel.stopAllTimers();
            cameraViewModel.destroy();
        }
        if (hdrViewModel != null) {
            hdrViewModel.destroy();
        }
    }
}
