/*
 * Turns camera-service status, event-bus events and a gallery file repository into live data and
 * view calls for a tour (roaming) capture screen. bindView adds a property observer to the second
 * control service and registers on the event bus; release removes both, so the two calls belong in
 * pairs. A tour runs as follows: selectTourSpace saves the space size and then starts the tour
 * through the capture controller. onTourCaptureStatus arms tourCapturing on status code 1, and the
 * observer forwards the command id with status 0 once the heartbeat shows tour shooting. Preview
 * start and stop run through AsyncWork, with previewBusy keeping starts from overlapping, and tour
 * map streams are passed to the view.
 */
package com.pi.pilot.go.ui.control2.roam.viewmodel;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.go.service.ControlServiceMgr2;
import com.pi.pilot.go.service.impl.ControlService2;
import com.pi.pilot.go.ui.control2.DistinctLiveData;
import com.pi.pilot.go.ui.control2.LoadingCallback;
import com.pi.pilot.go.ui.control2.camera.PreviewModel;
import com.pi.pilot.go.ui.control2.gallery.ViewModelHelper;
import com.pi.pilot.go.ui.control2.roam.LosingFlag;
import com.pi.pilot.go.ui.control2.roam.PhotoCountEvent;
import com.pi.pilot.go.ui.control2.roam.RoamCaptureController;
import com.pi.pilot.go.ui.control2.roam.DrawVisibleEvent;
import com.pi.pilot.go.ui.control2.roam.TakingEvent;
import com.pi.pilot.go.ui.control2.roam.RoamTourOption;
import com.pi.pilot.go.ui.control2.roam.ShowUrlEvent;
import com.pi.pilot.go.ui.control2.roam.RoamView;
import com.pi.pilot.go.PilotGoApplication;
import com.pi.pilot.go.ui.control2.roam.TourMapLoader;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.go.utils.DeviceUtilsKt;
import com.pi.pilot.open.annotation.CameraCaptureMode;
import com.pi.pilot.open.client.PiOscWorkService;
import com.pi.pilot.open.client.model.PiCameraDevice;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.entity.PiFileEntity;
import com.pi.pilot.open.entity.PiHeart;
import com.pi.pilot.open.exception.WorkException2;


import prefs.FeatureSwitch;

import app.event.LastFileEvent;
import app.event.LogEvents;

import gallery2.GalleryFileViewModel;

import java.io.InputStream;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import com.pi.pilot.core.media.util.LogHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoamModel extends PreviewModel<RoamView> {

    public static final String TAG = "RoamModel";

    public final GalleryFileViewModel tourRepository;

    /**
     * Static, so every instance shares it. It holds "era" until resolveConnectMode overwrites it,
     * and that value is also the fallback passed to FeatureSwitch.
     */
    public static String connectMode = "era";
    /**
     * Set to the first entry of each non-empty list the repository delivers; queryTourSpace asks
     * for descending order.
     */
    public DistinctLiveData<PiFileEntity.Entity> lastFile = new DistinctLiveData<>();
    public DistinctLiveData<Boolean> takingPicture = new DistinctLiveData<>(false);
    public DistinctLiveData<Boolean> tourTipShown = new DistinctLiveData<>(false);
    public DistinctLiveData<Integer> photoToursCount = new DistinctLiveData<>(0);
    public DistinctLiveData<Boolean> tourMapShown = new DistinctLiveData<>(false);
    public DistinctLiveData<Boolean> losingFlag = new DistinctLiveData<>(false);
    /**
     * Volatile because the AsyncWork callbacks write it and startPreviewAsync reads it.
     */
    public volatile boolean previewBusy = false;

    /**
     * Armed by onTourCaptureStatus on status 1 and cleared by statusObserver when shooting is
     * confirmed, so status 0 is forwarded once per arming.
     */
    public boolean tourCapturing = false;


    public RoamModel(FragmentActivity activity) {
        super(activity, activity.getLifecycle());

        // The repository is created against the application instance, not the activity, while its
        // entries are observed with the activity as lifecycle owner.
        tourRepository = ViewModelHelper.createAppViewModel(PilotGoApplication.instance, GalleryFileViewModel.class);
        tourRepository.getEntries().observe(activity, this::onFileListLoaded);
    }

    public void bindView(RoamView view) {
        // If no service exists yet, no observer is added and tour shooting status is never
        // forwarded to the controller.
        if(getService2() != null){
            getService2().addPropertyObserver(statusObserver);
        }
        super.attachView(view);
        // Registration is what lets the @Subscribe handlers below receive events; release
        // unregisters.
        EventPoster.registerIfNotRegistered(this);
    }

    public final PiOscWorkService.SimplePropertyObserver statusObserver = new PiOscWorkService.SimplePropertyObserver() {
        @Override
        public void notifyPropertyChange(String key, Object... args) {
            if("_captureStatus".equals(key)) {
                LogHelper.d(TAG, "notifyPropertyChange,key:"+key);
                // Status changes outside an armed tour capture are ignored.
                if (!tourCapturing) {
                    return;
                }
                ControlService2 service = ControlServiceMgr2.getInstance(activity).getService();
                if(service == null || !service.isConn()){
                    return;
                }
                PiHeart mPiHeart = service.mPiHeart;
                if(mPiHeart != null && mPiHeart.getState()!=null){
                    PiHeart.State.StatusDetail statusDetail = service.mPiHeart.getState().getCaptureStatusDetails();
                    // All four checks must hold, for example captureStatus "shooting", captureMode
                    // "_tour" and current command "camera.startCapture". The flag is then cleared
                    // before the command is forwarded, so later notifications with the same state
                    // send nothing.
                    if("shooting".equals(statusDetail.captureStatus)
                            && "_tour".equals(statusDetail.captureMode)//模式
                            && statusDetail.getCurCommandRet()!=null && "camera.startCapture".equals(statusDetail.getCurCommandRet().name)//开始拍照
                            && tourCapturing) {
                        tourCapturing = false;
                        RoamCaptureController.Companion.getInstance().executeCommand(activity, statusDetail.curCommandId, 0);
                    }
                }
            }
        }
    };

    /**
     * A selected device gives its model. Without one, the "CONNECT_MODE" switch is read with the
     * current static value as default. Either way the result is stored in the static field.
     */
    public String resolveConnectMode(){
        PiCameraDevice piCameraDevice = ControlServiceMgr.getInstance(activity).getSelectConnectDevice();
        if(piCameraDevice != null) {
            connectMode = DeviceUtilsKt.getDeviceModel(piCameraDevice);
        }else {
            connectMode = FeatureSwitch.getString("CONNECT_MODE", connectMode);
        }
        return connectMode;
    }

    /**
     * Only "_tour" with the controller's taking state exactly FALSE shows the size limits. Any
     * other mode, or tour mode while the state is true or null, stops the capture instead.
     */
    public void onCaptureModeChanged(@CameraCaptureMode String mode){
        if(Objects.equals(mode, "_tour")
                && Boolean.FALSE.equals(RoamCaptureController.Companion.getInstance().getTakingState().getValue())) {
            RoamTourOption.Companion option = RoamTourOption.Companion;
            String spaceSize = option.getInstance().getLiveData().getValue()._tour$spaceSize;
            List<String> range = option.getInstance().getLiveData().getValue()._tour$spaceSizeSupport;
            // The supported range must hold exactly two values, passed on as minsize and size; any
            // other length shows nothing.
            if(range != null && range.size() == 2){
                applyTourSpaceSize(spaceSize, range.get(0),range.get(1));
            }

        }else {
            exitTour();
        }
    }

    public final void exitTour() {
        RoamCaptureController.Companion.getInstance().stopCaptureAsync(activity);
    }

    /**
     * Does the same as exitTour.
     */
    public void stopTourRemote(){
        RoamCaptureController.Companion.getInstance().stopCaptureAsync(activity);
    }

    /**
     * Requests the file list for the given filter, sorted descending.
     */
    public void queryTourSpace(int filter){
        // Results arrive through the entries observer set up in the constructor, which calls
        // onFileListLoaded.
        tourRepository.loadDataByFileType(activity, null, filter, "desc", "trp", true);
    }

    /**
     * 选择空间大小方案
     */
    public void selectTourSpace(String spaceSize, String startCapture){
        //保存空间大小
        RoamTourOption.Companion.getInstance().saveOptionWithCallback(activity, "_tour$spaceSize", spaceSize+"", ()->startTourAt(startCapture));
    }

    private void startTourAt(String curCommandId){
        startTour(curCommandId);
    }

    public void startTour(String curCommandId) {
        RoamCaptureController.Companion.getInstance().startTour(activity, curCommandId);
    }

    /**
     * Modes other than "_tour" are ignored. Every tour status code is forwarded, and only code 1
     * also arms the observer.
     */
    public void onTourCaptureStatus(@CameraCaptureMode String capturemode, String curCommandId, int statusCode){
        if(TextUtils.equals(capturemode, "_tour")){
            if(statusCode == 1){
                tourCapturing = true;
            }
            RoamCaptureController.Companion.getInstance().executeCommand(activity, curCommandId, statusCode);
        }
    }

    public final void onFileListLoaded(List<PiFileEntity.Entity> fileEntityList) {
        // A null or empty list leaves lastFile as it was.
        if(fileEntityList != null && fileEntityList.size() > 0) {
            PiFileEntity.Entity entity = fileEntityList.get(0);
            lastFile.setValue(entity);
        }
    }

    public final void onLastFileReached(){
        // The view may be detached after release, so it is checked before use.
        if(getView() != null){
            getView().onLastFile();
        }
    }

    @Override
    public void release() {
        if(getService2() != null){
            getService2().removePropertyObserver(statusObserver);
        }
        // Undoes the registration from bindView so the bus no longer delivers to this model.
        EventPoster.unregisterIfRegistered(this);
        super.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLastFileEvent(LastFileEvent event) {
        onLastFileReached();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLosingEvent(LosingFlag event) {
        // postValue hands the value to the main thread asynchronously, even though these handlers
        // already run on it.
        losingFlag.postValue(event.isLosing());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoToursCountEvent(PhotoCountEvent event) {
        photoToursCount.postValue(event.getPhotoCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTakingPictureEvent(TakingEvent event) {
        takingPicture.postValue(event.isTaking());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTourMapShow(ShowUrlEvent event) {
        LogHelper.d(TAG, "onTourMapShow...show = " + event.isVisibility() + ",url = " + event.getDrawUrl());
        tourMapShown.postValue(event.isVisibility());
        // When visible, any load in flight is cancelled before a new one starts, so an older map
        // cannot arrive after the new URL. When hidden, the loader is cancelled and released and
        // the view is given a null stream.
        if (event.isVisibility()) {
            TourMapLoader.cancel();
            TourMapLoader.load(event.getDrawUrl(), stream -> onTourMapLoaded(stream));
        } else {
            TourMapLoader.cancel();
            TourMapLoader.release();
            deliverTourStream(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTourTipShow(DrawVisibleEvent event) {
        tourTipShown.postValue(event.isShow());
    }

    public void startPreviewAsync(){
        // Returns while a start is in flight. onStart sets the flag and onEnd clears it.
        if(previewBusy){
            return;
        }
        AsyncWork.execute(()->startPreviewSession(),new LoadingCallback<String>(){
            @Override
            public void onStart() {
                super.onStart();
                previewBusy = true;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                previewBusy = false;
            }

            @Override
            public void onComplete(String url) {
                super.onComplete(url);
                // url is null when the service was absent or disconnected, because
                // startPreviewSession returns null in that case.
                previewUrlLiveData.setValue(url);
            }
        });
    }

    public void stopPreviewAsync(){
        // Clearing the flag at once lets a new start be requested without waiting for the stop to
        // finish.
        previewBusy = false;
        AsyncWork.execute(()->stopPreviewSession(),new AsyncWork.ToastWorkCallback<>());
    }

    private String startPreviewSession() throws WorkException, WorkException2 {
        ControlService2 service2 = getService2();
        if(service2 != null && service2.isConn()){
            return service2.startPreview(this);
        }
        // With no connected service, a reset event is posted and no preview URL is returned.
        LogEvents.postReset();
        return null;
    }

    private String stopPreviewSession() throws WorkException, WorkException2 {
        ControlService2 service2 = getService2();
        if(service2 != null && service2.isConn()){
            service2.stopPreview();
        }
        return null;
    }

    @Override
    public void stopStream() {
        super.stopStream();
        // Stopping the stream also frees the busy flag so a preview can start again.
        previewBusy = false;
    }

    /**
     * Returns Unit to match the Kotlin callback TourMapLoader expects; the stream goes straight to
     * the view.
     */
    private Unit onTourMapLoaded(InputStream is){
        //显示地图
        deliverTourStream(is);
        return null;
    }

    public final void deliverTourStream(InputStream is) {
        if(getView() != null){
            // The view receives null when the tour map is hidden.
            getView().showPreview(is);
        }
    }

    public final void applyTourSpaceSize(String spaceSize, String minsize, String size) {
        if(getView() != null){
            getView().showSizeLimits(spaceSize, minsize, size);
        }
    }
}
