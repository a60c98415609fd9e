/*
 * Drives the street-mode preview and capture screen. It starts and stops the camera's preview
 * stream through the connected control service on a background worker, and publishes the preview
 * URL and recording progress as LiveData. Capture commands go to the video or photo controller
 * depending on the mode key. Bus events are registered when a view is attached and unregistered on
 * release, so recording-duration events only arrive between those calls. Property changes from the
 * camera restart the stream when the preview identifier changes, and forward location data to the
 * attached view.
 */
package com.pi.pilot.go.ui.control2.street;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.pi.pi8895.R;
import com.pi.pilot.go.service.impl.ControlService2;
import com.pi.pilot.go.ui.control2.LoadingCallback;
import com.pi.pilot.go.ui.control2.camera.PreviewModel;
import com.pi.pilot.go.ui.control2.street.photo.StreetPhotoCapture;
import com.pi.pilot.go.ui.control2.street.photo.StreetPhotoOptionStore;
import com.pi.pilot.go.ui.control2.street.video.StreetVideoDataModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.go.utils.TimeUtils;
import com.pi.pilot.open.annotation.CameraCaptureMode;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.osc2.options.PiStreetVideoOption;

import app.event.DurationEvent;
import app.event.LogEvents;
import app.geo.LocationListener;
import app.ui.select.CaptureController;

import com.pi.pilot.core.media.util.LogHelper;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class StreetViewModel extends PreviewModel<LocationListener> {
    public static final String TAG = "StreetViewModel";
    /**
     * Guards startPreview against starting a second stream. It becomes true when the async start
     * begins, and false on error, in stopStream and in stopPreview; volatile so writes from the
     * async callbacks are seen by later calls.
     */
    public volatile boolean previewing = false;
    /**
     * Last duration event from the bus; canStopRecording reads it to decide whether a street video
     * may stop.
     */
    public MutableLiveData<DurationEvent> recordProgress = new MutableLiveData<>();
    /**
     * Each of these two values mirrors whichever of its two countdown-showing sources emitted most
     * recently, since every handler below just copies the received state.
     */
    public MediatorLiveData<Boolean> photoEnabled = new MediatorLiveData<>();
    public MediatorLiveData<Boolean> videoEnabled = new MediatorLiveData<>();
    /**
     * Identifier of the preview reported by the camera; empty means none seen yet, and a later
     * different value triggers a stream restart in notifyPropertyChange.
     */
    public String previewId;

    /**
     * Photo and video enablement follow the countdown-showing state of both the capture controller
     * and the street photo capture singletons.
     */
    public StreetViewModel(FragmentActivity activity, Lifecycle lifecycle) {
        super(activity, lifecycle);
        photoEnabled.addSource(CaptureController.Companion.getInstance().getCountDownShowing(), this::onPhotoOptionChanged);
        photoEnabled.addSource(StreetPhotoCapture.Companion.getInstance().getCountDownShowing(), this::onPhotoCaptureChanged);
        videoEnabled.addSource(StreetPhotoCapture.Companion.getInstance().getCountDownShowing(), this::onVideoOptionChanged);
        videoEnabled.addSource(CaptureController.Companion.getInstance().getCountDownShowing(), this::onVideoCaptureChanged);
    }

    @Override
    public void attachView(LocationListener view) {
        super.attachView(view);
        // Bus registration is tied to the attached view so DurationEvents reach
        // onRecordInProgressEvent only while attached; release undoes it before the base cleanup.
        EventPoster.registerIfNotRegistered(this);
    }

    @Override
    public void release() {
        EventPoster.unregisterIfRegistered(this);
        super.release();
    }

    private void onPhotoOptionChanged(Boolean state) {
        photoEnabled.setValue(state);
    }

    private void onPhotoCaptureChanged(Boolean state) {
        photoEnabled.setValue(state);
    }

    private void onVideoOptionChanged(Boolean state) {
        videoEnabled.setValue(state);
    }

    private void onVideoCaptureChanged(Boolean state) {
        videoEnabled.setValue(state);
    }

    /**
     * Runs on the AsyncWork worker and returns the service's preview URL. With no connected
     * service it posts a reset event and returns null, so onComplete then stores null as the URL.
     */
    private String startStream() throws WorkException, WorkException2 {
        ControlService2 service = getService2();
        if (service != null && service.isConn()) {
            return service.startPreview(this);
        } else {
            LogEvents.postReset();
        }
        return null;
    }

    /**
     * Returns null only to fit the AsyncWork callable shape; a missing or disconnected service is
     * skipped without error.
     */
    private String stopStream2() throws WorkException, WorkException2 {
        ControlService2 service = getService2();
        if (service != null && service.isConn()) {
            service.stopPreview();
        }
        return null;
    }

    /**
     * Uses postValue so it can run off the main thread, and clears previewing so a later
     * startPreview can run again.
     */
    @Override
    public void stopStream() {
        super.stopStream();
        LogHelper.log(TAG, "closeStream");
        previewUrlLiveData.postValue("");
        previewing = false;
    }

    /**
     * Only street video (_stv) has a minimum length: the parsed duration of the last progress
     * event must be at least 5, e.g. a parsed 4 returns false and 5 returns true. With no event
     * yet the duration stays 0, so it returns false; every other mode returns true.
     */
    public boolean canStopRecording(@CameraCaptureMode String mode) {
        int duration = 0;
        DurationEvent event = recordProgress.getValue();
        if (event != null) {
            duration = TimeUtils.parseTimeString(event.getDuration());
        }
        LogHelper.log(TAG, "canStop mode=" + mode + " duration=" + duration);
        if ("_stv".equals(mode)) {
            return duration >= 5;
        } else {
            return true;
        }
    }

    /**
     * Video mode starts capture by command, photo mode starts a status query; any other mode does
     * nothing.
     */
    public void startShooting(@CameraCaptureMode String mode, String value) {
        switch (mode) {
            case "_stv":
                CaptureController.Companion.getInstance().startCaptureByCommand(activity, value);
                break;
            case "_stp":
                StreetPhotoCapture.Companion.getInstance().startStatusQuery(activity, value);
                break;
        }
    }

    public void sendLocationInfo(String latitude, String longitude, String speedStr, String satelliteStr) {
        if (getView() != null) {
            getView().onLocationChanged(latitude, longitude, speedStr, satelliteStr);
        }
    }

    /**
     * Video capture starts with the delay from the current video options and is skipped while
     * those are not loaded; photo capture passes the stored photo options as they are, possibly
     * null.
     */
    public void applyCaptureOptions(@CameraCaptureMode String mode) {
        switch (mode) {
            case "_stv":
                PiStreetVideoOption videoOption = StreetVideoDataModel.Companion.getInstance().getLiveData().getValue();
                if (videoOption != null) {
                    CaptureController.Companion.getInstance().startCaptureWithDelay(activity, videoOption._stv$delayTime);
                }
                break;
            case "_stp":
                StreetPhotoCapture.Companion.getInstance().takePictureWithCallback(activity, StreetPhotoOptionStore.Companion.getInstance().getLiveData().getValue());
                break;
        }
    }

    /**
     * Sets previewing in onStart, before the stream request returns, so repeat calls during the
     * request are ignored; an error clears the flag so a retry can run.
     */
    public void startPreview() {
        LogHelper.log(TAG, "startPreview url=" + previewUrlLiveData.getValue() + " isPreviewing=" + previewing + " time=" + System.currentTimeMillis());
        if (previewing)
            return;
        AsyncWork.execute(this::startStream, new LoadingCallback<String>() {
            @Override
            public void onStart() {
                super.onStart();
                previewing = true;
                errorCount = 0;
            }

            @Override
            public void onComplete(String result) {
                super.onComplete(result);
                previewUrlLiveData.setValue(result);
            }

            @Override
            public void onError(String where, String why, String timeStamp) {
                super.onError(where, why, timeStamp);
                previewing = false;
            }
        });
    }

    /**
     * Acts only in _stv mode: it stops the running video capture when canStopRecording allows it,
     * otherwise it posts the time-lapse hint string.
     */
    public void startTimeLapse(@CameraCaptureMode String mode) {
        if ("_stv".equals(mode)) {
            if (canStopRecording(mode)) {
                CaptureController.Companion.getInstance().stopCapture(activity);
            } else {
                LogEvents.postMessageBack(activity.getString(R.string.capture_time_lapse_shot_tips), false);
            }
        }
    }

    /**
     * Clears the URL and flag at once, then asks the service to stop the preview on a background
     * worker through AsyncWork's ToastWorkCallback.
     */
    public void stopPreview() {
        LogHelper.log(TAG, "stopPreview");
        previewUrlLiveData.postValue("");
        previewing = false;
        AsyncWork.execute(this::stopStream2, new AsyncWork.ToastWorkCallback<>());
    }

    @Override
    public void notifyPropertyChange(String field, Object... values) {
        super.notifyPropertyChange(field, values);
        LogHelper.log(TAG, "notifyPropertyChange key = " + field);
        if ("previewId".equals(field)) {
            // Expects values to hold at least one element whose first entry is a String; an empty
            // path is ignored.
            String filePath = (String) values[0];
            LogHelper.log(TAG, "notifyPropertyChange values=" + values[0] + " preview=" + previewId);
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            // The first non-empty id is only recorded. A different later id stops the stream and
            // posts the previous URL back, so observers load it again.
            if (TextUtils.isEmpty(this.previewId)) {
                this.previewId = filePath;
            } else if (!TextUtils.equals(this.previewId, filePath)) {
                LogHelper.log(TAG, "notifyPropertyChange restart steam");
                this.previewId = filePath;
                String originalPreviewUrl = previewUrlLiveData.getValue();
                stopStream();
                previewUrlLiveData.postValue(originalPreviewUrl);
            }
        } else if ("_locationInfo".equals(field) && values != null && values.length >= 4) {
            sendLocationInfo((String) values[0], (String) values[1], (String) values[2], (String) values[3]);
        }
    }

    /**
     * Delivered on the main thread, which setValue requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordInProgressEvent(DurationEvent event) {
        recordProgress.setValue(event);
    }

    // Overridden with no handling for this model.
    @Override
    public void onResume(LifecycleOwner owner) {}
}
