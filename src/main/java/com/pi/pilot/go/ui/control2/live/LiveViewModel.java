/*
 * Drives the live page: it starts and stops the camera service preview off the main thread,
 * publishes the preview URL and capture state as LiveData, and reacts to capture, progress, retry
 * and start events from the event bus. The attached CaptureCallback, here LiveActivity, receives
 * stop dialogs, failure dialogs and refresh calls. attachView registers the bus subscription and
 * release removes it, so events only arrive between those two calls.
 */
package com.pi.pilot.go.ui.control2.live;

import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import app.capture.ui.CaptureCallback;
import app.capture.ui.CaptureController;
import app.capture.ui.ModeEvent;
import app.capture.ui.PushingEvent;
import app.capture.ui.RetryEvent;
import app.event.CaptureStateEvent;
import app.event.LogEvents;

import com.pi.pilot.go.service.impl.ControlService2;
import com.pi.pilot.go.share.kwai.KwaiLiveHelper;
import com.pi.pilot.go.ui.control2.LoadingCallback;
import com.pi.pilot.go.ui.control2.camera.PreviewModel;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;
import com.pi.pilot.go.ui.control2.live.setting.LiveSettingActivity;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.pi.pilot.core.media.util.LogHelper;

public class LiveViewModel extends PreviewModel<CaptureCallback> {
    private static final String TAG = LiveViewModel.class.getSimpleName();
    /**
     * Starts false; updated from capture events, and set true by the activity when it resumes a
     * running stream.
     */
    public final MutableLiveData<Boolean> isCapturing = new MutableLiveData<>(false);
    public final ObservableField<String> extraInfo = new ObservableField<>("");
    public final ObservableField<String> statusText = new ObservableField<>();
    public final ObservableField<String> lastCaptureMode = new ObservableField<>("");
    /**
     * Live definition for the title's short label; an empty value leaves the label as it is.
     */
    public final ObservableField<String> definition = new ObservableField<>("");

    /**
     * Blocks overlapping starts. It is cleared on error, on a null URL, on stopStream and on
     * stopLiveCapture, but not on success, so later starts are skipped until a stop.
     */
    private volatile boolean startingPreview = false;

    public LiveViewModel(FragmentActivity activity, Lifecycle lifecycle) {
        super(activity, lifecycle);
    }

    @Override
    public void attachView(CaptureCallback view) {
        super.attachView(view);
        EventPoster.registerIfNotRegistered(this);
    }

    @Override
    public void release() {
        EventPoster.unregisterIfRegistered(this);
        super.release();
    }

    /**
     * Returns null after posting a reset when the service is missing or not connected; otherwise
     * returns the preview URL from the service.
     */
    private String startServicePreview() throws WorkException, WorkException2 {
        ControlService2 s = getService2();
        if (s == null || !s.isConn()) {
            LogEvents.postReset();
            return null;
        }
        return s.startPreview(this);
    }

    /**
     * While a stream runs, this asks to stop without leaving the page; otherwise it collapses the
     * panel and opens platform selection.
     */
    public void onLiveToggle() {
        if (Boolean.TRUE.equals(isCapturing.getValue())) {
            stopLive();
            return;
        }
        if(getView()!=null){
            getView().runWhenReady(null);
        }
        activity.startActivity(new Intent(activity, SelectPlatformActivity.class));
    }

    public void openLiveSettings() {
        activity.startActivity(new Intent(activity, LiveSettingActivity.class));
    }

    private void stopLive() {
        if (getView() != null) {//false表示停止后不退出页面
            getView().onBackCameraChanged(false);
        }
    }

    /**
     * Runs the service call in the background; a null result clears the guard and still reaches
     * previewUrlLiveData, where the activity ignores it as empty.
     */
    public void startPreview() {
        if (startingPreview) {
            return;
        }
        AsyncWork.execute(() -> startServicePreview(), new LoadingCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
                startingPreview = true;
            }

            @Override
            public void onComplete(String result) {
                super.onComplete(result);
                if (result == null) {
                    startingPreview = false;
                }
                previewUrlLiveData.setValue(result);
            }

            @Override
            public void onError(String message, String code, String description) {
                super.onError(message, code, description);
                startingPreview = false;
            }
        });
    }

    /**
     * Clears the guard so the next startPreview can run.
     */
    @Override
    public void stopStream() {
        super.stopStream();
        startingPreview = false;
    }

    private Object stopServicePreview() throws WorkException, WorkException2 {
        ControlService2 s = getService2();
        if (s != null && s.isConn()) {
            s.stopPreview();
        }
        return null;
    }

    /**
     * Posting an empty URL makes the activity ignore it rather than reload; the service stop runs
     * in the background with no callback.
     */
    public void stopLiveCapture() {
        startingPreview = false;
        previewUrlLiveData.postValue("");
        AsyncWork.execute(() -> stopServicePreview(), null);
    }

    /**
     * Setting isCapturing drives updateLiveUi in the activity right away, which may finish the
     * page after a confirmed stop before the preview restarts below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCaptureEvent(CaptureStateEvent event) {
        // event receive in main thread
        statusText.set("");
        extraInfo.set("");
        LogHelper.log(TAG, "isInCapture" + event.isInCapture());
        boolean isInCapture = event.isInCapture();
        String captureMode = CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue();
        this.isCapturing.setValue(isInCapture);
        if (!isInCapture) {
            if (TextUtils.equals(captureMode, "_kuaiShou")) {
                //确保停止直播
                KwaiLiveHelper.refreshAndStopLive(null);
            }
            // after stop, restart preview
            startPreview();
        }
    }

    /**
     * The live time becomes the status text; the push URL is shown only for the "_self" mode, and
     * the view's onRefresh closes any retrying dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveProgressEvent(PushingEvent event) {
        // event receive in main thread
        LogHelper.log(TAG, "onLiveProgressEvent event=" + event.getLiveTime() + " " + event.getPushUrl());
        statusText.set(event.getLiveTime());
        String captureMode = CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue();
        if (TextUtils.equals(captureMode, "_self")) {
            extraInfo.set(event.getPushUrl());
        }
        if (getView() != null) {
            getView().onRefresh();
        }
    }

    /**
     * A blank or null reason is replaced by a fixed text before the failure dialog is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRetryingEvent(RetryEvent event) {
        String msg = event.getReason();
        if (TextUtils.isEmpty(msg)) {
            msg = "Unknown Reason";
        }
        LogHelper.log(TAG, "onLiveRetryingEvent event=" + event.getReason());
        if (getView() != null) {
            getView().onCaptureFailed(msg);
        }
    }

    /**
     * Starts capture only when isCapturing is false, so a repeated start event during a stream is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveStartEvent(ModeEvent event) {
        LogHelper.log(TAG, "onLiveStartEvent event");
        if (Boolean.FALSE.equals(isCapturing.getValue())) {
            CaptureController.startCapture(activity);
        }
    }
}
