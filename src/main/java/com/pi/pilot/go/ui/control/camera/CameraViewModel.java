/*
 * Drives the camera control screen: it turns the camera link's heartbeat properties and async
 * command results into bindable fields and calls on an attached CameraView. propertyObserver is
 * registered in attachToView and removed in onDestroy; while attached, each heartbeat key feeds
 * capture state, countdowns, GPS-loss counting, temperature alerts or once-per-second tour map
 * polling. A shutter tap runs shutter, then an optional countdown via startDownTimer, then
 * onShutterAction, which routes by mode to takePicture, startCapture or the tour flow. Remote work
 * runs through AsyncWork or AsyncTaskUtil callbacks, so mode, inCapture, countdown, downTimer and
 * mapExecutor change from their onStart/onComplete/onError/onEnd hooks. The expected order is
 * construct, attachToView, init; cancelTour's completion calls release, which stops map polling.
 */
package com.pi.pilot.go.ui.control.camera;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.upload.RetrofitFactory;

import com.pi.basic.utils.AppUtils;
import com.pi.basic.utils.SingleClick;
import com.pi.pi8895.R;
import com.pi.pilot.go.event.HidePersonCancelBean;
import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.ui.control.camera.setting.ResolutionBeanProvider;
import com.pi.pilot.go.ui.control.gallery.GalleryPreviewActivity;
import com.pi.pilot.go.utils.AsyncTaskUtil;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.CountDownTimer;
import com.pi.pilot.go.utils.DeviceUtilsKt;
import com.pi.pilot.go.utils.ImageUtils;
import com.pi.pilot.go.utils.MediaPlayerUtil;
import com.pi.pilot.go.utils.NotificationUtil;
import com.pi.pilot.go.utils.TimelapseSpeedParser;
import com.pi.pilot.go.utils.ToastUtils;
import com.pi.pilot.go.utils.VibratorUtils;
import com.pi.pilot.open.client.CameraLinker;
import com.pi.pilot.open.client.event.PiConnEvent;
import com.pi.pilot.open.client.utils.PiOscCheckVersion;
import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.annotation.PiResolutionVideo;
import com.pi.pilot.open.core.annotation.PiResolutionVideoFishEye;
import com.pi.pilot.open.core.annotation.PiResolutionVideoTimeLapse;
import com.pi.pilot.open.core.entity.PiCameraOptions;
import com.pi.pilot.open.core.entity.PiDelay;
import com.pi.pilot.open.core.entity.PiFileEntries;
import com.pi.pilot.open.core.entity.PiResolution;
import com.pi.pilot.open.core.entity.PiResolutionBean;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.osc.entity.ResultExecute;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import com.pi.pilot.core.media.util.LogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Every view call goes through getView() with a null check, so callbacks that land after the view
 * is gone only update fields. Mode numbers follow getDelayTime: 0 photo, 1 fish-eye video, 2
 * video, 3 street-view video, 4 time-lapse, 5 tours.
 */
public class CameraViewModel extends ControlBaseViewModel<CameraView> {
    /**
     * Retrofit endpoint that posts the cancel command, with the command name as the id query
     * parameter; cancelTourRequest is its only caller and passes "camera.takePicture".
     */
    public interface CancelService {
        @POST("osc/commands/_cancel")
        Call<HidePersonCancelBean> onCancel(@Query("id") String id);
    }

    /**
     * Retrofit endpoint for a fixed draw-data path; it only works with the converter built in
     * createRoamService, which returns the body as an InputStream, or null when the body is empty.
     */
    public interface RoamFileService {

        //打点数据
        @GET("osc/getFile?/roam/draw.data")
        Call<InputStream> getDrawData();
    }

    /**
     * Mirrors the heartbeat tourStateDetail for binding; isTourActive reads the heartbeat directly
     * rather than this field.
     */
    public ObservableField<Integer> tourStateDetail = new ObservableField<>(0);

    /**
     * Set by refreshFileList to the first entry of a non-empty listing and cleared when the
     * listing is null or empty; goGallery opens it and writes its isVideo flag.
     */
    public PiFileEntries.PiFileEntity latestFile;

    /**
     * Subscribes to the listed heartbeat keys only; attachToView registers it and onDestroy
     * removes it, so no branch below runs before attach.
     */
    public final CameraLinker.SimplePropertyObserver propertyObserver = new CameraLinker.SimplePropertyObserver(
            "battery",
            "gps",
            "videoTime",
            "lowMemory",
            "lapseTime",
            "tourCount",
            "tourState",
            "tourStateDetail",
            "tourPrepare",
            "tick",
            "temperature")//属性的值发生变化
            {
        // Each call handles exactly one key. Except for lowMemory, which reads args[0], every
        // branch reads current values from linker.mPiHeart rather than from args.
        @Override
        public void notifyPropertyChange(String key, Object... args) {
            //电池电量
            if ("battery".equals(key)) {
                // Each notifyPropertyChanged call here passes a generated binding id, so any
                // getter bound under that id is re-read.
                CameraViewModel.this.notifyPropertyChanged(5);
            }

            else if ("gps".equals(key)) {
                CameraViewModel.this.notifyPropertyChanged(36);
            }

            //实时录像时间
            else if ("videoTime".equals(key)) {
                // Any videoTime other than 00:00:00 means recording is running. For example,
                // 00:00:07 sets inCapture to true and shows the main panel through
                // notifyTourStatus, while 00:00:00 sets inCapture to false.
                CameraViewModel.this.notifyPropertyChanged(120);
                CameraViewModel.this.notifyPropertyChanged(10);
                if (linker != null && linker.mPiHeart != null) {
                    setInCapture(!TextUtils.equals(linker.mPiHeart.videoTime, "00:00:00"));
                    if (!TextUtils.equals(linker.mPiHeart.videoTime, "00:00:00")) {
                        notifyTourStatus();
                    }
                }

                // In street-view mode while recording, each videoTime update counts as one GPS
                // sample for checkGps, so the loss and recovery thresholds there count heartbeat
                // updates.
                if (mode == 3 && inCapture) {
                    checkGps();
                }
            }

            //NO Space
            else if ("lowMemory".equals(key)) {
                // The Boolean cast requires the lowMemory update to carry a Boolean first
                // argument. The alert fires only while capturing; tour mode stops the tour without
                // closing, and the other modes stop recording.
                if (inCapture && (Boolean) args[0]) {
                    showLowMemoryAlert();
                    if (mode == 5) {
                        cancelTour(false);
                    } else {
                        stopCapture();
                    }
                }
            }

            else if ("lapseTime".equals(key)) {
                CameraViewModel.this.notifyPropertyChanged(50);
            }

            //巡逻点
            else if ("tourState".equals(key)) {
                // Tour state is only mirrored in tour mode; in other modes tourState updates leave
                // tourCount and inCapture untouched.
                if (mode == 5 && linker != null && linker.mPiHeart != null) {
                    setTourCount(linker.mPiHeart.tourCount);
                    setInCapture(linker.mPiHeart.tourState);
                }

            } else if ("tourPrepare".equals(key)) {
                //tourPrepare>0 或者 tourStateDetail==3，表示准备完成
                if (getTourPrepare() > 0 || isNewTourFirmware() && linker.mPiHeart.tourStateDetail == 3) {
                    // && binds tighter than ||, so preparation is done when tourPrepare is
                    // positive, or when firmware passes the 5022 check and tourStateDetail is 3.
                    tourPreparing.set(false);
                } else if (getTourPrepare() == 0 && linker.mPiHeart.tourState) {
                    // Preparation is shown again only for tourPrepare exactly 0 while the tour is
                    // running; any other value leaves tourPreparing as it is.
                    tourPreparing.set(true);
                }

            } else if ("tick".equals(key)) {
                // While cancelling, or while a photo or roam query is still active, the tick only
                // clears the spinner. Otherwise the first positive tick with no timer running
                // starts the countdown; the downTimer null check keeps later ticks from restarting
                // it.
                if (cancelling || isCapturing()) {
                    hideLoading();
                } else if (linker != null && linker.mPiHeart != null && linker.mPiHeart.tick > 0 && downTimer == null) {
                    //获取到tick的值之后启动定时器
                    startDownTimer(linker.mPiHeart.tick);
                    // Modes 1 to 5 count as capturing once a device-side countdown is seen; photo
                    // mode leaves inCapture false.
                    setInCapture(isTourModeActive());
                } else {
                    hideLoading();
                }
            } else if ("tourCount".equals(key)) {
                if (linker != null && linker.mPiHeart != null) {
                    setTourCount(linker.mPiHeart.tourCount);
                }
            } else if ("tourStateDetail".equals(key)) {
                // The field is mirrored before the firmware check, so it stays current on older
                // firmware even though map polling below is skipped there.
                if (linker != null && linker.mPiHeart != null) {
                    tourStateDetail.set(linker.mPiHeart.tourStateDetail);
                }
                if (!supportsTourV5023()) {
                    return;
                }
                // isTourActive is false once mapExecutor exists, so repeated tourStateDetail
                // updates do not start a second polling executor.
                if (isTourActive()) {
                    startMapExecutor();
                }
            } else if ("temperature".equals(key) && linker != null && linker.mPiHeart != null) {
                //温度
                checkTemperature(linker.mPiHeart.temperature);
            }
        }
    };

    /**
     * Creates a one-thread scheduler that calls fetchMapFile once a second after a one-second
     * delay. The previous reference is overwritten, so callers go through isTourActive; release
     * shuts it down and clears the field.
     */
    public void startMapExecutor() {
        LogHelper.d(TAG, "startMapExecutor");
        //每秒拉取一次轨迹数据
        mapExecutor = new ScheduledThreadPoolExecutor(1);
        mapExecutor.scheduleAtFixedRate(this::fetchMapFile, 1L, 1L, TimeUnit.SECONDS);
    }

    public static final String TAG = "CameraViewModel";

    /**
     * 倒计时时间
     */
    public int countdown;

    /**
     * Comes from the constructor and is cleared by either callback of cancelTourRequest; while
     * true, tick updates only hide the spinner.
     */
    public boolean cancelling;

    /**
     * Consumed once by the onEnd of queryCaptureStatus, which hides the recording time if a view
     * is attached and then resets this to false.
     */
    public boolean pendingFinish;

    /**
     * 模式
     */
    public int mode;

    /**
     * 云台高度
     */
    public String tourHeight = "";

    /**
     * 是否正在 拍照、录像、巡逻等
     */
    public boolean inCapture = false;

    /**
     * gps是否丢失
     */
    public ObservableField<Boolean> gpsLost = new ObservableField<>(false);
    /**
     * Consecutive-sample counters for checkGps: a good sample zeroes lostGpsCount and a bad one
     * zeroes reconnectedGpsCount; resetCaptureState zeroes both.
     */
    public int lostGpsCount;
    public int reconnectedGpsCount;

    public int tourCount = 0;

    /**
     * 拍摄出错标记
     */
    public boolean alertShown = false;

    /**
     * Fetched lazily by startVibrate; a non-null value is what tells releaseVibrator that
     * vibration was started.
     */
    public Vibrator vibrator;

    /**
     * Follows the device's _pIndex during photo progress: true only when the reported index is 0,
     * and reset to true when a capture starts.
     */
    public ObservableField<Boolean> isFirstPicture = new ObservableField<>(true);
    public ObservableField<Integer> previewMode = new ObservableField<>();
    /**
     * Index into previewModes for previewModeClick. It starts at 0 and previewMode starts null, so
     * the first click shows entry 1 and entry 0 appears only after wrapping.
     */
    public int previewModeIndex;
    public final Integer[] previewModes = new Integer[]{
            R.drawable.plane,
            R.drawable.little_planet,
            R.drawable.immerse,R.drawable.fish_eye
    };

    /**
     * 下方分辨率名称
     */
    public final ObservableField<String> modeName = new ObservableField<>();

    /**
     * 下方帧率名称
     */
    public final ObservableField<String> fps = new ObservableField<>();

    /**
     * Non-null only while a countdown runs; startDownTimer sets it and cancelDownTimer clears it,
     * and the tick branch uses that to avoid restarting.
     */
    public CountDownTimer downTimer;
    public ObservableField<Boolean> tourPreparing = new ObservableField<>(false);
    /**
     * Fallback timer from startTimerTask that clears tourPreparing after 8 seconds; cancelTimer
     * stops it and nulls the field.
     */
    public Timer tourTimer;

    public ObservableField<String> tips = new ObservableField<>("");

    /**
     * Separate from showLoading/hideLoading; only startCapture and stopCaptureRequest toggle it,
     * around their commands.
     */
    public final ObservableField<Boolean> loading = new ObservableField<>(false);

    public final ObservableField<Integer> stitchIcon = new ObservableField<>(R.drawable.stitched);
    public final ObservableField<String> stitchText = new ObservableField<>();
    public ObservableField<String> thumbnail = new ObservableField<>("");
    /**
     * 温度相关逻辑
     */
    public int lastTemperature;

    /**
     * Replaced as a whole by each non-empty listing and handed to the gallery together with
     * latestFile.
     */
    public final List<PiFileEntries.PiFileEntity> fileList = new ArrayList<>();

    /**
     * Only grows, through Math.max in recordTemperature. While it and lastTemperature are both 0,
     * checkTemperature treats the reading as the first one.
     */
    public int maxTemperature;

    /**
     * 拉取map的定时器
     */
    public ScheduledThreadPoolExecutor mapExecutor;

    /**
     * If linker is null, the constructor returns early, leaving mode 0, inCapture false and tips
     * as the empty string.
     */
    public CameraViewModel(Context context, boolean cancelling, boolean pendingFinish) {
        super(context);

        this.cancelling = cancelling;
        this.pendingFinish = pendingFinish;

        if (linker == null) {
            return;
        }

        // The camera is treated as active when any heartbeat signal shows it. For example,
        // videoTime 00:00:00, tourState false and tick 3 still gives true, so the session mode is
        // restored.
        boolean dataEnable = false;
        if (linker.mPiHeart != null) {
            dataEnable = !TextUtils.equals("00:00:00", linker.mPiHeart.videoTime)
                    || linker.mPiHeart.tourState
                    || linker.mPiHeart.tick > 0;
        }
        String sessionMode = "";
        if (dataEnable && linker.mSessionEntity != null) {
            sessionMode = linker.mSessionEntity.mode;
        }

        // An empty session mode falls back to photo mode 0. Any other string goes through
        // parseModeIndex, which throws for names missing from PiCameraMode.modeStr and so fails
        // construction.
        int mode = TextUtils.isEmpty(sessionMode) ? 0 : parseModeIndex(sessionMode);

        this.mode = mode;

        // A restored non-photo mode means a capture was already running, so inCapture starts true;
        // for example, a session in tours mode gives mode 5 and inCapture true.
        setInCapture(mode != 0);

        // 巡逻校准提示
        String tips = context.getString(isNewTourFirmware() ?
                R.string.capture_tour_calib_tips_new : R.string.capture_tour_calib_tips);
        // Firmware passing the 5022 check gets the newer calibration tip text.
        this.tips.set(tips);
    }

    /**
     * Starts independent async refreshes with no ordering between them; several completions call
     * refreshModeNames, so the labels settle on whichever finishes last. Tour options are fetched
     * only on firmware passing the 5028 check.
     */
    public void init() {
        refreshResolution();
        refreshDelay();
        refreshTimeLapseList();
        refreshStreetRate();
        refreshFileList();
        if (supportsTourV5028()) {
            refreshTourOptions();
        }
    }

    /**
     * Registering the observer here is what starts heartbeat-driven updates; without attachToView
     * the view model never reacts to property changes.
     */
    public void attachToView(CameraView view) {
        super.attachView(view);

        if (linker != null) {
            linker.addPropertyObserver(propertyObserver);
        }
    }

    @Override
    public void onDestroy() {
        if (linker != null) {
            linker.removePropertyObserver(propertyObserver);
        }
        // Stops any warning sound and vibration that checkGps started, so they do not outlive the
        // screen.
        resetCaptureState();
        super.onDestroy();
    }

    /**
     * Passing null to applyMapStream hands the view a null image stream, and shutdown stops the
     * periodic fetch; a request already in flight may still call applyMapStream.
     */
    public void release() {
        applyMapStream(null);
        if (mapExecutor != null) {
            mapExecutor.shutdown();
            mapExecutor = null;
        }
    }

    /**
     * 设备名称
     */
    public String getCameraDeviceName() {
        // Returns an empty string when there is no link or device, so the label never shows null.
        return linker != null && linker.mCameraDevice != null ? DeviceUtilsKt.getDeviceModel(linker.mCameraDevice) : "";
    }

    public int getMode() {
        return mode;
    }

    /**
     * Only stores the mode and notifies bindings; changeResolution is what also sends the mode to
     * the camera.
     */
    public void setMode(@PiCameraMode int mode) {
        this.mode = mode;

        notifyPropertyChanged(9);
        notifyPropertyChanged(75);
    }

    public void setInCapture(boolean inCapture) {
        LogHelper.d(TAG, "setInCapture inCapture=" + inCapture);

        this.inCapture = inCapture;

        notifyPropertyChanged(44);
    }

    /**
     * Polls picture status without issuing a new capture command, because createPictureStatusQuery
     * has no first request. The spinner shows only when no countdown is running, since the
     * countdown already shows progress.
     */
    public void queryCaptureStatus() {
        AsyncTaskUtil.execute(createPictureStatusQuery(), new AsyncTaskUtil.DefaultTaskCallback<PiFileEntries.PiFileEntity>() {
            @Override
            public void onStart() {
                super.onStart();
                LogHelper.d(TAG, "queryStatus pi_takePictureStatus onStart");
                if (!hasCountdown()) {
                    showLoading();
                }
            }

            @Override
            public void onProgress(PiFileEntries.PiFileEntity value) {
                super.onProgress(latestFile);
                LogHelper.d(TAG, "queryStatus,onInProgress,entity:" + value);
                if (value == null) {
                    return;
                }

                // The device's _tick value replaces the local countdown. A value of 0 shows the
                // busy state and any other value refreshes the capture dialog, but only while a
                // photo or roam query is active.
                int countdown = value._tick;

                if (isCapturing()) {
                    setCountdown(countdown);
                    if (countdown == 0) {
                        showStopAlert();
                    } else {
                        refreshCaptureDialog();
                    }

                    isFirstPicture.set(value._pIndex == 0);
                }
            }

            @Override
            public void onComplete(PiFileEntries.PiFileEntity entity) {
                super.onComplete(entity);
                LogHelper.d(TAG, "takePicture,onComplete,entity:" + entity);
                if (getView() != null) {
                    refreshFileList();
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                LogHelper.d(TAG, "queryStatus pi_takePictureStatus onEnd");
                // cancelDownTimer also sets countdown to 0, so bound countdown views clear when
                // polling ends.
                if (isCapturing()) {
                    cancelDownTimer();
                }
                refreshCaptureDialog();
                hideLoading();
                if (pendingFinish && getView() != null) {
                    getView().hideRecordingTime();
                }
                // Cleared even without a view, so a later query does not hide the recording time
                // again.
                pendingFinish = false;
            }
        });
    }

    /**
     * 经纬度是否有效
     */
    public boolean hasValidGps() {
        // Returns false when the heartbeat or session is missing, which makes street-view starts
        // and checkGps treat the state as no fix.
        if (linker == null || linker.mPiHeart == null || linker.mSessionEntity == null) {
            return false;
        }

        //小于5046 的版本，只判断经纬度不等于0
        if (PiOscCheckVersion.checkVersionLessCompat("5046", linker.mSessionEntity.firmwareVersion)) {
            // Older firmware reports no fix as zeros, so a zero in either coordinate fails; for
            // example, latitude 0.0 with longitude 120.5 returns false.
            return linker.mPiHeart.longitude != 0.0 && linker.mPiHeart.latitude != 0.0;
        } else {
            //其余版本，判断经纬度是否在合法的范围之内
            double longitude = linker.mPiHeart.longitude;
            // Newer firmware is checked by range only: (0, 0) passes, while longitude 200.0 or
            // latitude -91.0 fails.
            boolean isLongitudeValid = longitude >= -180.0 && longitude <= 180.0;
            double latitude = linker.mPiHeart.latitude;
            boolean isLatitudeValid = latitude >= -90.0 && latitude <= 90.0;
            return isLongitudeValid && isLatitudeValid;
        }
    }

    /**
     * 录制中点击快门：时长不足时给出提示，否则停止录制
     */
    public void handleShutterTap() {
        // During recording a tap stops the capture only after canStartCapture allows it; a
        // recording that is too short gets the dialog instead.
        if (!canStartCapture()) {
            showCaptureTooShortDialog();
            return;
        }
        stopCapture();
    }


    /**
     * The 00:00:00 default makes parseVideoTimeSeconds return 0 when there is no heartbeat.
     */
    public String getVideoTime() {
        return linker != null && linker.mPiHeart != null ? linker.mPiHeart.videoTime : "00:00:00";
    }

    /**
     * 把 API 提供的视频时间，
     * 00:01:06
     * 转换为秒
     */
    public final int parseVideoTimeSeconds() {

        // Expects HH:MM:SS with three numeric parts, otherwise parsing throws. For example,
        // 00:01:06 gives 6 + 1*60 + 0*3600 = 66 seconds.
        String[] times = getVideoTime().split(":");
        int second = Integer.parseInt(times[2]);
        int minute = Integer.parseInt(times[1]) * 60;
        int hour = Integer.parseInt(times[0]) * 60 * 60;
        LogHelper.d(TAG, "convertVideoTime second = " + second + " minute = " + minute + " hour = " + hour);
        return second + minute + hour;
    }

    /**
     * 取消拍照命令
     */
    public void cancelTourRequest() {
        // Builds a fresh Retrofit service per call, aimed at getServerUrl, and sends the request
        // asynchronously.
        RetrofitFactory.createRetrofit(getServerUrl()).create(CameraViewModel.CancelService.class).onCancel("camera.takePicture").enqueue(new Callback<HidePersonCancelBean>() {
            @Override
            public void onResponse(@NotNull Call<HidePersonCancelBean> call, @NotNull Response<HidePersonCancelBean> response) {
                // cancelling is cleared on success and on failure, so tick updates stop treating
                // the camera as busy either way.
                cancelling = false;
                if (response.isSuccessful()) {
                    HidePersonCancelBean hidePersonCancelBean = response.body();
                    if (hidePersonCancelBean != null) {
                        // A done state needs no feedback. Among errors, only _refuseExecute
                        // produces a toast; other codes and unsuccessful responses pass silently.
                        if (TextUtils.equals(hidePersonCancelBean.getState(), "done")) {
                            return;
                        }
                        HidePersonCancelBean.ErrorBean errorBean = hidePersonCancelBean.getError();
                        if (errorBean != null) {
                            if (TextUtils.equals(errorBean.getCode(), "_refuseExecute")) {
                                showToast(context.getString(R.string.common_cannot_execute));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<HidePersonCancelBean> call, @NotNull Throwable t) {
                cancelling = false;
                showToast(context.getString(R.string.tip_net_error_try_later));
            }
        });
    }

    /**
     * 点击图片预览
     */
    public void onPreviewClick() {
        // In tour mode while a tour runs, the preview control switches the view instead of opening
        // the gallery.
        if (mode == 5 && inCapture) {
            //巡逻中预览
            showTourPreview();
        } else {
            // 进入图库
            goGallery();
        }

    }

    /**
     * 打开控制台
     */
    @SingleClick
    public void openSetting() {
        // Any open dialog is dismissed first, then the view gets the current mode.
        closeSettingsPanel();
        if (getView() != null) {
            getView().applyCameraMode(mode);
        }

    }

    public final void closeSettingsPanel() {
        if (getView() != null) {
            getView().dismissDialog();
        }
    }

    /**
     * Used for firmware below 5046 by refreshModeNames. The loops scan the static tables in full,
     * so the last matching index wins, and no match leaves both labels empty.
     */
    @Deprecated
    public final void updateModeNamesLegacy(@PiCameraMode int mode) {
        String name = "";
        String fps = "";
        switch (mode) {
            case PiCameraMode.video_street:
                name = context.getString(R.string.live_definition_8k_short);
                // Street view always shows the fixed short label; its rate comes from the street
                // rate list, or stays empty when that list is missing.
                fps = linker == null || linker.mStreetRateList == null ? fps : linker.mStreetRateList.rate;
                break;

            case PiCameraMode.video:
                String[] showShortNames = PiResolutionVideo.showShortNames;
                String[] showFpsNames = PiResolutionVideo.showFpsNames;
                if (linker != null && linker.mResolution != null) {
                    // The name and fps arrays are read with the same index as data, so the three
                    // tables must stay the same length and in the same order.
                    for (int i = 0; i < PiResolutionVideo.data.size(); i++) {
                        String k = PiResolutionVideo.data.get(i);
                        if (k.equals(linker.mResolution.resolutionvideo)) {
                            name = showShortNames[i];
                            fps = showFpsNames[i];
                        }
                    }
                }
                break;

            case PiCameraMode.video_fish_eye:
                String[] showShortNames1 = PiResolutionVideoFishEye.showShortNames;
                String[] showFpsNames1 = PiResolutionVideoFishEye.showFpsNames;
                if (linker != null && linker.mResolution != null) {
                    for (int i = 0; i < PiResolutionVideoFishEye.data.size(); i++) {
                        String k = PiResolutionVideoFishEye.data.get(i);
                        if (k.equals(linker.mResolution.resolutionvideo_feye)) {
                            name = showShortNames1[i];
                            fps = showFpsNames1[i];
                        }
                    }
                }
                break;

            case PiCameraMode.video_time_lapse:
                String[] lapseNames = PiResolutionVideoTimeLapse.showNames;
                if (linker != null && linker.mResolution != null) {
                    for (int i = 0; i < PiResolutionVideoTimeLapse.data.size(); i++) {
                        String k = PiResolutionVideoTimeLapse.data.get(i);
                        if (k.equals(linker.mResolution.resolutionvideo_lapse_time)) {
                            name = lapseNames[i];
                        }
                    }
                }

                // The time-lapse fps label is cut at the first ASCII or full-width opening
                // parenthesis and trimmed; for example, "2s (x30)" becomes "2s".
                fps = linker == null || linker.mTimeLapseList == null ? fps : linker.mTimeLapseList.timeLapseTimes;
                if (!TextUtils.isEmpty(fps)) {
                    //去掉括号及其后面的内容
                    if (fps.contains("(")) {
                        fps = fps.substring(0, fps.indexOf("("));
                    } else if (fps.contains("\uFF08")) {
                        fps = fps.substring(0, fps.indexOf("\uFF08"));
                    }

                    fps = fps.trim();
                }

                break;
            default:
                break;
        }
        modeName.set(name);
        this.fps.set(fps);
    }

    /**
     * Used for firmware 5046 and newer. The resolution comes from the camera options through
     * ResolutionBeanProvider rather than from static tables.
     */
    public final void updateModeNames(@PiCameraMode int mode) {
        String modeNameStr = "";
        String fpsStr = "";

        // Street view keeps the fixed label and rate-list source used by the legacy path.
        if (mode == PiCameraMode.video_street) {
            modeNameStr = context.getString(R.string.live_definition_8k_short);
            fpsStr = linker == null || linker.mStreetRateList == null ? fpsStr : linker.mStreetRateList.rate;

        } else {
            //当前模式下的分辨率和帧率
            PiResolutionBean resolution = null;
            if (linker != null && linker.cameraOptions != null && linker.cameraOptions.getOptions() != null) {
                resolution = ResolutionBeanProvider.getResolutionBean(mode, linker.cameraOptions.getOptions());
            }
            // With no options or no matching bean, both labels are set to empty strings.
            if (resolution != null) {
                //例如：4K (3840 × 2160) 只保留 "4K"
                modeNameStr = resolution.getName();
                // The name is kept up to and including the first K, so "4K (3840 × 2160)" becomes
                // "4K"; a name with no K, or with K as its first character, is kept whole.
                int kIndex = modeNameStr.indexOf("K");
                if (kIndex > 0) {
                    modeNameStr = modeNameStr.substring(0, kIndex + 1);
                }
                fpsStr = resolution.getFps();
            }
        }
        modeName.set(modeNameStr);
        fps.set(fpsStr);
    }

    /**
     * Nothing is updated until a session entity exists, because the firmware version picks between
     * the two naming paths.
     */
    public final void refreshModeNames(@PiCameraMode int mode) {
        if (linker != null && linker.mSessionEntity != null) {
            if (PiOscCheckVersion.checkVersionLessCompat("5046", linker.mSessionEntity.firmwareVersion)) {
                updateModeNamesLegacy(mode);
            } else {
                updateModeNames(mode);
            }
        }
    }

    /**
     * 当前是否正在拍摄（根据拍照查询状态来判断）
     */
    public boolean isCapturing() {
        // Only photo and tour modes have a device-side query; every video mode reports false,
        // which lets shutter start their countdown each time.
        if (mode == 0) {
            return hasPhotoQuery();
        } else if (mode == 5) {
            return hasRoamQuery();
        } else {
            return false;
        }
    }

    /**
     * 录制时长是否已满足停止条件
     * return true 则可以，否则不可以
     */
    public boolean canStartCapture() {
        // Decides whether a running capture may be stopped now. Street view needs more than 5
        // seconds, fish-eye and video need more than 1, time-lapse needs the heartbeat checkTime
        // flag to be false, and other modes always may.
        boolean result = false;
        if (mode == 3) {
            // For example, 00:00:05 gives 5, which is not greater than 5, so the tap shows the
            // too-short dialog; 00:00:06 stops the recording.
            result = parseVideoTimeSeconds() > 5;
        } else if (mode == 4) {
            // Without a heartbeat the check passes, so time-lapse can be stopped when no status is
            // available.
            result = linker == null || linker.mPiHeart == null
                    || !linker.mPiHeart.checkTime;
        } else if (mode == 1 || mode == 2) {
            result = parseVideoTimeSeconds() > 1;
        }else {
            result = true;
        }
        return result;
    }

    /**
     * 快门点击
     */
    @SingleClick
    public void shutter() {
        int delayTime;
        // getDelayTime reads fields of linker.mDelay, so shutter needs both the link and its delay
        // settings loaded.
        LogHelper.d(TAG, "shutter getDelayTime(mLinker.mDelay) = " + getDelayTime(linker.mDelay) + " , inCapture = " + inCapture);

        closeSettingsPanel();

        // A street-view start needs a valid GPS fix; once recording, a tap goes on so that the
        // recording can be stopped.
        if (mode == 3 && !hasValidGps() && !inCapture) {
            showTourAlert();
            return;
        }

        // Starting a tour skips the countdown because the tour flow first asks for a height
        // through a dialog.
        if (mode == 5 && !inCapture) {
            onShutterAction();
            return;
        } else if (mode == 0 || mode == 5) {
            // Photo and tour captures always use their configured delay.
            delayTime = getDelayTime(linker.mDelay);

        } else {
            //录制中不再倒计时
            delayTime = linker.mDelay != null && inCapture ? 0 : getDelayTime(linker.mDelay);
        }
        // The timer is not restarted while a photo or roam query runs. A delay of 0 only resets
        // countdown and returns.
        if (!isCapturing()) {
            startDownTimer(delayTime);
        }

        // The command goes out right away, not when the countdown ends; the timer only drives the
        // shown countdown and the finish handling in onFinish.
        onShutterAction();
    }

    /**
     * 根据当前模式处理快门事件
     */
    public final void onShutterAction() {
        // Video modes 1 to 4 toggle on inCapture: start when idle, otherwise go through
        // handleShutterTap and its minimum-length checks.
        switch (mode) {
            case 0:
                takePicture();
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                if (!inCapture) {
                    startCapture();
                } else {
                    handleShutterTap();
                }
                break;
            //巡逻
            case 5:
                if (!inCapture) {
                    // Firmware passing the 5017 check fetches the stored tour height first, and
                    // refreshTourHeight then opens the dialog with it.
                    if (isRoamFirmware()) {
                        refreshTourHeight();
                    } else {
                        //显示巡逻高度的dialog
                        showTourDialog();
                    }
                } else {
                    // A tap while a tour runs takes a picture at the current point.
                    takePicture();
                }
                break;
            default:
                break;
        }
    }

    public final boolean isRoamFirmware() {
        return linker != null && linker.mSessionEntity != null
                && PiOscCheckVersion.checkVersion("5017", linker.mSessionEntity.firmwareVersion);
    }

    /**
     * Requires mapExecutor to be null, so it means "active and not yet polling"; tourStateDetail
     * values 2 and 3 both count.
     */
    public boolean isTourActive() {
        return linker != null && linker.mPiHeart != null && mapExecutor == null &&
                (linker.mPiHeart.tourStateDetail == 3
                        || linker.mPiHeart.tourStateDetail == 2);
    }

    /**
     * Reads the P1_cd value of the query bean that belongs to the mode; other modes, or a missing
     * bean, give 0.
     */
    public int getPhotoProgress() {
        int count = 0;
        if (mode == 0) {
            if (linker != null && linker.photoQryBean != null) {
                count = linker.photoQryBean.getP1_cd();
            }
        } else if (mode == 5) {
            if (linker != null && linker.roamQryBean != null) {
                count = linker.roamQryBean.getP1_cd();
            }
        }
        return count;
    }

    public int getCountdown() {
        return countdown;
    }

    /**
     * Every countdown change notifies three bound properties, so all views showing the countdown
     * re-read it.
     */
    public void setCountdown(int value) {
        countdown = value;

        notifyPropertyChanged(23);
        notifyPropertyChanged(100);
        notifyPropertyChanged(10);
    }

    /**
     * Negative values count as no countdown, the same as 0.
     */
    public boolean hasCountdown() {
        return countdown > 0;
    }

    public int getBatteryLevel() {
        return linker != null && linker.mPiHeart != null ? linker.mPiHeart.battery : -1;
    }

    public String getLapseTime() {
        return linker != null && linker.mPiHeart != null ? linker.mPiHeart.lapseTime : "00:00:00";
    }

    /**
     * Returns -1 outside time-lapse mode. In time-lapse it stays 0 until recording runs with no
     * countdown, then uses the interval parsed from the selected time-lapse setting.
     */
    public long getTimeLapseSpeed() {
        if (mode == 4) {
            long speed = 0L;
            if (linker != null && linker.mTimeLapseList != null) {
                String timeLapseTimes = linker.mTimeLapseList.timeLapseTimes;
                // While the countdown is still running the speed is 0, so the shown speed starts
                // only after the countdown.
                if (inCapture && !hasCountdown()) {
                    speed = TimelapseSpeedParser.getIntervalForSpeed(timeLapseTimes);
                }
            }
            return speed;
        }
        return -1L;
    }

    public int getTourCount() {
        return tourCount;
    }

    public void setTourCount(int tourCount) {
        this.tourCount = tourCount;

        notifyPropertyChanged(82);
    }

    /**
     * 停止录制
     *
     * @param close 是否退出，影响后续逻辑
     */
    public void stopCaptureRequest(boolean close) {
        // onComplete clears capture state in order: inCapture and binding first, then the view's
        // controls, then sound and vibration, then the GPS-lost flag. With close true the whole
        // view is refreshed instead of only the file list.
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> {
            linker.stopCapture();
            return null;
        }, new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                LogHelper.d(TAG, "stopCapture,onStart");
                showLoading();
                loading.set(true);
            }


            @Override
            public void onComplete(Void value) {
                LogHelper.d(TAG, "stopCapture,onComplete");
                // Runs only after the camera confirms the stop, so a failed stop leaves inCapture
                // true and the recording shown as active.
                resetInCapture();
                notifyCaptureStopped();
                resetCaptureState();
                gpsLost.set(false);
                if (close) {
                    refreshView();
                } else if (getView() != null) {
                    refreshFileList();
                }
            }

            @Override
            public void onEnd() {
                LogHelper.d(TAG, "stopCapture,onEnd");
                hideLoading();
                loading.set(false);
            }

            @Override
            public void onError(String title, String error, String message) {
                super.onError(title, error, message);
                LogHelper.d(TAG, "stopCapture,onError");
            }

        });
    }

    /**
     * stop tour
     */
    public void cancelTour(boolean close) {
        // On success the tour count and preparing flag are reset and map polling is released; with
        // close true the view is refreshed as well.
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> {
            linker.stopTour();
            return null;
        }, new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }


            @Override
            public void onComplete(Void value) {
                super.onComplete(value);
                resetInCapture();
                setTourCount(0);
                tourPreparing.set(false);
                // Stops the per-second map fetches started by the tourStateDetail branch and
                // clears the shown map.
                release();
                if (close) {
                    refreshView();
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                hideLoading();
            }
        });
    }

    public void stopCapture() {
        stopCaptureRequest(false);
    }

    public void stopAllTimers() {
        cancelTimer();
        cancelDownTimer();
    }

    // 设置巡逻高度后开始巡逻
    public void startTourWithName(String height, String name) {
        // Writes the tour height option first and starts the tour only from its completion, so a
        // failed height write never starts a tour.
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> {
            linker.setCameraOptions("_camera$roam$height", height);
            return null;
        }, new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onComplete(Void value) {
                startTour(name);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                hideLoading();
            }
        });
    }

    /**
     * A missing heartbeat shows the connection hint instead of starting; low storage blocks the
     * start with the same alert used during capture.
     */
    public void startTour(String name) {
        if (!isLinkerReady()) return;
        if (linker == null || linker.mPiHeart == null) {
            notifyConnectionHint(!AppUtils.isAppInForeground());
            return;
        }
        LogHelper.d(TAG, "startTour lowMemory=" + linker.mPiHeart.isLowMemory());
        if (linker.mPiHeart.isLowMemory()) {
            showLowMemoryAlert();
            return;
        }
        AsyncWork.execute(() -> {
            linker.startTour(name);
            return null;
        }, new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                super.onStart();
                tourPreparing.set(true);
                setInCapture(true);
                // A negative tourPrepare means the heartbeat gives no preparation signal, so the
                // 8-second timer clears tourPreparing instead.
                if (getTourPrepare() < 0) {
                    startTimerTask();
                }
            }

            @Override
            public void onComplete(Void value) {
                super.onComplete(value);
                LogHelper.d(TAG, "startTour onComplete tourName = " + name);
                setTourCount(0);
            }

            @Override
            public void onError(String title, String error, String message) {
                super.onError(title, error, message);
                // The optimistic inCapture from onStart is rolled back, and alertShown makes the
                // next countdown finish skip showStopAlert once.
                setInCapture(false);
                alertShown = true;
            }
        });
    }

    /**
     * Sends one option value for the given mode; nothing local changes on completion, so labels
     * refresh only through other paths.
     */
    public void setResolutionAndFps(@PiCameraMode int mode, String optionValue) {
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> {
            linker.setCameraOptions(mode, optionValue);
            return null;
        }, new AsyncWork.ToastWorkCallback<Void>() {

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }


            @Override
            public void onEnd() {
                super.onEnd();
                hideLoading();
            }
        });
    }

    /**
     * -1 means no heartbeat; callers treat values of 0 and above as firmware readings.
     */
    public final int getTourPrepare() {
        if (linker != null && linker.mPiHeart != null) {
            return linker.mPiHeart.tourPrepare;

        }
        return -1;
    }

    /**
     * Callers pass whether the app is in the background, which the view uses to decide how to show
     * the connection problem.
     */
    public final void notifyConnectionHint(boolean cnn) {
        if (getView() != null) {
            getView().onConnectionChanged(cnn);
        }
    }

    public boolean isNewTour() {
        LogHelper.d(TAG, "isNewTour=" + (5 == mode && isNewTourFirmware()));
        return 5 == mode && isNewTourFirmware();
    }

    /**
     * The three firmware checks below compare the session firmware against fixed thresholds, and
     * each returns false when there is no session.
     */
    public boolean isNewTourFirmware() {
        return linker != null && linker.mSessionEntity != null &&
                PiOscCheckVersion.checkVersion("5022", linker.mSessionEntity.firmwareVersion);
    }

    public final boolean supportsTourV5028() {
        return linker != null && linker.mSessionEntity != null &&
                PiOscCheckVersion.checkVersion("5028", linker.mSessionEntity.firmwareVersion);
    }

    public boolean supportsTourV5023() {
        return linker != null && linker.mSessionEntity != null &&
                PiOscCheckVersion.checkVersion("5023", linker.mSessionEntity.firmwareVersion);
    }

    /**
     * Runs once a second on the map executor thread and builds a new service on each call; an
     * empty body is converted to null and ignored, keeping the last image.
     */
    public final void fetchMapFile() {//地图数据
        LogHelper.d(TAG, "getMapFile");
        createRoamService().getDrawData().enqueue(new Callback<InputStream>() {
            @Override
            public void onResponse(@NotNull Call<InputStream> call, @NotNull Response<InputStream> response) {
                //相机拍摄界面展示巡逻轨迹图
                LogHelper.d(TAG, "getMapFile onResponse response=" + String.valueOf(response.body()));
                if (response.body() == null) return;
                applyMapStream(response.body());
            }

            @Override
            public void onFailure(@NotNull Call<InputStream> call, @NotNull Throwable t) {
                LogHelper.d(TAG, "getMapFile onFailure t" + t);
            }
        });
    }

    /**
     * The converter factory returns the stream converter for every response type, so this service
     * is only used for getDrawData.
     */
    public final RoamFileService createRoamService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        return new Retrofit.Builder().addConverterFactory(new Converter.Factory() {
            @NotNull
            @Override
            public Converter<ResponseBody, ?> responseBodyConverter(@NotNull Type type, @NotNull Annotation[] annotations, @NotNull Retrofit retrofit) {
                return new ResponseBodyToStreamConverter();
            }

            public class ResponseBodyToStreamConverter implements Converter<ResponseBody, InputStream> {
                @Override
                public InputStream convert(ResponseBody value) throws IOException {
                    // bytes() reads the whole body into memory. A zero-length body becomes null so
                    // that fetchMapFile can skip it.
                    byte[] bytes = value.bytes();
                    LogHelper.d(TAG, "convert value.bytes().length=" + bytes.length);
                    if (bytes.length == 0) {
                        return null;
                    }
                    return new ByteArrayInputStream(bytes);
                }
            }
        }).client(builder.build()).baseUrl(getServerUrl()).build().create(RoamFileService.class);
    }

    /**
     * Locale.US keeps the port digits ASCII whatever the device language. mCameraDevice is read
     * without a null check, so this needs a connected device.
     */
    public final String getServerUrl() {
        return String.format(Locale.US, "http://%1$s:%2$d/", linker.mCameraDevice.ip, com.pi.pilot.osc._IPiOscRequest.default_port);
    }

    /**
     * 只查询拍照状态
     */
    public final AsyncTaskUtil.TaskSource<PiFileEntries.PiFileEntity> createPictureStatusQuery() {
        // fetchFirst returns null rather than a command, unlike createTakePictureRequest, so this
        // source only polls the status of a capture already running.
        return new AsyncTaskUtil.TaskSource<PiFileEntries.PiFileEntity>() {
            @Override
            public ResultExecute<PiFileEntries.PiFileEntity> fetchFirst() {
                return null;
            }

            @Override
            public ResultExecute<PiFileEntries.PiFileEntity> fetchNext() throws WorkException {
                return linker.pi_takePictureStatus(PiFileEntries.PiFileEntity.class);
            }
        };
    }

    public void refreshCameraOptions() {
        if (!isLinkerReady()) return;
        // The keys fetched depend on the current mode, so a mode switch triggers a new fetch from
        // changeResolution.
        AsyncWork.execute(() -> linker.getCameraOptionsCompat(CameraSettingKeys.getKeys(mode)), new AsyncWork.ToastWorkCallback<PiCameraOptions>() {

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onComplete(PiCameraOptions optionsResponse) {
                super.onComplete(optionsResponse);
                if (optionsResponse == null) {
                    return;
                }
                PiCameraOptions.Option options = optionsResponse.getOptions();
                if (options == null) {
                    return;
                }
                // The labels refresh only when options arrived, because the newer naming path
                // reads linker.cameraOptions.
                refreshModeNames(mode);
                //鱼眼模式下 H.265 改为 H.264
                if (mode == 1 && TextUtils.equals(options.getVideoFishEyeEncode(), "H.265")) {
                    // In mode 1, an H.265 encode setting is switched to H.264 as soon as it is
                    // seen.
                    setResolutionAndFps(1, "H.264");
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                hideLoading();
            }
        });
    }

    public final void refreshTourOptions() {
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> linker.getCameraQryOption(), new AsyncWork.ToastWorkCallback<PiCameraOptions>() {

            @Override
            public void onComplete(PiCameraOptions optionsResponse) {
                super.onComplete(optionsResponse);
                // Only notifies two bindings; the fetched options are not read here, so the bound
                // getters must read them from the link.
                notifyPropertyChanged(15);
                notifyPropertyChanged(31);
            }
        });
    }

    public final void refreshTourHeight() {
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> linker.getCameraOptions("_camera$roam$height"), new AsyncWork.ToastWorkCallback<PiCameraOptions>() {

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onComplete(PiCameraOptions optionsResponse) {
                super.onComplete(optionsResponse);
                if (optionsResponse != null && optionsResponse.getOptions() != null) {
                    tourHeight = optionsResponse.getOptions().getTourHeight();
                }
                // The dialog opens even when no options came back, using the previous tourHeight,
                // which starts as an empty string.
                showTourDialog();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                hideLoading();
            }
        });
    }

    /**
     * The delay field is chosen by mode; an unknown mode gives 0, which means no countdown.
     */
    public final int getDelayTime(PiDelay mDelay) {
        switch (mode) {
            case 0:
                return mDelay.delayphoto;
            case 1:
                return mDelay.delayvideo_feye;
            case 2:
                return mDelay.delayvideo;
            case 3:
                return mDelay.delayvideo_street_view;
            case 4:
                return mDelay.delayvideo_time_lapse;
            case 5:
                return mDelay.delaytours;
            default:
                return 0;
        }
    }

    /**
     * The result is stored on the link and read later through linker.mDelay.
     */
    public final void refreshDelay() {
        if (!isLinkerReady()) return;
        AsyncWork.execute(linker::refreshDelay, new AsyncWork.ToastWorkCallback<>());
    }

    /**
     * Fetches the resolution for the current mode; its completion refreshes the stitch icon and
     * the labels.
     */
    public final void refreshResolution() {
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> linker.refreshResolution(mode), new AsyncWork.ToastWorkCallback<PiResolution>() {

            @Override
            public void onComplete(PiResolution value) {
                super.onComplete(value);
                updateStitchIcon(mode);
                refreshModeNames(mode);
            }
        });
    }

    /**
     * 切换拍摄模式
     */
    public void changeResolution(@PiCameraMode int mode) {
        // Tours need firmware passing the 5.0.0 check; without a view or session that check is
        // skipped and the switch goes ahead.
        if (mode == PiCameraMode.photo_tours && linker.mSessionEntity != null && getView() != null
                && !PiOscCheckVersion.checkVersion("5.0.0", linker.mSessionEntity.firmwareVersion)) {
            getView().showOldVersionDialog();
            return;
        }
        // The old mode is kept so onError can roll back the optimistic switch made in onStart.
        int _mode = this.mode;
        AsyncWork.execute(() -> {
            linker.changeResolution(this, mode);
            return null;
        }, new AsyncWork.ToastWorkCallback<Void>() {

            @Override
            public void onStart() {
                LogHelper.d(TAG, "switchCameraMode,changeResolution onStart _mode = " + mode);
                // The UI changes to the new mode before the camera confirms it.
                setMode(mode);
                updateStitchIcon(mode);
                refreshModeNames(mode);
                applyShootMode(mode);
                notifyPropertyChanged(10);
                showLoading();
            }

            @Override
            public void onComplete(Void resolutionValue) {
                LogHelper.d(TAG, "switchCameraMode,changeResolution onComplete _mode = " + mode);
                if (getView() == null) return;
                // The shoot mode is applied again after success, because onStart may have run
                // before the view was ready.
                applyShootMode(mode);
                applyPreviewMode(mode);
                refreshCameraOptions();
                ToastUtils.showToastFromRes(context, R.string.capture_preview_quality_tips);
            }

            @Override
            public void onError(String title, String error, String message) {
                super.onError(title, error, message);
                LogHelper.e(TAG, "switchCameraMode,changeResolution onError");
                //失败回滚
                applyShootMode(_mode);
                // Restores the previous mode, but the stitch icon and labels changed in onStart
                // keep the new mode until the next refresh.
                setMode(_mode);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                LogHelper.d(TAG, "switchCameraMode,changeResolution onEnd");
                // Re-notifies the countdown with its unchanged value so bound views redraw for the
                // new mode.
                setCountdown(countdown);
                hideLoading();
            }
        });

    }

    public final void applyShootMode(@PiCameraMode int mode) {
        if (getView() != null) {
            getView().setShootMode(mode);
        }
    }

    /**
     * Its completion refreshes labels that depend on the street rate list.
     */
    public final void refreshStreetRate() {
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> {
            linker.refreshStreetRateList(3);
            return null;
        }, new AsyncWork.ToastWorkCallback<Void>() {

            @Override
            public void onComplete(Void value) {
                super.onComplete(value);
                //刷新分辨率界面
                updateStitchIcon(mode);
                refreshModeNames(mode);
            }
        });
    }

    /**
     * Only the four video modes change the icon and text; photo and tour modes keep whatever was
     * set before.
     */
    public final void updateStitchIcon(@PiCameraMode int mode) {
        switch (mode) {
            case PiCameraMode.video_fish_eye:
                stitchIcon.set(R.drawable.unstitch);
                if (null != context) {
                    stitchText.set(context.getString(R.string.capture_video_unstitched));
                }
                break;

            case PiCameraMode.video:
            case PiCameraMode.video_street:
            case PiCameraMode.video_time_lapse:
                stitchIcon.set(R.drawable.stitched);
                if (null != context) {
                    stitchText.set(context.getString(R.string.capture_video_stitched));
                }
                break;
            default:
        }
    }

    /**
     * The fps label for time-lapse comes from this list, so the labels refresh when it completes.
     */
    public final void refreshTimeLapseList() {
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> {
            linker.refreshTimeLapseTimeList(4);
            return null;
        }, new AsyncWork.ToastWorkCallback<Void>() {

            @Override
            public void onComplete(Void value) {
                super.onComplete(value);
                updateStitchIcon(mode);
                //刷新分辨率界面
                refreshModeNames(mode);
                notifyPropertyChanged(10);
            }
        });
    }

    /**
     * Lists all files; the first entry is treated as the newest and becomes the thumbnail.
     */
    public void refreshFileList() {
        if (!isLinkerReady()) return;
        AsyncWork.execute(() -> linker.pi_listFiles("all"), new AsyncWork.ToastWorkCallback<PiFileEntries>() {

            @Override
            public void onComplete(PiFileEntries piFileEntries) {
                super.onComplete(piFileEntries);
                LogHelper.d(TAG, "getListFile,onComplete,piFileEntries:" + piFileEntries);
                if (piFileEntries != null) {
                    List<PiFileEntries.PiFileEntity> entries = piFileEntries.entries;
                    if (entries != null && !entries.isEmpty()) {
                        fileList.clear();
                        fileList.addAll(piFileEntries.entries);
                        latestFile = piFileEntries.entries.get(0);
                        if (latestFile != null && linker != null) {
                            // An empty thumbnail path is kept as it is; otherwise the link turns
                            // the path into a full URL.
                            String url = TextUtils.isEmpty(latestFile.thumbnail)
                                    ? latestFile.thumbnail
                                    : linker.obtainRealUrl(latestFile.thumbnail);
                            thumbnail.set(url);
                        }
                        return;
                    }
                }
                // A null or empty listing clears the thumbnail, the list and latestFile together.
                thumbnail.set("");
                fileList.clear();
                latestFile = null;
            }
        });
    }

    /**
     * Does nothing when no file is known. It casts context to CameraActivity, so the view model
     * must have been built with that activity, and the result comes back with request code 1000.
     */
    public final void goGallery() {
        if (latestFile != null) {
            // A file counts as video when its name ends in .mp4 or .sti; the flag is written onto
            // the shared entity before it is handed to the gallery.
            latestFile.isVideo = !TextUtils.isEmpty(latestFile.name)
                    && (latestFile.name.endsWith(".mp4") || latestFile.name.endsWith(".sti"));
            // Only stitched, non-tour files open in the gallery; videos over the size limit in
            // ImageUtils take the other view path instead.
            if (latestFile.stitch && !latestFile.isTour) {
                if (latestFile.isVideo && ImageUtils.isOversizedVideo(latestFile.width, latestFile.height)) {
                    showUnsupportedVideoTip();
                } else {
                    ((CameraActivity) context).startActivityForResult(
                            GalleryPreviewActivity.createIntent(context, latestFile, fileList, false), 1000);
                }
            } else {
                showUnstitchedFileTip();
            }
        }
    }

    public final void notifyTourStatus() {
        if (getView() != null) {
            getView().showMainPanel();
        }
    }

    public final void showTourPreview() {
        if (getView() != null) {
            getView().setBackCameraActive(false);
        }
    }

    public final void showUnsupportedVideoTip() {
        if (getView() != null) {
            getView().hideSettingPanel();
        }
    }

    public final void showUnstitchedFileTip() {
        if (getView() != null) {
            getView().showSettingPanel();
        }
    }

    public final void showCaptureTooShortDialog() {
        if (getView() != null) {
            getView().switchCameraFacing(false);
        }
    }

    public void previewModeClick() {
        previewModeIndex += 1;
        // Wraps after the last entry; for example, index 3 goes to 4, which is past length - 1 =
        // 3, so it returns to 0.
        if (previewModeIndex > previewModes.length - 1) {
            previewModeIndex = 0;
        }
        previewMode.set(previewModes[previewModeIndex]);
        if (getView() != null) {
            getView().showMessageResource(previewMode.get());
        }
    }

    public final void applyPreviewMode(@PiCameraMode int mode) {
        if (getView() != null) {
            getView().setCameraMode(mode);
        }
    }

    @Override
    public void onConnEvent(PiConnEvent event) {
        super.onConnEvent(event);
        int type = event.type;
        // For event types 4 and 5, a notification is posted only while the app is in the
        // background, and sound, vibration and GPS state are reset either way.
        if (type == 4 || type == 5) {
            // 重置各状态
            if (!AppUtils.isAppInForeground()) {
                NotificationUtil.showNotification(context.getApplicationContext(), 1,
                        context.getString(R.string.app_name), context.getString(R.string.push_disconnect), null);
            }
            resetCaptureState();
            gpsLost.set(false);
        }
    }

    @SingleClick
    public void showGpsInfo() {
        if (getView() != null) {
            getView().hideTourHint();
        }
    }

    public final void startVibrate() {
        LogHelper.d(TAG, "startVibrate vibrator=" + vibrator);
        if (vibrator == null) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
        // The vibrator is fetched once and reused until releaseVibrator clears it.
        VibratorUtils.resumeVibration();
        VibratorUtils.startVibration(vibrator);
    }

    /**
     * 释放声音/震动资源
     */
    public final void resetCaptureState() {
        // Zeroes both GPS counters, so checkGps counts from the start again after any reset.
        lostGpsCount = 0;
        reconnectedGpsCount = 0;
        MediaPlayerUtil.stopAudio();
        releaseVibrator();
    }

    /**
     * Sets countdown to 0 first, so bindings clear even when no timer was running.
     */
    public final void cancelDownTimer() {
        setCountdown(0);
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
    }

    /**
     * Does not cancel an existing timer; the callers check downTimer or isCapturing first. A count
     * of 0 or less only sets countdown and returns.
     */
    public final void startDownTimer(int count) {
        LogHelper.d(TAG, "startDownTimer downTimer");
        setCountdown(count);
        if (count <= 0) {
            return;
        }
        // count is in seconds, ticking every 1000 ms; for example, 3 gives a 3000 ms timer.
        downTimer = new CountDownTimer(count * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogHelper.d(TAG, "downTimer onTick millisUntilFinished = " + millisUntilFinished);

                // Photo and tour countdowns refresh the capture dialog on each tick; video
                // countdowns just make sure the spinner is hidden.
                if (mode == 0 || 5 == mode) {
                    refreshCaptureDialog();
                } else {
                    hideLoading();
                }
                // Rounds the remaining time up to whole seconds: 2999 ms shows 3 and 1001 ms shows
                // 2, so the display reaches 0 only through onFinish.
                int millisLeft = new BigDecimal(millisUntilFinished).divide(new BigDecimal(1000), 0, BigDecimal.ROUND_UP).intValue();
                LogHelper.d(TAG, "downTimer onTick millisLeft count = " + millisLeft);
                setCountdown(millisLeft);
            }

            @Override
            public void onFinish() {
                LogHelper.d(TAG, "downTimer onFinish ");
                cancelDownTimer();

                // alertShown marks a failed command. In that case the busy state is skipped once
                // and the flag is consumed; otherwise showStopAlert runs.
                if (mode == 0 || 5 == mode) {
                    if (!alertShown) {
                        showStopAlert();
                    }
                    if (alertShown) {
                        alertShown = false;
                    }
                } else if (mode == 3 && !hasValidGps()) {
                    // A street-view countdown that ends without a GPS fix warns and stops the
                    // recording, and skips the status update below.
                    showTourAlert();
                    stopCapture();
                    return;
                }

                // After a video countdown ends with the capture running, the main panel is shown.
                if (inCapture && !hasCountdown()) {
                    notifyTourStatus();
                }
            }
        };

        downTimer.start();
    }

    /**
     * 拍照
     */
    public final void takePicture() {
        // Same guards as startCapture: without a heartbeat the connection hint is shown, and low
        // storage blocks the picture.
        if (linker == null || linker.mPiHeart == null) {
            notifyConnectionHint(!AppUtils.isAppInForeground());
            return;
        }
        if (linker.mPiHeart.isLowMemory()) {
            showLowMemoryAlert();
            return;
        }
        AsyncTaskUtil.execute(createTakePictureRequest(), new AsyncTaskUtil.DefaultTaskCallback<PiFileEntries.PiFileEntity>() {
            @Override
            public void onStart() {
                // With a query already running, the countdown starts from the device progress
                // value instead of the local delay.
                if (isCapturing()) {
                    setCountdown(getPhotoProgress());
                    isFirstPicture.set(true);

                }
                // With no countdown left, the busy state shows right away.
                if (!hasCountdown()) {
                    showStopAlert();
                }
            }

            @Override
            public void onProgress(PiFileEntries.PiFileEntity value) {
                super.onProgress(latestFile);
                LogHelper.d(TAG, "takePicture,onInProgress,entity:" + value);
                // A null progress value is treated as the end of the countdown, so the busy state
                // shows.
                if (value == null) {
                    showStopAlert();
                    return;
                }
                int countdown = value._tick;

                if (isCapturing()) {
                    setCountdown(countdown);
                    if (countdown == 0) {
                        showStopAlert();
                    } else {
                        refreshCaptureDialog();
                    }
                    isFirstPicture.set(value._pIndex == 0);
                }
            }

            @Override
            public void onComplete(PiFileEntries.PiFileEntity entity) {
                LogHelper.d(TAG, "takePicture,onComplete,entity:" + entity);
                if (getView() != null) {
                    refreshFileList();
                }
            }

            @Override
            public void onEnd() {
                LogHelper.d(TAG, "takePicture,onEnd");
                // Ending always clears the countdown and timer, whether the picture succeeded or
                // failed.
                cancelDownTimer();
                refreshCaptureDialog();
            }

            @Override
            public void onError(String title, String error, String message) {
                super.onError(title, error, message);
                LogHelper.d(TAG, "takePicture,onError");
                // Makes the next countdown finish skip the busy state once.
                alertShown = true;
            }
        });
    }

    public final void showStopAlert() {
        if (getView() != null) {
            getView().showBusyState();
        }
    }

    /**
     * fetchFirst sends the capture command and fetchNext polls its status, so progress callbacks
     * follow one picture.
     */
    public final AsyncTaskUtil.TaskSource<PiFileEntries.PiFileEntity> createTakePictureRequest() {
        return new AsyncTaskUtil.TaskSource<PiFileEntries.PiFileEntity>() {
            @Override
            public ResultExecute<PiFileEntries.PiFileEntity> fetchFirst() throws WorkException {
                return linker.pi_takePicture(PiFileEntries.PiFileEntity.class);
            }

            @Override
            public ResultExecute<PiFileEntries.PiFileEntity> fetchNext() throws WorkException {
                return linker.pi_takePictureStatus(PiFileEntries.PiFileEntity.class);
            }
        };
    }

    /**
     * Asks the view to stop its recording display.
     */
    public final void refreshCaptureDialog() {
        if (getView() != null) {
            getView().stopRecording();
        }
    }


    public final void startCapture() {
        if (linker == null || linker.mPiHeart == null) {
            notifyConnectionHint(!AppUtils.isAppInForeground());
            return;
        }
        if (linker.mPiHeart.isLowMemory()) {
            showLowMemoryAlert();
            return;
        }
        AsyncWork.execute(() -> {
            linker.startCapture();
            return null;
        }, new AsyncWork.ToastWorkCallback<Void>() {//开始录制
            @Override
            public void onStart() {
                // inCapture is set before the command returns; onError rolls it back. The spinner
                // shows only when no countdown is on screen.
                setInCapture(true);
                refreshModeNames(mode);
                loading.set(true);
                if (!hasCountdown()) {
                    showLoading();
                }
            }

            @Override
            public void onComplete(Void entities) {
                LogHelper.d(TAG, "startCapture,onComplete");
                notifyPropertyChanged(10);
                // The main panel is shown only once recording runs without a countdown; with a
                // countdown, the timer's onFinish does it.
                if (inCapture && !hasCountdown()) {
                    notifyTourStatus();
                }
            }

            @Override
            public void onEnd() {
                LogHelper.d(TAG, "startCapture,onEnd");
                loading.set(false);
                if (!hasCountdown()) {
                    hideLoading();
                }
            }

            @Override
            public void onError(String title, String error, String message) {
                super.onError(title, error, message);
                LogHelper.d(TAG, "startCapture,onError,name=" + title + ",code=" + error + ",message=" + message);
                // A failed street-view start with no GPS fix shows the GPS warning in addition to
                // the error toast.
                if (mode == 3 && !hasValidGps()) {
                    showTourAlert();
                }
                setInCapture(false);
                alertShown = true;
            }
        });
    }

    /**
     * True for every mode except photo mode 0.
     */
    public final boolean isTourModeActive() {
        return mode == 2 || mode == 1 ||
                mode == 3 || mode == 4
                || mode == 5;
    }

    /**
     * Called once per videoTime update during street-view recording. It alerts after 11 bad
     * samples in a row, clears after 4 good ones, and after 34 bad samples stops the sound and
     * vibration.
     */
    public final void checkGps() {
        LogHelper.d(TAG, "checkGps lostGpsCount=" + lostGpsCount + " , reconnectedGpsCount=" + reconnectedGpsCount);
        if (hasValidGps()) {
            lostGpsCount = 0;

            // A good sample resets the loss count. On the 4th good sample in a row while the
            // GPS-lost flag is set, the flag clears, alerts stop and the counter restarts.
            reconnectedGpsCount += 1;
            //连续多次有正常GPS数据，复位提示信息
            if (reconnectedGpsCount > 3 && gpsLost.get()) {
                //gps恢复
                if (!AppUtils.isAppInForeground()) {
                    NotificationUtil.showNotification(context, 3,
                            context.getString(R.string.app_name), context.getString(R.string.push_gps_resume), null);
                }
                gpsLost.set(false);
                resetCaptureState();
                reconnectedGpsCount = 0;
            }
        } else {
            // A bad sample breaks any recovery streak, so the good samples must come in a row.
            reconnectedGpsCount = 0;

            lostGpsCount += 1;
            //连续多次没有gps数据，提示异常
            if (lostGpsCount > 10) {
                // Once GPS is marked lost, later bad samples do not alert again. Past 3 * 11 = 33
                // of them, that is from the 34th, sound and vibration are stopped while the flag
                // stays set.
                if (gpsLost.get()) {
                    if (lostGpsCount > 3 * 11) {
                        resetCaptureState();
                    }
                    return;
                }
                //gps异常
                if (NotificationUtil.isNotificationEnabled(context)) {
                    if (!AppUtils.isAppInForeground()) {
                        NotificationUtil.showNotification(context.getApplicationContext(), 2,
                                context.getString(R.string.app_name), context.getString(R.string.push_gps_lost), null);
                    }
                } else {
                    showGpsAlert();
                }
                // Sound and vibration start together with the flag, whether the user was notified
                // or shown the in-app alert.
                MediaPlayerUtil.playInBackground(context.getApplicationContext(), R.raw.warning);
                startVibrate();
                gpsLost.set(true);
            }
        }
    }

    public final void showGpsAlert() {
        if (getView() != null) {
            getView().resetCameraState();
        }
    }

    public final void showTourAlert() {
        if (getView() != null) {
            getView().showNoGpsWarning();
        }
    }

    /**
     * The query bean's isAble flag is what isCapturing uses for photo mode.
     */
    public final boolean hasPhotoQuery() {
        return linker != null && linker.photoQryBean != null &&
                linker.photoQryBean.isAble();
    }

    public final void showLowMemoryAlert() {
        if (getView() != null) {
            getView().showRecordingTime();
        }
    }

    public final void notifyCaptureStopped() {
        if (getView() != null) {
            getView().enableControls();
        }
    }

    /**
     * Also notifies a second binding id so that views bound to it drop the capture state.
     */
    public final void resetInCapture() {
        setInCapture(false);
        notifyPropertyChanged(10);
    }

    public final void cancelTimer() {
        if (tourTimer != null) {
            tourTimer.cancel();
            tourTimer = null;
        }
    }

    /**
     * The task runs on the Timer thread after 8000 ms, clears tourPreparing and cancels its own
     * timer.
     */
    public final void startTimerTask() {
        tourTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                tourPreparing.set(false);
                cancelTimer();
            }
        };
        tourTimer.schedule(timerTask, 8000L);
    }

    public final boolean hasRoamQuery() {
        return linker != null && linker.roamQryBean != null && linker.roamQryBean.isAble();
    }

    public final void showTourDialog() {
        if (getView() != null) {
            getView().showTourHeight(tourHeight, isRoamFirmware());
        }
    }

    /**
     * Stops vibration only if startVibrate ran, then drops the reference so the next alert fetches
     * the service again.
     */
    public final void releaseVibrator() {
        if (vibrator != null) {
            VibratorUtils.stopVibration();
            vibrator = null;
        }
    }

    public final void showTemperatureAlert() {
        if (getView() != null) {
            getView().showStatusBar();
        }
    }

    /**
     * Warning starts at 80 and critical at 85. After any reading of 85 or more, readings are only
     * recorded. The first reading alerts when it is 80 or more; later readings alert only when
     * they rise across a threshold.
     */
    public final synchronized void checkTemperature(int temperature) {
        LogHelper.d(TAG, "checkTemperature maxTemperature=" + maxTemperature + ",lastTemperature=" + lastTemperature
                + ",temperature=" + temperature);
        // Once the peak has reached critical, no more alerts come from this instance, because
        // maxTemperature never drops.
        if (isCriticalTemperature(maxTemperature)) {
            recordTemperature(temperature);
            return;
        }
        // Both stored values at 0 mark the first reading; for example, a first reading of 82
        // alerts at once.
        if (lastTemperature == 0 && maxTemperature == 0 && isWarningTemperature(temperature)) {
            showTemperatureAlert();
            recordTemperature(temperature);
            return;
        }
        //温度上升并跨过警告或高温阈值时提示
        if (isAboveLastTemperature(temperature)
                && (crossedCriticalTemperature(temperature) || crossedWarningTemperature(temperature))) {
            // For example, from last 78 and max 78, a reading of 81 crosses warning and alerts, 83
            // is silent, and 86 crosses critical and alerts.
            showTemperatureAlert();
        }
        recordTemperature(temperature);
    }

    public final void recordTemperature(int temperature) {
        maxTemperature = Math.max(temperature, maxTemperature);
        lastTemperature = temperature;
    }

    public final boolean isAboveLastTemperature(int temperature) {
        return temperature > lastTemperature;
    }

    /**
     * Counts as crossing warning only when the peak has never reached 80, so falling below 80 and
     * rising again does not alert twice.
     */
    public final boolean crossedWarningTemperature(int temperature) {
        return !isWarningTemperature(maxTemperature) && isWarningTemperature(temperature);
    }

    /**
     * Critical alerts need the peak to be in warning already; a first jump straight to 85 or more
     * is caught by the warning check instead.
     */
    public final boolean crossedCriticalTemperature(int temperature) {
        return isWarningTemperature(maxTemperature) && isCriticalTemperature(temperature);
    }

    public final boolean isWarningTemperature(int temperature) {
        return temperature >= 80;
    }

    public final boolean isCriticalTemperature(int temperature) {
        return temperature >= 85;
    }

    /**
     * Returns the position of the name in PiCameraMode.modeStr, and that position is the mode
     * number used throughout this class.
     */
    public final int parseModeIndex(String modeStr) {
        int length = PiCameraMode.modeStr.length;
        for (int i = 0; i < length; i++) {
            if (PiCameraMode.modeStr[i].equals(modeStr)) {
                return i;
            }
        }
        // An unknown name throws instead of defaulting, so the constructor fails for such a
        // session mode.
        throw new RuntimeException("Unknown mode:" + modeStr);
    }

    public final void showToast(String value) {
        if (getView() != null) {
            getView().showToast(value);
        }
    }

    /**
     * The view gets the stream as it came back from the converter, or null from release to clear
     * the shown map.
     */
    public final void applyMapStream(InputStream value) {
        if (getView() != null) {
            getView().showImageStream(value);
        }
    }
}
