/*
 * Extends the stream-preview base with camera control: it asks the control service for a preview
 * URL on a worker thread and publishes it in previewUrlLiveData, and it starts or stops capture
 * according to the capture-mode string. It also mirrors the capture controllers' countdown and
 * progress flags into its own LiveData and keeps lastFileLiveData set to the first gallery entry.
 * That entry is refreshed both from the gallery observer and from EventBus events, which are
 * registered in attachView and unregistered in release. When the service reports a different
 * preview id, the preview is reset and the previous URL is published again 150 ms later, so
 * observers see it change.
 */
package com.pi.pilot.go.ui.control2.camera;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.select.CaptureController;
import app.camera.control.CaptureModesKt;
import app.camera.control.FrameListener;
import app.event.DurationEvent;
import app.event.LastFileEvent;
import app.event.LogEvents;
import app.event.VisibilityEvents;

import com.pi.pi8895.R;
import com.pi.pilot.go.service.impl.ControlService2;
import com.pi.pilot.go.ui.control2.LoadingCallback;
import com.pi.pilot.go.ui.control2.camera.capture.CaptureDataModel;
import com.pi.pilot.go.ui.control2.camera.photos.photo.PhotoOptionStore;
import com.pi.pilot.go.ui.control2.camera.photos.photo.TakePictureController;
import com.pi.pilot.go.ui.control2.camera.videos.fisheye.FisheyeViewModel;
import com.pi.pilot.go.ui.control2.camera.videos.slowmotion.SlowMotionDataModel;
import com.pi.pilot.go.ui.control2.camera.videos.timelapse.TimelapseOptionModel;
import com.pi.pilot.go.ui.control2.camera.videos.timelapse.TimelapseUtils;
import com.pi.pilot.go.ui.control2.camera.videos.video.VideoOptionModel;
import com.pi.pilot.go.ui.control2.gallery.EntityHolder;
import com.pi.pilot.go.ui.control2.gallery.EntityItem;
import com.pi.pilot.go.ui.control2.gallery.GalleryRemoteDataModel;
import com.pi.pilot.go.ui.control2.gallery.NamedEntity;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.go.utils.TimeUtils;
import com.pi.pilot.open.annotation.CameraCaptureMode;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.entity.PiFileEntity;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.osc2.options.PiFisheyeOption;
import com.pi.pilot.osc2.options.PiPhotoOption;
import com.pi.pilot.osc2.options.PiSlowMotionOption;
import com.pi.pilot.osc2.options.PiTimelapseOption;
import com.pi.pilot.osc2.options.PiVideoOption;

import com.pi.pilot.core.media.util.LogHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraModel extends PreviewModel<FrameListener> {
    public static final String TAG = "CameraModel";
    /**
     * Set true when the preview request starts, and cleared on request error, resetPreview and
     * stopPreview. It stays true after a successful request, so later startPreview calls do
     * nothing until one of those clears it.
     */
    public volatile boolean previewing = false;
    public MutableLiveData<PiFileEntity.Entity> lastFileLiveData = new MutableLiveData<>();
    public MutableLiveData<DurationEvent> recordInProgressLiveData = new MutableLiveData<>();
    /**
     * Fed by two countdown sources; whichever changed last wins, so the value is not an OR of
     * both.
     */
    public MediatorLiveData<Boolean> inCaptureLiveData = new MediatorLiveData<>();
    public MediatorLiveData<Boolean> stateLiveData = new MediatorLiveData<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final PreviewUrlRefresher refreshRunnable = new PreviewUrlRefresher();
    public final GalleryRemoteDataModel galleryModel = GalleryRemoteDataModel.Companion.getInstance();
    /**
     * Last non-empty preview id reported through notifyPropertyChange; it is compared against each
     * new id to detect a preview restart.
     */
    public String previewId;

    public CameraModel(FragmentActivity activity, Lifecycle lifecycle) {
        super(activity, lifecycle);
        // The activity is the lifecycle owner, so the last file updates only while the activity is
        // at least started.
        galleryModel.getAllEntries().observe(activity, this::updateLastFile);

        inCaptureLiveData.addSource(CaptureController.Companion.getInstance().getCountDownShowing(), this::onCameraCaptureChanged);
        inCaptureLiveData.addSource(TakePictureController.Companion.getInstance().getCountDownShowing(), this::onPhotoCaptureChanged);
        stateLiveData.addSource(CaptureController.Companion.getInstance().getProgressShowing(), this::onStateChanged);
    }

    @Override
    public void attachView(FrameListener view) {
        super.attachView(view);
        // Guarded registration, so calling attachView again does not subscribe twice.
        EventPoster.registerIfNotRegistered(this);
    }

    @Override
    public void release() {
        EventPoster.unregisterIfRegistered(this);
        super.release();
    }

    private void onCameraCaptureChanged(Boolean aBoolean) {
        inCaptureLiveData.setValue(aBoolean);
    }

    private void onPhotoCaptureChanged(Boolean aBoolean) {
        inCaptureLiveData.setValue(aBoolean);
    }

    private void onStateChanged(Boolean aBoolean) {
        stateLiveData.setValue(aBoolean);
    }

    @Override
    public void stopStream() {
        super.stopStream();
        // Visibility is switched off only when startedLiveData currently holds FALSE; a null value
        // does not trigger it.
        if (Boolean.FALSE.equals(startedLiveData.getValue())) {
            VisibilityEvents.postVisibility(false);
        }
    }

    private void openLastFileDelayed(String modeName) {
        openInGallery(modeName);
    }

    /**
     * Converts the latest DurationEvent to a number, using 0 when no event has arrived. For
     * example, with duration 1 "_smv" returns false and with duration 2 it returns true.
     */
    public boolean canStop(@CameraCaptureMode String captureMode) {
        DurationEvent durationEvent = this.recordInProgressLiveData.getValue();
        int duration = durationEvent != null ? TimeUtils.parseTimeString(durationEvent.getDuration()) : 0;
        LogHelper.log(TAG, "canStop mode=" + captureMode + " duration=" + duration);
        switch (captureMode) {
            case "_tlv" :
                PiTimelapseOption tlv = TimelapseOptionModel.Companion.getInstance().getLiveData().getValue();
                if (tlv != null) {
                    // Time-lapse may stop only once the elapsed value strictly exceeds the
                    // interval derived from the configured time-lapse times. If no option has been
                    // loaded yet, stopping is allowed.
                    return duration > TimelapseUtils.getIntervalByTimes(tlv._tlv$timeLapseTimes);
                }
                return true;
            case "_plv" :
            case "_smv" :
            case "_nv_u" :
                return duration >= 2;
            default:
                return true;
        }
    }

    @Override
    public void onStop(LifecycleOwner source) {
        super.onStop(source);
        resetPreview();
    }

    public void openInGallery(String modeName) {
        // Without an activity the gallery refresh is skipped silently.
        if (activity != null) {
            galleryModel.refreshType(activity, modeName);
        }
    }

    /**
     * "_np" and "burstImage" go to the picture controller and the listed video modes to CaptureController; any
     * other mode is ignored.
     */
    public void startCaptureByMode(@CameraCaptureMode String mode, String extra) {
        switch (mode) {
            case "_np" :
            case "burstImage" :
                //photo
                TakePictureController.Companion.getInstance().startStatusQuery(activity, extra);
                break;
            case "_itp" :
            case "_nv_u" :
            case "_smv" :
            case "_tlv" :
            case "_plv" :
            case "video" :
                //video
                CaptureController.Companion.getInstance().startCaptureByCommand(activity, extra);
                break;
            default:
        }
    }

    /**
     * Takes the first entry of the list. A null or empty list leaves the previous value in place
     * rather than clearing it. Uses setValue, so callers must be on the main thread; the observer
     * and the MAIN-mode subscribers are.
     */
    public final void updateLastFile(List<PiFileEntity.Entity> entities) {
        if (entities != null && entities.size() > 0) {
            PiFileEntity.Entity entity = entities.get(0);
            lastFileLiveData.setValue(entity);
        }
    }

    /**
     * Returns the model to an idle state. Clearing errorCount gives the next openStream a full set
     * of attempts, and clearing previewing lets startPreview request a URL again.
     */
    public void resetPreview() {
        this.stopStream();
        this.errorCount = 0;
        this.previewUrlLiveData.postValue("");
        this.previewing = false;
    }

    /**
     * Photo modes use the current photo option, and "_itp" and "_plv" start with zero delay. Every
     * other video mode takes its delay from its own option model and does nothing if that option
     * is still null.
     */
    public void startCaptureWithDelay(@CameraCaptureMode String mode) {
        switch (mode) {
            case "_np":
            case "burstImage":
                TakePictureController.Companion.getInstance().startTakePicture(activity, PhotoOptionStore.Companion.getInstance().getLiveData().getValue());
                break;
            case "_itp":
            case "_plv":
                CaptureController.Companion.getInstance().startCaptureWithDelay(activity, 0);
                break;
            case "_smv":
                PiSlowMotionOption slowMotionOption = SlowMotionDataModel.Companion.getInstance().getLiveData().getValue();
                if (slowMotionOption != null) {
                    CaptureController.Companion.getInstance().startCaptureWithDelay(activity, slowMotionOption._smv$delayTime);
                }
                break;
            case "_tlv":
                PiTimelapseOption timelapseOption = TimelapseOptionModel.Companion.getInstance().getLiveData().getValue();
                if (timelapseOption != null) {
                    CaptureController.Companion.getInstance().startCaptureWithDelay(activity, timelapseOption._tlv$delayTime);
                }
                break;
            case "_nv_u":
                PiFisheyeOption fisheyeOption = FisheyeViewModel.Companion.getInstance().getLiveData().getValue();
                if (fisheyeOption != null) {
                    CaptureController.Companion.getInstance().startCaptureWithDelay(activity, fisheyeOption._nv_u$delayTime);
                }
                break;
            case "video":
                PiVideoOption videoOption = VideoOptionModel.Companion.getInstance().getLiveData().getValue();
                if (videoOption != null) {
                    CaptureController.Companion.getInstance().startCaptureWithDelay(activity, videoOption._camera$video$delayTime);
                }
                break;
            default:
        }
    }

    public void startPreview() {
        LogHelper.log(TAG, "startPreview url=" + previewUrlLiveData.getValue() + " isPreviewing=" + previewing + " time=" + System.currentTimeMillis());
        // Stops overlapping requests while one is in flight or a preview is already active.
        if (previewing) {
            return;
        }
        AsyncWork.execute(this::requestPreviewUrl, new LoadingCallback<String>() {
            @Override
            public void onComplete(String result) {
                super.onComplete(result);
                LogHelper.log(TAG, "startPreview onComplete inCapture=" + inCaptureLiveData.getValue());
                // The result is null when the service was unavailable, because requestPreviewUrl
                // returns null in that case.
                previewUrlLiveData.setValue(result);
            }

            @Override
            public void onError(String errorTag, String errorMessage, String callName) {
                super.onError(errorTag, errorMessage, callName);
                previewing = false;
            }

            @Override
            public void onStart() {
                super.onStart();
                // Marking this in onStart closes the window in which a second startPreview could
                // queue another request.
                previewing = true;
                errorCount = 0;
            }
        });
    }

    /**
     * Runs on the AsyncWork thread. When there is no service or it is disconnected, it posts a
     * reset event instead of throwing and returns null.
     */
    private String requestPreviewUrl() throws WorkException, WorkException2 {
        ControlService2 service = getService2();
        if (service != null && service.isConn()) {
            return service.startPreview(this);
        } else {
            LogEvents.postReset();
            return null;
        }
    }

    /**
     * Only video-type modes are stopped here; photo and unknown modes are ignored. A recording
     * that is still too short shows the tip message and keeps running.
     */
    public void captureShot(@CameraCaptureMode String mode) {
        switch (mode) {
            case "_itp":
            case "_plv":
            case "_smv":
            case "_tlv":
            case "_nv_u":
            case "video":
                if (canStop(mode)) {
                    CaptureController.Companion.getInstance().stopCapture(activity);
                } else {
                    LogEvents.postMessageBack(activity.getString(R.string.capture_time_lapse_shot_tips), false);
                }
                break;
            default:
        }
    }

    public void stopPreview() {
        // The URL and the flag are cleared at once on the caller's side; the service call follows
        // on the worker.
        this.previewUrlLiveData.postValue("");
        previewing = false;
        AsyncWork.execute(this::stopPreviewTask, new AsyncWork.ToastWorkCallback<>());
    }

    /**
     * Returns null in every case; the callback only reports exceptions.
     */
    private String stopPreviewTask() throws WorkException, WorkException2 {
        ControlService2 service = this.getService2();
        if (service != null && service.isConn()) {
            service.stopPreview();
        }
        return null;
    }

    @Override
    public void notifyPropertyChange(String propertyName, Object... values) {
        super.notifyPropertyChange(propertyName, values);
        // Only "previewId" is handled, and an empty incoming id is ignored. The first id is only
        // recorded. A different id later triggers the restart below, for example "a" followed by
        // "b", while a repeated id does nothing.
        if ("previewId".equals(propertyName)) {
            String previewId = (String) values[0];
            LogHelper.log(TAG, "notifyPropertyChange values=" + values[0] + " preview=" + this.previewId);
            if (!TextUtils.isEmpty(previewId)) {
                if (TextUtils.isEmpty(this.previewId)) {
                    this.previewId = previewId;
                } else if (!TextUtils.equals(this.previewId, previewId)) {
                    LogHelper.log(TAG, "notifyPropertyChange restart steam");
                    this.previewId = previewId;
                    // The URL is saved before resetPreview posts the empty string, so the
                    // refresher can publish the old value again.
                    this.refreshRunnable.url = previewUrlLiveData.getValue();
                    this.resetPreview();
                    // Removing any pending refresh first means that quick successive id changes
                    // produce a single re-publish.
                    this.mainHandler.removeCallbacks(refreshRunnable);
                    this.mainHandler.postDelayed(refreshRunnable, 150);
                }
            }
        }
    }

    /**
     * Each of the EventBus subscribers below that take gallery events recomputes the last file
     * from the gallery model's cached entries instead of from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteItemEvent(EntityItem event) {
        List<PiFileEntity.Entity> entities = galleryModel.getAllEntries().getValue();
        updateLastFile(entities);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteItemInGroupEvent(NamedEntity event) {
        List<PiFileEntity.Entity> entities = galleryModel.getAllEntries().getValue();
        updateLastFile(entities);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLastFileEvent(LastFileEvent event) {
        // The mode is resolved now, but the gallery is opened 700 ms later. new Handler() binds to
        // the main looper because this subscriber runs in MAIN mode.
        String shortName = CaptureModesKt.toShortName(CaptureDataModel.Companion.getInstance().getCaptureModeLiveData().getValue());
        new Handler().postDelayed(() -> openLastFileDelayed(shortName), 700L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordInProgressEvent(DurationEvent event) {
        this.recordInProgressLiveData.setValue(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshItemEvent(EntityHolder event) {
        List<PiFileEntity.Entity> entities = galleryModel.getAllEntries().getValue();
        updateLastFile(entities);
    }

    /**
     * Holds the URL to restore; it is posted on mainHandler, so its setValue runs on the main
     * thread.
     */
    public class PreviewUrlRefresher implements Runnable {

        public String url;

        @Override
        public void run() {
            LogHelper.log(TAG, "PreviewUrlRefreshRunnable url=" + url);
            previewUrlLiveData.setValue(url);
        }
    }
}
