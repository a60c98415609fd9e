/*
 * Backs a data-bound video settings screen for one camera mode, which is fixed at construction.
 * Getters read values cached on the shared linker (delay, resolution, time-lapse list, photo args,
 * camera options) or on this model, and they return "-", 0, false or null until those caches are
 * filled. The refresh methods reload the caches in background work and run one after another: each
 * step shows a loading indicator, raises a property change when it ends and then starts the next
 * step. Toggle and set methods write to the camera and change the local copy only in the
 * completion callback. The open methods launch the sub-setting activities for the same mode.
 */
package com.pi.pilot.go.ui.control.camera.setting;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.ui.control.camera.CameraSettingKeys;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.ToastUtils;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.client.utils.PiOscCheckVersion;
import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.annotation.PiResolutionVideo;
import com.pi.pilot.open.core.annotation.PiResolutionVideoFishEye;
import com.pi.pilot.open.core.annotation.PiResolutionVideoTimeLapse;
import com.pi.pilot.open.core.entity.PiCameraOptions;
import com.pi.pilot.open.core.entity.PiDelay;
import com.pi.pilot.open.core.entity.PiOrientationState;
import com.pi.pilot.open.core.entity.PiPhotoArgs;
import com.pi.pilot.open.core.entity.PiResolution;
import com.pi.pilot.open.core.entity.PiResolutionBean;
import com.pi.pilot.open.core.entity.PiStoragePartBean;
import com.pi.pilot.open.core.entity.PiTimeLapseList;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;

import java.util.ArrayList;
import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

/**
 * 视频相关规格设置
 */
public class VideoSettingViewModel extends ControlBaseViewModel<SettingMarkerView> {

    public static final String TAG;

    static {
        TAG = "VideoSettingViewModel";
    }

    /**
     * Every switch below uses this mode to pick the per-mode fields of the linker caches.
     */
    public final int cameraMode;
    // observable
    public final ObservableField<String> selectedPart = new ObservableField<>("");
    /**
     * True only when the loaded options list at least one storage part for this mode; it is set by
     * updateStoragePart.
     */
    public final ObservableField<Boolean> storagePartSupported = new ObservableField<>(Boolean.FALSE);
    /**
     * Holds the options from refreshCameraOptions or the partial Option built by setEncodeOption;
     * the encode and storage-part screens open only when it is non-null.
     */
    public PiCameraOptions.Option selectedOption;
    /**
     * Filled only by refreshOrientationState, so getOrientation returns false until then.
     */
    public PiOrientationState orientationState;

    public VideoSettingViewModel(Context context, int cameraMode) {
        super(context);
        this.cameraMode = cameraMode;
    }



    /**
     * Each assignment raises the binding change with id 78 so that views bound to it re-read the
     * value.
     */
    public void setSelectedOption(PiCameraOptions.Option selectedOption) {
        this.selectedOption = selectedOption;
        notifyPropertyChanged(78);
    }

    /**
     * Requests only the options named by the key set that CameraSettingKeys returns for this mode.
     */
    private PiCameraOptions loadCameraOptions() throws WorkException, WorkException2 {
        return linker.getCameraOptionsCompat(CameraSettingKeys.getKeys(cameraMode));
    }


    /**
     * Video, fish-eye and time-lapse each read their own field of the cached delay; any other
     * mode, or a missing linker or delay, gives 0.
     */
    public int getDelayForMode() {
        if (linker != null && linker.mDelay != null) {
            switch (cameraMode) {
                // 视频
                case 2:
                    return linker.mDelay.delayvideo;
                // 鱼眼
                case 1:
                    return linker.mDelay.delayvideo_feye;
                // 延时摄影
                case 4:
                    return linker.mDelay.delayvideo_time_lapse;
            }
        }
        return 0;
    }

    public boolean getOrientation() {
        if (linker != null && orientationState != null) {
            return orientationState.orientation;
        }
        return false;
    }

    /**
     * When checkVersionLessCompat reports the firmware as older than "5046", the name comes from
     * the legacy resolution cache; otherwise it comes from the cached camera options. Without a
     * session entity the screen shows "-".
     */
    public String getResolutionText() {
        if (linker != null && linker.mSessionEntity != null) {
            if (PiOscCheckVersion.checkVersionLessCompat("5046", linker.mSessionEntity.firmwareVersion)) {
                return getResolutionNameLegacy();
            } else {
                return getResolutionNameFromOptions();
            }
        }
        return "-";
    }

    public String getTimeLapseTimes() {
        if (linker != null) {
            PiTimeLapseList piTimeLapseList = linker.mTimeLapseList;
            if (piTimeLapseList != null) {
                return piTimeLapseList.timeLapseTimes;
            }
        }
        return null;
    }

    @Deprecated
    public final String getResolutionNameLegacy() {
        if (linker != null && linker.mResolution != null) {
            switch (cameraMode) {
                case 2: {
                    for (int i = 0; i < PiResolutionVideo.data.size(); i++) {
                        String s = PiResolutionVideo.data.get(i);
                        if (s.equals(linker.mResolution.resolutionvideo)) {
                            return PiResolutionVideo.showNames[i];
                        }
                    }
                }
                break;
                case 1: {
                    for (int i = 0; i < PiResolutionVideoFishEye.data.size(); i++) {
                        String s = PiResolutionVideoFishEye.data.get(i);
                        if (s.equals(linker.mResolution.resolutionvideo_feye)) {
                            return PiResolutionVideoFishEye.showNames[i];
                        }
                    }
                }
                break;
                case 4: {
                    for (int i = 0; i < PiResolutionVideoTimeLapse.data.size(); i++) {
                        String s = PiResolutionVideoTimeLapse.data.get(i);
                        if (s.equals(linker.mResolution.resolutionvideo_lapse_time)) {
                            return PiResolutionVideoTimeLapse.showNames[i];
                        }
                    }
                }
                break;
                case 3:
                    break;
                default:
                    throw new RuntimeException("Unknown CameraMode:" + cameraMode);
            }
        }
        return "-";
    }

    /**
     * Takes the resolution bean chosen for this mode from the cached options, cuts its name after
     * the first "K" when that letter is past index 0, and appends the frame rate. Example:
     * "4K(7680*3840)" has "K" at index 1, so substring(0, 2) gives "4K", and the text becomes "4K
     * " followed by the fps. A name without "K", or one that starts with it, is kept whole.
     */
    public final String getResolutionNameFromOptions() {
        if (linker != null) {
            PiCameraOptions options = linker.cameraOptions;
            if (options != null) {
                PiCameraOptions.Option opt = options.getOptions();
                PiResolutionBean bean = ResolutionBeanProvider.getResolutionBean(cameraMode, opt);
                if (bean != null) {
                    // 从 4K(7680*3840) 修改为 4K
                    String name = bean.getName();
                    int indexOfK = name.indexOf("K");
                    if (indexOfK > 0) {
                        name = name.substring(0, indexOfK + 1);
                    }
                    return name + " " + bean.getFps();
                }
            }
        }
        return "-";
    }

    public void openSizeSettings() {
        context.startActivity(SetSizeActivity.createIntent(context, cameraMode));
    }

    public void openOrientationSettings() {
        context.startActivity(SetOrientationActivity.newIntent(context, cameraMode));
    }

    public boolean getGyroscope() {
        if (linker != null) {
            PiPhotoArgs piPhotoArgs = linker.mPhotoArgs;
            if (piPhotoArgs != null) {
                return piPhotoArgs.gyroscope;
            }
        }
        return false;
    }

    /**
     * Returns null as Void so the call can be passed to AsyncWork.execute as a task that yields a
     * result.
     */
    private Void setGyroscope(boolean isOpen) throws WorkException, WorkException2 {
        linker.setPhotoArgs(cameraMode, "gyroscope", isOpen);
        return null;
    }

    /**
     * Sends the flipped gyroscope flag to the camera. The cached flag is changed only in
     * onComplete, so if the call does not complete, the switch keeps showing the old value.
     */
    public void toggleGyroscope() {
        if (!isLinkerReady()) {
            return;
        }
        if (linker.mPhotoArgs == null) {
            ToastUtils.showNoop(context, "PhotoArgs is null!");
            return;
        }
        boolean block = getGyroscope();
        block = !block;
        // The flipped value is copied into a final local so that both the lambda and the callback
        // can capture it.
        final boolean finalBlock = block;
        AsyncWork.execute(() -> setGyroscope(finalBlock),
                new AsyncWork.ToastWorkCallback<Void>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();

                    }

                    @Override
                    public void onComplete(Void tResult) {
                        // The shared cache is read again at completion instead of being captured
                        // earlier, so a null there skips the update and only the change
                        // notification is raised.
                        if (linker.mPhotoArgs != null) {
                            linker.mPhotoArgs.gyroscope = finalBlock;
                        }
                        notifyPropertyChanged(35);
                    }
                });
    }

    public void openStoragePartSettings() {

        if (selectedOption != null) {
            context.startActivity(SetStoragePartActivity.createIntent(context, selectedOption, cameraMode));
        }
    }

    /**
     * Reads this mode's selected part value and its supported parts from the options, so options
     * must be non-null for modes 1 to 4. The raw value is shown first. It is then replaced by the
     * name of a supported part whose value matches; if several match, the last one wins. Example:
     * part "b" with parts (value "a", name "A") and (value "b", name "B") shows "B". A mode
     * outside 1 to 4 leaves an empty part and marks storage parts as unsupported.
     */
    public final void updateStoragePart(PiCameraOptions.Option options) {
        String part = "";
        List<PiStoragePartBean> storagePartBeans = new ArrayList<>();
        switch (cameraMode) {
            // 延时摄影
            case 4:
                part = options.getVideoTimeLapseSelectPart();
                storagePartBeans = options.getVideoTimeLapseStoragePartSupport();
                break;
            // 街景
            case 3:
                part = options.getVideoStreetViewSelectPart();
                storagePartBeans = options.getVideoStreetViewStoragePartSupport();
                break;
            // 视频
            case 2:
                part = options.getVideoSelectPart();
                storagePartBeans = options.getVideoStoragePartSupport();
                break;
            // 鱼眼
            case 1:
                part = options.getVideoFishEyeSelectPart();
                storagePartBeans = options.getVideoFishEyeStoragePartSupport();
                break;
            default:
                break;
        }

        selectedPart.set(part);
        storagePartSupported.set(storagePartBeans != null && !storagePartBeans.isEmpty());
        if (!TextUtils.isEmpty(part) && storagePartBeans != null && !storagePartBeans.isEmpty()) {
            for (PiStoragePartBean piStoragePartBean : storagePartBeans) {
                if (!TextUtils.isEmpty(piStoragePartBean.value) && TextUtils.equals(piStoragePartBean.value, part)) {
                    selectedPart.set(piStoragePartBean.name);
                }
            }
        }
    }

    /**
     * True when checkVersion accepts the firmware against "5018"; refreshAll uses it to decide
     * whether to load camera options.
     */
    public boolean isVersion5018Supported() {
        return linker != null
                && linker.mSessionEntity != null
                && PiOscCheckVersion.checkVersion("5018", linker.mSessionEntity.firmwareVersion);
    }

    /**
     * 主动刷新相机选项参数
     */
    public void refreshCameraOptions() {
        if (!isLinkerReady()) {
            return;
        }

        // Loads the options in the background. On success, selectedOption and the storage part are
        // updated from the result and change 94 is raised.
        AsyncWork.execute(this::loadCameraOptions,
                new AsyncWork.ToastWorkCallback<PiCameraOptions>() {

                    @Override
                    public void onComplete(PiCameraOptions piOptions) {
                        super.onComplete(piOptions);
                        LogHelper.log(TAG, "getCameraOptions,onComplete,piOptions:" + piOptions);
                        // 鱼眼
                        if (cameraMode == 1) {
                            // The fish-eye check needs the option object, so a null result or
                            // option ends this pass.
                            if (piOptions == null) return;

                            PiCameraOptions.Option option = piOptions.getOptions();
                            if (option == null) return;

                            // In fish-eye mode an H.265 encode is rewritten to H.264 and this pass
                            // stops, so selectedOption then comes from setEncodeOption's callback
                            // and not from the options just loaded.
                            if (TextUtils.equals(option.getVideoFishEyeEncode(), "H.265")) {
                                setEncodeOption(1, "H.264");
                                return;
                            }
                        }

                        if (piOptions != null && piOptions.getOptions() != null) {
                            setSelectedOption(piOptions.getOptions());
                            updateStoragePart(piOptions.getOptions());

                            notifyPropertyChanged(94);
                        }
                    }
                });
    }

    /**
     * 刷新全部参数
     */
    public void refreshAll() {
        // Older firmware starts the chain at the legacy resolution load, which then moves into
        // refreshDelay; newer firmware starts at refreshDelay. Either chain goes on to the
        // time-lapse list (time-lapse mode only), then photo args, then orientation.
        if (PiOscCheckVersion.checkVersionLessCompat("5046", linker.mSessionEntity.firmwareVersion)) {
            refreshResolutionSetting();

        } else {
            refreshDelay();
        }

        // Camera options load separately from that chain, so the two can finish in either order.
        if (isVersion5018Supported()) {
            refreshCameraOptions();
        }
    }

    public void openTimeLapseSettings() {
        context.startActivity(SetTimeLapseActivity.createIntent(context, cameraMode));
    }

    public void openEncodeSettings() {
        if (selectedOption != null) {
            context.startActivity(SetEncodeActivity.newIntent(context, selectedOption, cameraMode));
        }
    }

    public void openDelayTimeSettings() {
        context.startActivity(SetDelayTimeActivity.createIntent(context, cameraMode));
    }

    /**
     * 刷新 Delay 参数
     */
    public final void refreshDelay() {
        if (!isLinkerReady()) {
            return;
        }
        // Reloads the linker's cached delay. The next step starts from onEnd, not onComplete.
        AsyncWork.execute(linker::refreshDelay,
                new AsyncWork.ToastWorkCallback<PiDelay>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        // After change 20 is raised, time-lapse mode loads its interval list,
                        // which in turn loads photo args; the other modes go straight to photo
                        // args.
                        hideLoading();
                        notifyPropertyChanged(20);

                        // 延时摄影
                        if (cameraMode == 4) {
                            refreshTimeLapseList();
                        } else {
                            refreshPhotoArgs();
                        }
                    }
                });
    }

    /**
     * 刷新 PhotoArgs 参数
     */
    public final void refreshPhotoArgs() {
        if (!isLinkerReady()) {
            return;
        }
        // Reloads the cached photo args, which hold the gyroscope flag read by getGyroscope, and
        // then moves on to the orientation, the last step of the chain.
        AsyncWork.execute(linker::refreshPhotoArgs,
                new AsyncWork.ToastWorkCallback<PiPhotoArgs>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                        notifyPropertyChanged(35);
                        refreshOrientationState();
                    }

                });
    }

    /**
     * 刷新分辨率参数
     */
    @Deprecated
    public final void refreshResolutionSetting() {
        if (!isLinkerReady()) {
            return;
        }
        // Reloads the legacy resolution cache for this mode, raises change 94 and then continues
        // into refreshDelay.
        AsyncWork.execute(this::loadResolution,
                new AsyncWork.ToastWorkCallback<PiResolution>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                        notifyPropertyChanged(94);
                        refreshDelay();
                    }
                });
    }

    /**
     * 刷新拍摄方向参数
     */
    public final void refreshOrientationState() {
        if (!isLinkerReady()) {
            return;
        }
        // The orientation is kept on this model rather than on the linker: onComplete stores the
        // result and onEnd raises change 79.
        AsyncWork.execute(this::loadOrientationState,
                new AsyncWork.ToastWorkCallback<PiOrientationState>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading();
                    }

                    @Override
                    public void onComplete(PiOrientationState result) {
                        super.onComplete(result);
                        orientationState = result;
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                        notifyPropertyChanged(79);
                    }
                });
    }

    /**
     * 刷新定时缩时参数
     */
    public final void refreshTimeLapseList() {
        if (!isLinkerReady()) {
            return;
        }
        // Loads the time-lapse interval list that getTimeLapseTimes reads, then continues into
        // refreshPhotoArgs.
        AsyncWork.execute(this::loadTimeLapseList,
                new AsyncWork.ToastWorkCallback<PiTimeLapseList>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                        notifyPropertyChanged(111);
                        refreshPhotoArgs();
                    }
                });
    }

    private PiResolution loadResolution() throws WorkException, WorkException2 {
        return linker.refreshResolution(cameraMode);
    }

    private PiOrientationState loadOrientationState() throws WorkException, WorkException2 {
        return linker.getOrientationState(cameraMode);
    }

    private PiTimeLapseList loadTimeLapseList() throws WorkException, WorkException2 {
        return linker.refreshTimeLapseTimeList(cameraMode);
    }

    /**
     * The cameraMode parameter shadows the field, so the caller chooses which mode's encode is
     * written; refreshCameraOptions passes 1. On completion, selectedOption is replaced by a new
     * Option that holds only the fish-eye encode, not a reloaded full set of options.
     */
    public void setEncodeOption(@PiCameraMode int cameraMode, final String encode) {
        if (!isLinkerReady()) {
            return;
        }

        AsyncWork.execute(() -> setCameraOptions(cameraMode, encode),
                new AsyncWork.ToastWorkCallback<Void>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading();
                    }

                    @Override
                    public void onComplete(Void result) {
                        super.onComplete(result);
                        PiCameraOptions.Option option = new PiCameraOptions.Option();
                        option.setVideoFishEyeEncode(encode);
                        setSelectedOption(option);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        hideLoading();
                    }
                });
    }

    /**
     * Like setGyroscope, returns null as Void so it fits the task shape that AsyncWork.execute
     * takes.
     */
    private Void setCameraOptions(int cameraMode, String encode) throws WorkException, WorkException2 {
        linker.setCameraOptions(cameraMode, encode);
        return null;
    }
}
