/*
 * Drives the live screen. It starts and stops the preview through ControlService2 as background
 * work, follows capture and live status from EventBus, and exposes UI text in observable fields.
 * EventBus registration happens in attachView and ends in release. startPreview posts the returned
 * URL to previewUrlLiveData, and the previewStarting flag blocks a repeated request until
 * stopPreview, resetPreview or an error clears it. Capture events update captureActive, and when
 * capture ends the preview starts again. A previewId change while not capturing resets the preview
 * and re-posts the last URL 150 ms later through refreshRunnable.
 */
package com.pi.pilot.go.ui.control2.live2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.event.CaptureStateEvent;
import app.event.LogEvents;
import app.event.VisibilityEvents;
import com.pi.pilot.go.utils.EventPoster;

import com.pi.pilot.go.service.impl.ControlService2;
import com.pi.pilot.go.share.kwai.KwaiLiveHelper;
import com.pi.pilot.go.ui.control2.LoadingCallback;
import com.pi.pilot.go.ui.control2.camera.PreviewModel;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import org.greenrobot.eventbus.Subscribe;

import com.pi.pilot.core.media.util.LogHelper;

import org.greenrobot.eventbus.ThreadMode;

public class LiveViewModel extends PreviewModel<LiveView> {

    public static final String TAG = "LiveViewModel";

    /**
     * The last non-empty preview id seen in notifyPropertyChange; it stays empty until the first
     * one arrives.
     */
    public String previewId;

    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public final ObservableField<String> elapsedTime = new ObservableField<>("");
    public final ObservableField<String> fps = new ObservableField<>("");
    public final ObservableField<String> bitrate = new ObservableField<>("");
    public final ObservableField<String> progressText = new ObservableField<>();
    public final ObservableField<String> errorMessage = new ObservableField<>("");
    /**
     * Mirrors the last CaptureStateEvent. toggleLive, previewId restarts and onLiveStartEvent all
     * branch on it.
     */
    public final MutableLiveData<Boolean> captureActive = new MutableLiveData<>(false);
    /**
     * Set in the callback's onStart and left true after a successful start. While it is true,
     * startPreview returns without making a request.
     */
    public volatile boolean previewStarting = false;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so removeCallbacks can cancel a pending re-post before another one is
     * scheduled.
     */
    public final PreviewUrlRefreshRunnable refreshRunnable = new PreviewUrlRefreshRunnable();

    public LiveViewModel(FragmentActivity activity, Lifecycle lifecycle) {
        super(activity, lifecycle);
    }

    @Override
    public void attachView(LiveView view) {
        super.attachView(view);
        EventPoster.registerIfNotRegistered(this);
    }

    @Override
    public void release() {
        EventPoster.unregisterIfRegistered(this);
        super.release();
    }

    /**
     * Returns null and posts a log reset when the service is missing or disconnected; that null is
     * then posted as the preview URL.
     */
    private String startPreviewRequest() throws WorkException, WorkException2 {
        ControlService2 service2 = getService2();
        String url = null;
        if (service2 != null && service2.isConn()) {
            url = service2.startPreview(this);
        } else {
            LogEvents.postReset();
        }
        return url;
    }

    /**
     * Does nothing when the service is missing or disconnected.
     */
    private Object stopPreviewRequest() throws WorkException, WorkException2 {
        ControlService2 service2 = getService2();
        if (service2 != null && service2.isConn()) {
            service2.stopPreview();
        }
        return null;
    }

    @Override
    public void stopStream() {
        super.stopStream();
        // Visibility is turned off only when startedLiveData reports the stream as not started.
        if (Boolean.FALSE.equals(startedLiveData.getValue())) {
            VisibilityEvents.postVisibility(false);
        }
    }

    /**
     * While capture is active this calls stopLive. Otherwise it posts empty work to the view and
     * opens PlatformActivity for the current mode, and opens nothing when the mode is null.
     */
    public void toggleLive() {
        if (Boolean.TRUE.equals(captureActive.getValue())) {
            stopLive();
        } else {
            if (getView() != null) {
                getView().postWork(null);
            }
            String mode = CaptureDataModel.getInstance().getCaptureModeLiveData().getValue();
            if (mode != null) {
                PlatformActivity.start(activity, mode);
            }
        }
    }

    /**
     * Clears the error count, empties the URL and releases previewStarting, so the next
     * startPreview can run.
     */
    public void resetPreview() {
        stopStream();
        this.errorCount = 0;
        previewUrlLiveData.postValue("");
        previewStarting = false;
    }


    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
    }

    public final void stopLive() {
        if (getView() != null) {
            getView().setBackState(false);
        }
    }

    public void setLoading(boolean loading) {
        this.isLoading.set(loading);
    }

    /**
     * The callback's onStart sets the flag and zeroes errorCount. onComplete saves a non-empty URL
     * in refreshRunnable for later re-posting, but posts the URL even when it is null or empty.
     */
    public void startPreview() {
        if (previewStarting) {
            return;
        }
        AsyncWork.execute(this::startPreviewRequest, new LoadingCallback<String>() {
            @Override
            public void onComplete(String url) {
                super.onComplete(url);
                if (!TextUtils.isEmpty(url)) {
                    LiveViewModel.this.refreshRunnable.url = url;
                }
                previewUrlLiveData.postValue(url);
            }

            @Override
            public void onError(String message, String injectResult, String injectResult2) {
                super.onError(message, injectResult, injectResult2);
                previewStarting = false;
            }

            @Override
            public void onStart() {
                super.onStart();
                previewStarting = true;
                errorCount = 0;
            }
        });
    }

    /**
     * The flag and URL are cleared at once on the calling thread; the stop request then runs in
     * the background with no callback.
     */
    public void stopPreview() {
        previewStarting = false;
        previewUrlLiveData.postValue("");
        AsyncWork.execute(this::stopPreviewRequest, null);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        super.onStop(owner);
        LogHelper.log(TAG, "onStop called.");
        // Leaving the foreground resets the preview, so it has to be started again through
        // startPreview.
        resetPreview();
    }

    public class PreviewUrlRefreshRunnable implements Runnable {

        public String url;

        @Override
        public void run() {
            LogHelper.log(TAG, "PreviewUrlRefreshRunnable url=" + url);
            // setValue must run on the main thread, which holds here because the runnable is
            // posted through mainHandler.
            previewUrlLiveData.setValue(url);
        }
    }


    @Override
    public void notifyPropertyChange(String propertyId, Object... value) {
        super.notifyPropertyChange(propertyId, value);
        // Traced cases: an empty new id is ignored, and the first id is simply stored. An equal id
        // does nothing. A different id during capture is dropped without updating previewId.
        // Otherwise, with previewId "A" and new id "B", previewId becomes "B", the preview is
        // reset to "", and 150 ms later the saved URL is posted again.
        if ("previewId".equals(propertyId)) {
            String newId = (String) value[0];
            LogHelper.log(TAG, "notifyPropertyChange values=" + value[0] + " preview=" + previewId);
            if (TextUtils.isEmpty(newId)) {
                return;
            }
            if (TextUtils.isEmpty(previewId)) {
                previewId = newId;
                return;
            }
            if (!TextUtils.equals(previewId, newId)) {
                if (Boolean.TRUE.equals(captureActive.getValue())) {
                    return;
                }
                LogHelper.log(TAG, "notifyPropertyChange restart steam");
                previewId = newId;
                // Keep the last known URL and re-post it shortly after the preview is reset
                if (!TextUtils.isEmpty(previewUrlLiveData.getValue())) {
                    refreshRunnable.url = previewUrlLiveData.getValue();
                }
                resetPreview();
                // Cancels an earlier pending re-post, so only the latest one fires.
                mainHandler.removeCallbacks(refreshRunnable);
                mainHandler.postDelayed(refreshRunnable, 150);

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCaptureEvent(CaptureStateEvent event) {
        progressText.set("");
        elapsedTime.set("");
        LogHelper.log(TAG, "isInCapture" + event.isInCapture());
        boolean inCapture = event.isInCapture();
        String mode = CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue();
        captureActive.setValue(inCapture);

        if (!inCapture) {
            if (TextUtils.equals(mode, "_kuaiShou")) {
                KwaiLiveHelper.refreshAndStopLive(null);
            }
            // Has no effect while previewStarting is still true.
            startPreview();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveProgressEvent(ProgressEvent event) {
        LogHelper.log(TAG, "onLiveProgressEvent event=" + event.getLiveTime() + " " + event.getPushUrl());
        progressText.set(event.getLiveTime());
        elapsedTime.set(event.getPushUrl());
        fps.set(event.getDefinition());
        bitrate.set(event.getNetworkSpeed());
        if (getView() != null) {
            getView().hideLoading3();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRetryingEvent(RetryEvent event) {
        String reason = event.getReason();
        // An empty reason is replaced with fallback text before it is shown.
        if (TextUtils.isEmpty(reason)) {
            reason = "Unknown Reason";
        }
        LogHelper.log(TAG, "onLiveRetryingEvent event=" + event.getReason());
        if (getView() != null) {
            getView().showError(reason);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveStartEvent(CaptureModeEvent event) {
        LogHelper.log(TAG, "onLiveStartEvent event");
        // Starts capture only when captureActive is exactly false.
        if (Boolean.FALSE.equals(captureActive.getValue())) {
            LiveCaptureManager.startCapture(activity);
        }
    }
}
