/*
 * View model for the live-streaming control screen. It drives a camera through the linker to
 * start, stop and restart live pushes, and plays a preview stream when no push is running. It also
 * reacts to heartbeat properties that propertyObserver receives between attachView and detachView.
 * A sticky PiLiveEvent or a platform reload sets platformId, definition and the Kwai flag. A
 * non-empty definition leads to setLiveStart, and liveCode changes move the screen between live,
 * preview and error dialogs. Camera calls run on AsyncWork with loading shown around them, and
 * they share liveCode, liveStarted and previewStarting as state.
 */
package com.pi.pilot.go.ui.control.live;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.kwai.auth.utils.PlatformUtil;
import com.pi.basic.utils.AppUtils;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityControlLiveBinding;
import com.pi.pilot.go.share.kwai.KwaiAuthHelper;
import com.pi.pilot.go.share.kwai.KwaiAuthServiceHelper;
import com.pi.pilot.go.share.kwai.KwaiCacheHelper;
import com.pi.pilot.go.share.kwai.KwaiEntityCallback;
import com.pi.pilot.go.share.kwai.KwaiLiveHelper;
import com.pi.pilot.go.share.kwai.KwaiPushServiceHelper;
import com.pi.pilot.go.share.kwai.KwaiRespCallback;
import com.pi.pilot.go.share.kwai.KwaiTokenCallback;
import com.pi.pilot.go.share.kwai.entity.FaceVerificationPushUrls;
import com.pi.pilot.go.share.kwai.entity.KwaiEntity;
import com.pi.pilot.go.share.kwai.entity.KwaiToken;
import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.ui.control.live.platform.SelectPlatformActivity;
import com.pi.pilot.go.ui.control.live.setting.LiveSettingActivity;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.go.utils.LanguageUtils;
import com.pi.pilot.go.utils.ResolutionChecker;
import com.pi.pilot.open.client.CameraLinker;
import com.pi.pilot.open.core.annotation.PiLiveCode;
import com.pi.pilot.open.core.annotation.PiLivePlatformIds;
import com.pi.pilot.open.core.entity.PiLiveEvent;
import com.pi.pilot.open.core.entity.PiLivePlatformInfo;
import com.pi.pilot.open.core.entity.PiLiveShowPlatform;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.receiver.StreamReceiver;

import app.camera.CameraPreviewListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.pi.pilot.core.media.util.LogHelper;
import prefs.FeatureSwitch;

/**
 * The type argument is the view reached through getView(). It receives preview frames, video URLs,
 * icons and every dialog, and each call to it is skipped while no view is attached.
 */
public class LiveViewModel extends ControlBaseViewModel<CameraPreviewListener> {
    public final static String TAG = LiveViewModel.class.getSimpleName();

    public final ActivityControlLiveBinding binding;

    /**
     * Preview player built by retryPreviewStream. closeStreamReceiver closes it and clears the
     * field before a new one is opened.
     */
    public StreamReceiver streamReceiver;

    /**
     * Set from sticky events and from the camera's show-platform reply. loadLiveShowPlatform folds
     * 1 into 0, and loadLivePlatformInfo changes 0 to 5 when the platform title marks Kwai.
     */
    public int platformId;
    /**
     * Resolution string that ResolutionChecker turns into the int sent with a start request. A
     * non-empty value in an event is what triggers a start.
     */
    public String definition;
    /**
     * Camera live status as a string. "1" is treated as pushing and "0" as idle; onLiveCodeChanged
     * handles every other value as an error.
     */
    public String liveCode = "0";
    /**
     * Read from platform info only for platform 0 when it is not Kwai. On code -11008 it chooses
     * between the auth-failure text and the address-error text.
     */
    private boolean loginRequired = false;
    /**
     * Set when a push starts or the code becomes "1". Cleared on stop, on start failure or when
     * the code returns to "0". It also makes isCanceled report true.
     */
    private boolean liveStarted = false;

    public ObservableField<Boolean> isKwai = new ObservableField<>(false);

    /**
     * Holds title plus pushId, but only for platform 4 (from platform info only while liveCode is
     * "1"). It is cleared when a stop ends or the code returns to "0".
     */
    public String pendingLiveInfo;


    /**
     * URL returned by the camera's startPreview. Every reconnect in retryPreviewStream reuses it.
     */
    private String previewUrl;
    /**
     * Stops startPreview from sending a second request while one is pending or a stream is still
     * connecting. It stays true after the URL arrives, until a stream starts, the request fails or
     * retries give up.
     */
    private boolean previewStarting;

    public ObservableField<Integer> previewModeIcon;
    /**
     * Index into previewModeIcons. previewModeClick wraps it from the last entry back to 0.
     */
    public int previewModeIndex;
    public final Integer[] previewModeIcons;
    /**
     * Counts stream opens since the last received stream start. Once it exceeds 4 while the app is
     * in the foreground, retrying stops and the view is refreshed.
     */
    private int errorCount;

    public LiveViewModel(Context context, ActivityControlLiveBinding binding) {
        super(context);
        // the first icon is shared so that cycling back to it keeps the same object
        Integer planeIcon = R.drawable.plane;
        previewModeIcon = new ObservableField<>(planeIcon);
        previewModeIcons = new Integer[]{planeIcon,
                R.drawable.little_planet, R.drawable.immerse, R.drawable.fish_eye};
        this.binding = binding;
    }

    /**
     * Returns -1 when there is no linker or no heartbeat yet, so callers can tell "unknown" from a
     * real level.
     */
    public int getBattery() {
        if (linker == null || linker.mPiHeart == null) {
            return -1;
        }
        return linker.mPiHeart.battery;
    }

    /**
     * Last temperature reading. Together with maxTemperature it starts at 0, which
     * onTemperatureChanged treats as "no reading yet".
     */
    public int currentTemperature;
    /**
     * Highest reading seen. updateTemperature only ever raises it, through Math.max.
     */
    public int maxTemperature;

    /**
     * Code "0" counts as in progress only together with liveStarted. onLiveEvent sets both before
     * the start request finishes, so preview requests are refused while a start is pending.
     */
    public boolean isLiveInProgress() {
        return liveStarted && (TextUtils.equals(liveCode, "0")
                || TextUtils.equals(liveCode, "1"));
    }

    @Override
    public boolean isCanceled() {
        // Reports cancelled whenever a push is marked started, on top of the base-class state.
        return super.isCanceled() || liveStarted;
    }

    /**
     * Returns null unless pushing, and also while the heartbeat still shows "00:00:00", so no zero
     * timer is displayed.
     */
    public String getPushTime() {
        if (!TextUtils.equals("1", liveCode)) {
            return null;
        }
        return linker.mPiHeart == null || TextUtils.equals("00:00:00", linker.mPiHeart.pushTime) ? null : linker.mPiHeart.pushTime;
    }


    public void attachView(CameraPreviewListener cameraPreviewListener) {
        super.attachView(cameraPreviewListener);
        // The register helper avoids double registration on repeated attach. Registering for a
        // sticky subscriber makes EventBus deliver any pending PiLiveEvent at once.
        EventPoster.registerIfNotRegistered(this);

        if (null != linker) {
            linker.addPropertyObserver(propertyObserver);
        }
    }

    /**
     * Listens only to the four ids passed here. notifyPropertyChange dispatches on the id and
     * reads the new values from linker.mPiHeart.
     */
    public final CameraLinker.SimplePropertyObserver propertyObserver = new CameraLinker.SimplePropertyObserver(
            "pushTime", "liveCode", // 直播直播时长 / 直播状态码
            "battery", // 电量
            "temperature" // 机温
    ) {
        // Stores the new code first, so the comparisons below read the updated field. "1" marks a
        // push as started. "0" ends it, restarts preview and drops the pending info. "-11008",
        // "-10010" and any unknown code stop the push and show an error. "-3006" only shows the
        // no-internet dialog, without stopping.
        public final void onLiveCodeChanged(Object newValue) {
            String liveCode = String.valueOf(newValue);
            LogHelper.log(TAG, "notifyPropertyChange liveCode code = " + liveCode);
            setLiveCode(liveCode);
            // The local variable shadows the field, so the field is named explicitly. After
            // setLiveCode both hold the same value.
            if (TextUtils.equals(LiveViewModel.this.liveCode, "1")) {
                liveStarted = true;
                notifyPropertyChanged(45);
            } else if (TextUtils.equals(LiveViewModel.this.liveCode, "0")) {
                liveStarted = false;
                notifyPropertyChanged(45);
                // Runs after liveStarted is cleared, so isLiveInProgress no longer blocks the
                // preview request.
                startPreview();
                pendingLiveInfo = null;
            } else if (TextUtils.equals(LiveViewModel.this.liveCode, "-11008")) {
                //如果直播失败，则停止直播
                stopLive();
                int errorMessage = loginRequired ? R.string.live_rtmp_auth_push_fail_tips
                        : R.string.live_error_address_tips;
                if (null != context)
                    showErrorMessage(context.getString(errorMessage));
            } else if (TextUtils.equals(LiveViewModel.this.liveCode, "-10010")) {
                //如果直播失败，则停止直播
                stopLive();
                if (null != context)
                    showErrorMessage(context.getString(R.string.live_error_no_video_tips));
            } else if (TextUtils.equals(LiveViewModel.this.liveCode, "-3006")) {
                // No stop is sent here. startPreview also refuses to run while the code stays
                // "-3006".
                onLiveError();
            } else {
                //如果直播失败，则停止直播
                stopLive();
                if (null != context)
                    showErrorMessage(context.getString(R.string.live_error_undefine, liveCode));
            }
        }

        @Override
        public void notifyPropertyChange(String id, Object... os) {
            if ("pushTime".equals(id)) { // 直播时长
                // The timer binding is refreshed only when the heartbeat reports a non-zero push
                // time.
                if (null != linker && null != linker.mPiHeart && !TextUtils.equals("00:00:00", linker.mPiHeart.pushTime)) {
                    notifyPropertyChanged(58);
                }
            } else if ("liveCode".equals(id)) { //直播状态码
                if (null != linker && null != linker.mPiHeart) {
                    onLiveCodeChanged(linker.mPiHeart.code);
                }
            } else if ("battery".equals(id)) { // 电量

                notifyPropertyChanged(5);
            } else if ("temperature".equals(id)) { // 机温
                // The reading goes through the warning rules in onTemperatureChanged, which also
                // records it.
                onTemperatureChanged(linker.mPiHeart.temperature);
            }
        }
    };

    /**
     * Two binding notifications fire, so views bound to either generated id refresh.
     */
    private void setLiveCode(@PiLiveCode String liveCode) {
        this.liveCode = liveCode;
        notifyPropertyChanged(55);
        notifyPropertyChanged(45);
    }

    @Override
    public void detachView() {
        // Observer and bus registration are removed before the base detach runs, so no heartbeat
        // or event callback reaches this model afterwards.
        if (null != linker) {
            linker.removePropertyObserver(propertyObserver);
        }
        EventPoster.unregisterIfRegistered(this);
        super.detachView();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLiveEvent(PiLiveEvent event) {
        LogHelper.log(TAG, "onLiveEvent,event:" + event);
        // The sticky copy is removed at once, so the same event is handled only once and not
        // delivered again at the next attach.
        EventBus.getDefault().removeStickyEvent(PiLiveEvent.class);
        platformId = event.platformId;
        definition = event.definition;
        if (platformId == 4) {
            pendingLiveInfo = event.title + event.pushId;
        } else {
            pendingLiveInfo = null;
        }

        // Marks the push as started with code "0" before sending the start request. That state
        // blocks preview until the camera confirms with "1" or the request fails.
        if (!TextUtils.isEmpty(definition)) {
            liveStarted = true;
            setLiveCode("0");
            setLiveStart();
        }

        // Kwai is recognised only for platform 0 whose title contains "gifshow". Events posted by
        // updateLiveTitle come back through here.
        isKwai.set(platformId == 0 && event.title.contains("gifshow"));

        if (platformId == 0 && !isKwai.get()) {
            loginRequired = event.login;
        }

        notifyLiveInfoChanged();
        notifyPropertyChanged(0);
    }

    /**
     * Returns Void, so the camera call fits AsyncWork's result-returning task.
     */
    private Void requestLiveStart(int definition) throws WorkException, WorkException2 {
        linker.setLiveStart(platformId, definition, LanguageUtils.getLanguageCode(context));
        return null;
    }

    /**
     * On success the code becomes "1". On failure the push is unmarked, the error code becomes
     * liveCode, any message is shown, and the camera is then asked to reset its own code to "0".
     */
    public final void setLiveStart() {
        if (!isLinkerReady()) {
            return;
        }

        // The local int shadows the field and is what the lambda below captures.
        int definition = ResolutionChecker.checkResolution(platformId, this.definition);

        AsyncWork.execute(() -> requestLiveStart(definition), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onComplete(Void aVoid) {
                setLiveCode("1");
                LogHelper.log(TAG, "setLiveStart,onComplete");
            }

            @Override
            public void onError(String name, String code, String message) {
                LogHelper.log(TAG, "setLiveStart,onError,name:" + name + ",code:" + code + ",message:" + message);
                liveStarted = false;
                setLiveCode(code);
                if (!TextUtils.isEmpty(message)) {
                    showErrorMessage(message);
                }
                resetLiveCodeAsync();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                hideLoading();
            }
        });
    }

    /**
     * Kwai first needs the server-side live status. Other platforms re-attach to the camera
     * session directly.
     */
    public void restartLiveFlow() {
        LogHelper.log(TAG, "restart isKwai=" + isKwai.get());
        if (isKwai.get()) {
            checkKwaiStatus();
        } else {
            restartLiveSession();
        }
    }

    private Void restartLive() throws WorkException, WorkException2 {
        linker.restartLive();
        return null;
    }

    /**
     * The code is set to "0" when the request starts and "1" when it completes. The platform is
     * then reloaded, so the screen matches what the camera reports.
     */
    private void restartLiveSession() {
        if (!isLinkerReady()) {
            return;
        }

        AsyncWork.execute(this::restartLive, new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
                setLiveCode("0");
            }

            @Override
            public void onComplete(Void aVoid) {
                super.onComplete(aVoid);
                setLiveCode("1");
                loadLiveShowPlatform();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                hideLoading();
            }
        });
    }

    private Void resetLiveCode() throws WorkException, WorkException2 {
        linker.setLiveCode("0");
        return null;
    }

    /**
     * Used after a failed start. It writes "0" back to the camera without touching local state.
     */
    private void resetLiveCodeAsync() {
        if (!isLinkerReady()) {
            return;
        }

        AsyncWork.execute(this::resetLiveCode, new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onEnd() {
                hideLoading();
            }
        });
    }

    private PiLivePlatformInfo fetchLivePlatformInfo() throws WorkException, WorkException2 {
        return linker.getLivePlatformInfo(platformId, LanguageUtils.getLanguageCode(context));
    }

    /**
     * 获取直播地址状态
     */
    private void loadLivePlatformInfo() {
        if (!isLinkerReady()) {
            return;
        }

        // Completion reads the title before platformId is remapped. A Kwai title turns platform 0
        // into 5, which also keeps loginRequired from being read for Kwai.
        AsyncWork.execute(this::fetchLivePlatformInfo, new AsyncWork.ToastWorkCallback<PiLivePlatformInfo>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onEnd() {
                hideLoading();
            }

            @Override
            public void onComplete(PiLivePlatformInfo info) {
                definition = info.definition;
                LogHelper.log(TAG, "getLivePlatformInfo onComplete liveCode = " + liveCode);
                if (4 == platformId
                        && TextUtils.equals("1", liveCode)) {
                    pendingLiveInfo = info.title + info.pushId;
                } else {
                    pendingLiveInfo = null;
                }
                isKwai.set(0 == platformId && info.title.contains("gifshow"));

                if (isKwai.get()) {
                    platformId = 5;
                    notifyPropertyChanged(57);
                }

                if (platformId == 0) {
                    loginRequired = info.login;
                }

                notifyPropertyChanged(56);
                notifyPropertyChanged(117);
            }
        });
    }

    /**
     * Platform 1 is folded into 0, so both go through the platform-0 handling in
     * loadLivePlatformInfo, which is chained from here.
     */
    public void loadLiveShowPlatform() {
        if (!isLinkerReady()) {
            return;
        }

        AsyncWork.execute(linker::getLiveShowPlatform, new AsyncWork.ToastWorkCallback<PiLiveShowPlatform>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onEnd() {
                hideLoading();
            }

            @Override
            public void onComplete(PiLiveShowPlatform showPlatform) {
                platformId = showPlatform.platformId;

                if (1 == platformId) {
                    platformId = 0;
                }
                notifyPropertyChanged(57);

                // 获取直播地址状态
                loadLivePlatformInfo();
            }
        });
    }

    private Void requestLiveStop() throws WorkException, WorkException2 {
        linker.setLiveStop();
        return null;
    }

    /**
     * Plain stop with no restart, refresh or preview afterwards.
     */
    private void stopLive() {
        this.stopLiveInternal(false, false, false);
    }

    /**
     * @param isRestart        是否是退出重启
     * @param restartKwaiLive  是否是重新启动快手直播
     * @param restartPreviewer 是否是重新启动预览
     */
    public final void stopLiveInternal(final boolean isRestart, final boolean restartKwaiLive,
                                       final boolean restartPreviewer) {
        if (!isLinkerReady()) {
            return;
        }

        AsyncWork.execute(this::requestLiveStop, new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onComplete(Void s) {
                LogHelper.log(TAG, "setLiveStop,onComplete");
                liveStarted = false;
                setLiveCode("0");
                if (isKwai.get()) {
                    if (restartKwaiLive) {
                        startKwaiLive();
                        return;
                    }
                    KwaiLiveHelper.refreshAndStopLive(null);
                }
                if (isRestart) {
                    refreshView();
                } else if (restartPreviewer) {
                    startPreview();
                }
            }

            @Override
            public void onError(String name, String code, String message) {
                super.onError(name, code, message);
                LogHelper.log(TAG, "setLiveStop,onError");
            }

            @Override
            public void onEnd() {
                clearPendingLiveInfo();
                hideLoading();
            }
        });
    }

    public void closeLive(boolean isRestart) {
        // closeLive(true) refreshes the view after stopping. closeLive(false) restarts the preview
        // instead.
        this.stopLiveInternal(isRestart, false, !isRestart);
    }

    public void stopLiveAndPreview() {
        this.stopLiveInternal(false, false, true);
    }

    private Void requestLiveTitle(String title) throws WorkException, WorkException2 {
        // Sends the title for platform 0.
        linker.setLiveTitle(0, title);
        return null;
    }

    /**
     * On success it posts a PiLiveEvent for platform 0 with the push URL, the current definition
     * and the title. If definition is non-empty, onLiveEvent then starts the push.
     */
    private void updateLiveTitle(String url, String title) {
        if (!isLinkerReady()) {
            return;
        }

        AsyncWork.execute(() -> requestLiveTitle(url), new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onEnd() {
                hideLoading();
            }

            @Override
            public void onComplete(Void aVoid) {
                EventPoster.post(new PiLiveEvent(0, url, definition, title));
            }
        });
    }

    public void openLiveSettings() {
        context.startActivity(new Intent(context, LiveSettingActivity.class));
    }

    /**
     * 重连预览视频流
     */
    public void retryPreviewStream() {
        LogHelper.log(TAG, "setLiveUri  PIPanoTexture errorCount = " + errorCount + " previewUrl = "
                + previewUrl + " isRunning = " + AppUtils.isAppInForeground());
        if (isLiveInProgress()) {
            return;
        }

        showLoading();

        if (errorCount > 4 && AppUtils.isAppInForeground()) {
            hideLoading();
            errorCount = 0;
            previewStarting = false;
            refreshView();
            return;
        }
        if (AppUtils.isAppInForeground() && !TextUtils.isEmpty(previewUrl)) {
            errorCount++;

            streamReceiver = StreamReceiver.newInstance().setUrl(previewUrl).setStreamCallback(new StreamReceiver.StreamCallback() {
                @Override
                public void onStartReceived() {
                    LogHelper.log(TAG, "open setLiveUri onStartReceived ");
                    hideLoading();
                    previewStarting = false;
                    errorCount = 0;
                }

                @Override
                public void onEndReceived() {
                    LogHelper.log(TAG, "open setLiveUri onEndReceived ");
                }

                @Override
                public void onVideoUpdate(long timestampMs, int ySize, int uvSize, int width, long height) {
                    super.onVideoUpdate(timestampMs, ySize, uvSize, width, height);
                    if (getView() != null)
                        getView().onFrameAvailable(timestampMs, uvSize, width, height);
                }

                @Override
                public void onErrorCallBack(int what, @StreamReceiver.PIMediaPlayerErrorCode int extra) {
                    LogHelper.log(TAG, "open setLiveUri onErrorCallBack state :" + what + ",error:" + extra);
                    hideLoading();
                    // The old receiver is closed before retrying, so at most one receiver is held.
                    closeStreamReceiver();
                    retryPreviewStream();
                }
            }).open();
            LogHelper.log(TAG, "open stream,url:" + previewUrl + " open = " + FeatureSwitch.getBoolean("gyroPreview"));
        } else {
            previewStarting = false;
            hideLoading();
        }
    }

    public void closeStreamReceiver() {
        // Clearing the field makes repeated calls no-ops.
        if (null != streamReceiver) {
            streamReceiver.close();
            streamReceiver = null;
        }
    }

    /**
     * The camera returns the preview stream URL.
     */
    private String requestPreviewUrl() throws WorkException, WorkException2 {
        return linker.startPreview(this, 3);
    }


    public void startPreview() {
        LogHelper.log(TAG, "startPreview() PIPanoTexture");
        // Refused while live, while the code is "-3006", or while an earlier request or stream
        // connection is still pending.
        if (isLiveInProgress() || TextUtils.equals(liveCode, "-3006") || previewStarting) {
            return;
        }

        if (!isLinkerReady()) {
            return;
        }

        AsyncWork.execute(this::requestPreviewUrl, new AsyncWork.ToastWorkCallback<String>() {
            @Override
            public void onStart() {
                previewStarting = true;
                showLoading();
            }

            @Override
            public void onComplete(String newUrl) {
                // The URL is stored, so retryPreviewStream can reopen the same stream later.
                previewUrl = newUrl;
                if (getView() != null) {
                    getView().loadVideo(previewUrl);
                }
            }

            @Override
            public void onError(String name, String code, String message) {
                super.onError(name, code, message);
                previewStarting = false;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                hideLoading();
            }
        });
    }

    private Void requestStopPreview() throws WorkException, WorkException2 {
        linker.stopPreview();
        return null;
    }

    /**
     * Sent and only logged. No local state depends on its result.
     */
    public void stopPreview() {
        if (!isLinkerReady()) {
            return;
        }

        AsyncWork.execute(this::requestStopPreview, new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onStart() {
                super.onStart();
                LogHelper.log(TAG, "stopPreview onStart");
            }

            @Override
            public void onComplete(Void aVoid) {
                super.onComplete(aVoid);
                LogHelper.log(TAG, "stopPreview onComplete");
            }

            @Override
            public void onError(String name, String code, String message) {
                super.onError(name, code, message);
                LogHelper.log(TAG, "stopPreview onError");
            }

            @Override
            public void onEnd() {
                super.onEnd();
                LogHelper.log(TAG, "stopPreview onEnd");
            }
        });

    }

    /**
     * Stops the camera push, and stopLiveInternal then starts a new Kwai push from its success
     * callback.
     */
    private void stopKwaiLive() {
        this.stopLiveInternal(false, true, false);
    }

    /**
     * Cycles the four icons. For example, index 3 becomes 4, which is past the last entry, so it
     * wraps to 0 and the plane icon.
     */
    public void previewModeClick() {
        previewModeIndex = previewModeIndex + 1;
        if (previewModeIndex > previewModeIcons.length - 1) {
            previewModeIndex = 0;
        }
        previewModeIcon.set(previewModeIcons[previewModeIndex]);
        if (getView() != null) {
            getView().showIcon(previewModeIcon.get());
        }
    }


    /**
     * A server status of "LIVING" re-attaches the camera session. Any other status stops the
     * camera push and starts a fresh Kwai live.
     */
    public final void checkKwaiStatus() {
        LogHelper.log(TAG, "checkKwaiStatus");
        KwaiLiveHelper.refreshAndQueryLiveStatus(new KwaiLiveHelper.LiveCallback() {

            @Override
            public void onError(int code, String message) {
                showMessage(KwaiEntityCallback.getErrorMessage(context, code));
            }

            @Override
            public void onStopError(int code, String message) {
                showMessage(KwaiEntityCallback.getErrorMessage(context, code));
            }

            @Override
            public void onSuccess(KwaiEntity.ContentEntity v) {
                if (TextUtils.equals("LIVING", v.getStatus())) {
                    restartLiveSession();
                } else {
                    stopKwaiLive();
                }
            }
        });
    }

    /**
     * The title falls back to a default string, and a missing cover path ends the flow with a
     * message. An expired token is refreshed before push URLs are requested. Any refresh error
     * other than -10001 clears the cached Kwai credentials.
     */
    private void startKwaiLive() {
        LogHelper.log(TAG, "startKwaiLive ");
        String title = FeatureSwitch.getString("KWAI_TITLE", "");
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.live_kwai_default_title);
        }
        boolean cover = FeatureSwitch.getBoolean("KWAI_IS_SHOP_LIVE");
        String coverPath = FeatureSwitch.getString("KWAI_COVER_IAMGE", "");
        if (TextUtils.isEmpty(coverPath)) {
            showMessage(context.getString(R.string.live_kwai_err_cover_none));
            return;
        }
        File file = new File(coverPath);
        final String finalTitle = title;
        if (KwaiCacheHelper.isTokenExpired()) {
            KwaiAuthServiceHelper.refreshToken(KwaiCacheHelper.getRefreshToken(), new KwaiTokenCallback() {
                @Override
                public void onSuccess(KwaiToken token) {
                    requestPushUrls(finalTitle, cover, file);
                }

                @Override
                public void onError(int code, String message) {
                    LogHelper.log(TAG, "refreshToken onFailed code=" + code + " message=" + message);
                    hideLoading();
                    showMessage(KwaiRespCallback.getErrorMessage(context, code));
                    if (code != -10001) {
                        KwaiCacheHelper.clearCache();
                    }
                }
            });
        } else {
            requestPushUrls(finalTitle, cover, file);
        }
    }

    /**
     * Success saves the stream name and hands the push URL and title to updateLiveTitle. On a
     * limit error the message is parsed as JSON for a verification code, and the URL is taken from
     * the Kwai app first, then Nebula, then the Kwai URL as default. Code 0 shows the verification
     * dialog with that URL; other codes show the formatted error. A parse failure or missing code
     * falls back to the generic error text.
     */
    private void requestPushUrls(String finalTitle, boolean cover, File file) {
        KwaiPushServiceHelper.getPushUrl(KwaiCacheHelper.getAccessToken(), finalTitle, cover, true, file,
                new KwaiRespCallback<FaceVerificationPushUrls>() {
                    @Override
                    public void onSuccess(FaceVerificationPushUrls urls) {
                        KwaiCacheHelper.saveLiveStreamName(urls.liveStreamName);
                        updateLiveTitle(urls.pushUrl, finalTitle);
                    }

                    @Override
                    public void onError(int code, String message) {
                        hideLoading();
                        if (KwaiRespCallback.isLimitError(code)) {
                            FaceVerificationPushUrls urls = null;
                            try {
                                urls = new Gson().fromJson(message, FaceVerificationPushUrls.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (urls != null && urls.getVerifyErrorCode() != null) {
                                String url = null;
                                if (PlatformUtil.isPlatformAppValidated(context, "kwai_app")) {
                                    url = urls.getEnvokeKwaiFaceVerifyUrl();
                                } else if (PlatformUtil.isPlatformAppValidated(context, "nebula_app")) {
                                    url = urls.getEnvokeKsnebulaFaceVerifyUrl();
                                } else {
                                    url = urls.getEnvokeKwaiFaceVerifyUrl();
                                }
                                int errorCode = urls.getVerifyErrorCode();
                                if (errorCode == 0) {
                                    forwardStreamInfo(context.getString(R.string.live_kwai_err_face_verify_tip), url);
                                } else {
                                    showMessage(String.format(context.getString(R.string.live_kwai_err_face_verify_err_tip), errorCode));
                                }
                                return;
                            }
                        }
                        showMessage(KwaiRespCallback.getErrorMessage(context, code));
                    }
                });
    }

    /**
     * Shows the verification tip together with the face-verification URL received as header.
     */
    private void forwardStreamInfo(String title, String header) {
        if (null != getView()) {
            getView().showDialog(title, header);
        }
    }

    private void showMessage(String message) {
        if (null != getView()) {
            getView().showMessageDialog(message);
        }
    }

    /**
     * Only shown for live code "-3006".
     */
    private void onLiveError() {
        if (null != getView()) {
            getView().showNoInternetDialog();
        }
    }

    private void showErrorMessage(String message) {
        if (null != getView()) {
            getView().showError(message);
        }
    }

    public final void warnTemperature() {
        if (null != getView()) {
            getView().showHeatWarningDialog();
        }

    }

    /**
     * While pushing ("1"), asks the user to confirm stopping. Otherwise it opens platform
     * selection with 5 for Kwai and the current platform for others.
     */
    public void onStartLiveClick() {
        if ("1".equals(liveCode)) {
            if (getView() != null) {
                getView().showStopLiveDialog(false);
            }
        } else if (isKwai.get()) {
            openPlatformSelect(5);
        } else {
            openPlatformSelect(platformId);
        }
    }

    /**
     * 跳转到选择直播平台界面
     *
     * @param platformId 当前直播平台
     */
    public final void openPlatformSelect(@PiLivePlatformIds int platformId) {
        // Preview is stopped before the selection screen opens.
        stopPreview();
        context.startActivity(SelectPlatformActivity.createIntent(context, platformId));
    }

    private void clearPendingLiveInfo() {
        pendingLiveInfo = null;
        // Notifies binding id 0, the same id onLiveEvent fires after it sets this field.
        notifyPropertyChanged(0);
    }

    /**
     * A parse failure or a URI no app can open is caught and printed, so the screen stays as it
     * is.
     */
    public void openKwaiApp(String url) {
        if (!KwaiAuthHelper.getInstance().isKwaiAppInstalled(context)) {
            showMessage(String.format(context.getString(R.string.view_share_not_install), context.getString(R.string.live_platform_kwai)));
            return;
        }
        Intent intent;
        try {
            Uri uri = Uri.parse(url);
            intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Only hides the progress indicator on the attached view.
     */
    public final void notifyLiveInfoChanged() {
        if (null != getView()) {
            getView().hidePro();
        }
    }

    /**
     * True when the maximum is already at least 80 and the new reading reaches 85. For example,
     * max 82 with reading 86 gives true.
     */
    public final boolean crossesCriticalThreshold(int temperature) {
        return isWarmTemperature(maxTemperature) && isHotTemperature(temperature);
    }

    /**
     * True when the maximum is still below 80 and the new reading reaches 80. For example, max 78
     * with reading 81 gives true.
     */
    public final boolean crossesWarningThreshold(int temperature) {
        return !isWarmTemperature(maxTemperature) && isWarmTemperature(temperature);
    }

    public final boolean isHotterThanCurrent(int temperature) {
        return temperature > currentTemperature;
    }

    public final void updateTemperature(int temperature) {
        maxTemperature = Math.max(temperature, maxTemperature);
        currentTemperature = temperature;
    }

    /**
     * Once the maximum has reached 85, readings are only recorded. A first reading of 80 or more
     * warns at once. After that, a warning needs a rise above the last reading that also crosses a
     * threshold. For example, readings 70, 81, 79, 83, 86 warn at 81 and 86, and never again
     * afterwards.
     */
    public void onTemperatureChanged(int temperature) {
        if (isHotTemperature(maxTemperature)) {
            updateTemperature(temperature);
            return;
        }

        if (0 == currentTemperature && 0 == maxTemperature && isWarmTemperature(temperature)) {
            warnTemperature();
            updateTemperature(temperature);
            return;
        }

        if (isHotterThanCurrent(temperature) && (crossesCriticalThreshold(temperature) || crossesWarningThreshold(temperature))) {
            warnTemperature();
        }

        updateTemperature(temperature);
    }

    public final boolean isHotTemperature(int temperature) {
        return temperature >= 85;
    }

    public final boolean isWarmTemperature(int temperature) {
        return temperature >= 80;
    }

}
