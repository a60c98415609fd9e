/*
 * Connects the app to one camera through its OSC command interface, which has execute and status
 * requests. Each public method builds a JSON parameter with ParamFactory and sends it through
 * mPiHttpImpl with a protocol version string. It parses the reply with EntityParser, then maps
 * IOException to a network WorkException and OscException to a coded one. initHttp must run before
 * any command, and several methods read mSessionEntity, which pi_startSession sets. Starting a
 * session also starts a heart loop whose replies are diffed per property in cachePropertyMap and
 * pushed to observers through notifyChange. Refresh methods replace the cached setting fields, and
 * setters patch them once the camera accepts a change.
 */
package com.pi.pilot.open.client;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.pi.pilot.open.client.event.PiConnEvent;
import com.pi.pilot.open.client.model.PiCameraDevice;
import com.pi.pilot.open.client.utils.LinkerExceptionFactory;
import com.pi.pilot.core.media.util.LogHelper;
import com.pi.pilot.open.client.utils.PiOscCheckVersion;
import com.pi.pilot.open.core.annotation.FileType;
import com.pi.pilot.open.core.annotation.PiBottomLogoSize;
import com.pi.pilot.open.core.annotation.PiCameraMode;
import com.pi.pilot.open.core.annotation.PiDelayTime;
import com.pi.pilot.open.core.annotation.PiFanValue;
import com.pi.pilot.open.core.annotation.PiHdrState;
import com.pi.pilot.open.core.annotation.PiLanguage;
import com.pi.pilot.open.core.annotation.PiLedType;
import com.pi.pilot.open.core.annotation.PiLiveCode;
import com.pi.pilot.open.core.annotation.PiLivePlatformIds;
import com.pi.pilot.open.core.annotation.PiLiveSettingType;
import com.pi.pilot.open.core.annotation.PiLiveType;
import com.pi.pilot.open.core.annotation.PiOptions;
import com.pi.pilot.open.core.annotation.PiPhotoArgsType;
import com.pi.pilot.open.core.annotation.PiProExposureType;
import com.pi.pilot.open.core.annotation.PiProType;
import com.pi.pilot.open.core.annotation.PiPubTypeFacebook;
import com.pi.pilot.open.core.annotation.PiVoiceType;
import com.pi.pilot.open.core.annotation.PreviewType;
import com.pi.pilot.open.core.entity.PiCameraOptions;
import com.pi.pilot.open.core.entity.PiDelay;
import com.pi.pilot.open.core.entity.PiFan;
import com.pi.pilot.open.core.entity.PiFileEntries;
import com.pi.pilot.open.core.entity.PiHeart;
import com.pi.pilot.open.core.entity.PiLed;
import com.pi.pilot.open.core.entity.PiLiveBitrateList;
import com.pi.pilot.open.core.entity.PiLiveDefinitionList;
import com.pi.pilot.open.core.entity.PiLiveOptions;
import com.pi.pilot.open.core.entity.PiLiveOrientationState;
import com.pi.pilot.open.core.entity.PiLivePlatformInfo;
import com.pi.pilot.open.core.entity.PiLiveSelectBitrateList;
import com.pi.pilot.open.core.entity.PiLiveShowPlatform;
import com.pi.pilot.open.core.entity.PiOrientationState;
import com.pi.pilot.open.core.entity.PiPhotoArgs;
import com.pi.pilot.open.core.entity.PiProfessional;
import com.pi.pilot.open.core.entity.PiPubTypeFacebookEntity;
import com.pi.pilot.open.core.entity.PiQryBean;
import com.pi.pilot.open.core.entity.PiResolution;
import com.pi.pilot.open.core.entity.PiSessionEntity;
import com.pi.pilot.open.core.entity.PiStreetRateList;
import com.pi.pilot.open.core.entity.PiTimeLapseList;
import com.pi.pilot.open.core.entity.PiVoice;
import com.pi.pilot.open.core.entity.PiWatermarkList;
import com.pi.pilot.open.core.entity.PiWatermarkUploadEntity;
import com.pi.pilot.open.core.entity.SessionEntity;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.core.work.IPiCameraWork;
import com.pi.pilot.open.core.work.IPiGalleryWork;
import com.pi.pilot.open.core.work.IPiLauncherWork;
import com.pi.pilot.open.core.work.IPiLiveWork;
import com.pi.pilot.open.core.work.IPiSettingWork;
import com.pi.pilot.osc._IPiOscRequest;
import com.pi.pilot.osc.entity.ResultExecute;
import com.pi.pilot.osc.exception.OscException;
import com.pi.pilot.osc.impl.EntityParser;
import com.pi.pilot.osc.impl.PiOscRequestImpl;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one camera device and implements the launcher, camera, gallery, live and setting
 * interfaces in one object, so every interface shares the cached setting fields below. Each
 * command returns only after the camera's HTTP reply has been parsed.
 */
public class PiCameraLinker extends CameraLinker implements IPiLauncherWork, IPiCameraWork, IPiGalleryWork, IPiLiveWork, IPiSettingWork {
    private static final String TAG = "PiCameraLinker";
    /**
     * Created by initHttp and also stored in the superclass field mHttpImpl. Every command here
     * dereferences it, so initHttp must run before any of them, or the call ends in a
     * NullPointerException.
     */
    private PiOscRequestImpl mPiHttpImpl;
    /**
     * Built lazily by initHeartLinker and never replaced afterwards. It is volatile so that the
     * double-checked creation publishes a fully constructed looper to other threads.
     */
    private volatile PiOscRequestImpl.PiHeartLooperImpl mHeartLinker;
    /**
     * Set by pi_startSession and cleared by pi_stopSession only after the close command succeeds.
     * pi_delete, pi_listFiles, stopPreview and startPreview read firmwareVersion or sessionId from
     * it without a null check, so they need a started session.
     */
    public PiSessionEntity mSessionEntity;
    //拍照百分比查询配置
    public PiQryBean photoQryBean;
    //缩延百分比查询配置
    public PiQryBean roamQryBean;
    //camera
    public PiCameraOptions cameraOptions;
    /*设置*/
    public PiResolution mResolution;
    /**
     * This field and the ones around it are local copies of camera settings. Each refresh method
     * overwrites its field with the parsed reply, which may be null. Each setter patches one
     * member only after the camera accepted the command, and only when the field is already
     * non-null. setPhotoArgs is the one setter that creates its object when none is cached.
     */
    public PiTimeLapseList mTimeLapseList;
    public PiPhotoArgs mPhotoArgs;
    public PiStreetRateList mStreetRateList;
    public PiDelay mDelay;
    public PiWatermarkList mWatermarkList;
    public PiLed mLed;
    public PiVoice mVoice;
    public PiLiveOrientationState mLiveOrientationState;
    public PiFan mFan;

    /**
     * Last heart reply, stored by cacheHeart on every poll that returns, even when the reply is
     * null.
     */
    public PiHeart mPiHeart;
    //cache
    private final HashMap<String, Object[]> cachePropertyMap = new HashMap<>();

    /**
     * The device, with its ip, is handed to CameraLinker and read back here as mCameraDevice. No
     * HTTP client or heart looper exists until initHttp and startKeepHeart run.
     */
    public PiCameraLinker(PiCameraDevice cameraDevice) {
        super(cameraDevice);
    }

    /**
     * Turns one heart reply into per-property change notifications. Each checkProperty call
     * compares against the cached value and notifies only on a difference, so a poll that changes
     * nothing fires no observer. A null reply only clears mPiHeart and notifies nothing. The gps
     * property carries latitude and longitude together as one array, so a change in either one
     * reports both.
     */
    private void cacheHeart(final PiHeart heartData) {
        this.mPiHeart = heartData;
        if (mPiHeart != null) {
            //通知heart到property里
            checkProperty(LinkerProperty.battery, mPiHeart.battery);
            checkProperty(LinkerProperty.gps, mPiHeart.latitude, mPiHeart.longitude);
            checkProperty(LinkerProperty.currentTime, mPiHeart.currentTime);
            checkProperty(LinkerProperty.videoTime, this.mPiHeart.videoTime);
            checkProperty(LinkerProperty.storage, mPiHeart.sdAvailableSize);
            checkProperty(LinkerProperty.pushTime, mPiHeart.pushTime);
            checkProperty(LinkerProperty.lapseTime, mPiHeart.lapseTime);
            checkProperty(LinkerProperty.liveCode, mPiHeart.code);
            checkProperty(LinkerProperty.lowMemory, mPiHeart.isLowMemory());

            // Derived flag, not a camera field. A battery of 1 gives true and a battery of 2 gives
            // false. Because checkProperty diffs values, observers hear about it only when it
            // flips.
            checkProperty(LinkerProperty._lowBattery, mPiHeart.battery < 2);
            checkProperty(LinkerProperty.tourCount, mPiHeart.tourCount);

            checkProperty(LinkerProperty.tourState, mPiHeart.tourState);
            checkProperty(LinkerProperty.tourPrepare, mPiHeart.tourPrepare);
            checkProperty(LinkerProperty.tourStateDetail, mPiHeart.tourStateDetail);
            checkProperty(LinkerProperty.tick, mPiHeart.tick);
            checkProperty(LinkerProperty.temperature, mPiHeart.temperature);


        }
        LogHelper.d(TAG, "cacheHeart,mPiHeart:" + mPiHeart);

    }

    /**
     * A notify-on-change store. Arrays.equals compares element by element with equals, so boxed
     * numbers holding the same value count as equal. Example: battery 50 and then 50 notifies
     * once, and a following 49 notifies again. The lock is held while notifyChange runs, so
     * observers are called inside it, and a slow observer delays both further heart updates and
     * addPropertyObserver replays.
     */
    private void checkProperty(String property, Object... values) {
        synchronized (cachePropertyMap) {
            Object[] oldValues = cachePropertyMap.get(property);
            // A missing key always counts as a change. This happens on the first poll and after
            // handleHeartDisconnect has cleared the map.
            if (oldValues == null || !Arrays.equals(oldValues, values)) {
                //新值
                cachePropertyMap.put(property, values);
                notifyChange(property, values);
            }
        }
    }

    /**
     * Reports a lost heart to EventBus subscribers and then forgets the cached values. With no
     * exception, or an exception without a code, it posts the event with the fixed code 5.
     * Otherwise it forwards the exception's code and message.
     */
    private void handleHeartDisconnect(WorkException ex) {

        EventBus eventBus = EventBus.getDefault();
        if (ex == null || ex.getCode() == null) {
            eventBus.post(new PiConnEvent(mCameraDevice, 5));
        } else {
            eventBus.post(new PiConnEvent(mCameraDevice, ex.getCode(), ex.getMessage()));
        }
        // After clearing, the first heart following a reconnect re-notifies every property. A
        // newly added observer also gets no replay of values from before the disconnect.
        synchronized (cachePropertyMap) { cachePropertyMap.clear(); }
        LogHelper.d(TAG, "handleHeartDisconnect,mCameraDevice:" + mCameraDevice);
    }

    /**
     * Creates the heart looper once per linker with double-checked locking. The lock is the class
     * object, so creation is serialized across every linker instance, not just this one. Later
     * calls return at once because the volatile field is already set.
     */
    private void initHeartLinker() {
        if (mHeartLinker == null) {
            synchronized (PiCameraLinker.class) {
                if (mHeartLinker == null) {
                    // The looper targets the device ip on the default OSC port, captured at
                    // creation, so a later change to mCameraDevice.ip does not reach it. The
                    // anonymous callback does the polling and decides when to report a disconnect.
                    mHeartLinker = new PiOscRequestImpl.PiHeartLooperImpl(mCameraDevice.ip, _IPiOscRequest.default_port, new PiOscRequestImpl.PiHeartLooperImpl.DefaultHeartCallBack() {
                        // lastEx keeps the most recent getHeart failure and is not reset by a
                        // later success. lastResult is cleared at the start of every attempt.
                        public WorkException lastEx;
                        public boolean lastResult = false;

                        // One poll fetches the heart and feeds it to cacheHeart. It returns true
                        // only when both finish without a WorkException. On failure the exception
                        // is kept in lastEx for onSendHeartFailed.
                        @Override
                        public boolean doHeart() {
                            lastResult = false;
                            try {
                                cacheHeart(getHeart());
                                lastResult = true;
                            } catch (WorkException ex) {
                                LogHelper.e(TAG, "initHeartLinker,doHeart,ex:" + ex);
                                lastEx = ex;
                            }
                            return lastResult;
                        }

                        // The retry decision comes from DefaultHeartCallBack. When that decision
                        // is true, the stored failure is reported through handleHeartDisconnect,
                        // and the same value is then returned to the looper.
                        @Override
                        public boolean onSendHeartFailed(long lastSucceedTick, long timeout, int retry) {
                            boolean isRetry = super.onSendHeartFailed(lastSucceedTick, timeout, retry);
                            if (isRetry) {
                                handleHeartDisconnect(lastEx);
                            }
                            return isRetry;
                        }
                    });
                }

            }
        }
    }

    /**
     * Registers the observer through the base class. For a SimplePropertyObserver it then replays
     * the cached values of that observer's keys, so it starts from the current state instead of
     * waiting for the next change. Keys with no cached value are skipped, and other observer types
     * get no replay.
     */
    @Override
    public void addPropertyObserver(IPropertyObserver observer) {
        super.addPropertyObserver(observer);
        //第一次加进来的话,要将该注册的值给一下
        if (observer instanceof SimplePropertyObserver) {
            SimplePropertyObserver obs = (SimplePropertyObserver) observer;
            String[] keys = obs.keys;
            String key;
            if (keys != null) {
                synchronized (cachePropertyMap) {
                    for (int i = 0, length = keys.length; i < length; i++) {
                        key = keys[i];
                        Object[] vals = cachePropertyMap.get(key);
                        if (vals != null) {
                            notifyChange(key, vals);
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks the firmware before sending. With no session the firmware version is taken as an
     * empty string. A true result from PiOscCheckVersion.checkVersion throws the version error,
     * and no request is made. Otherwise the call is delegated with the same version.
     */
    private Response<JsonObject> osc_commands_execute(String version, String method, JsonObject parameter) throws IOException, WorkException {
        //检查固件版本
        PiSessionEntity sessionEntity = mSessionEntity;
        if (PiOscCheckVersion.checkVersion(sessionEntity != null ? sessionEntity.firmwareVersion : "", version)) {
            throw LinkerExceptionFactory.createVersionError();
        }
        return mPiHttpImpl.osc_commands_execute(version, method, parameter);
    }


    /**
     * The same firmware gate, with the version fixed at 4.13.0; that version is also sent with the
     * request.
     */
    private Response<JsonObject> osc_commands_execute(String method, JsonObject parameter) throws IOException, WorkException {
        PiSessionEntity sessionEntity = mSessionEntity;
        if (PiOscCheckVersion.checkVersion(sessionEntity != null ? sessionEntity.firmwareVersion : "", "4.13.0")) {
            throw LinkerExceptionFactory.createVersionError();
        }
        return mPiHttpImpl.osc_commands_execute("4.13.0", method, parameter);
    }

    /**
     * 去请求 http 接口
     */
    public <T> ResultExecute<T> doTask(String version, String method, JsonObject parameter, Class<T> clazz) throws WorkException {
        // A single-shot generic command with no firmware gate and no status polling. IOException
        // becomes the network error, and OscException is wrapped whole. The full ResultExecute is
        // returned, so the caller sees both results and error.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(version, method, parameter);
            return EntityParser.parseExecuteResultForSuccess(resp, clazz);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    @Override
    public void initHttp() {
        // Creates the client only once. A second call keeps the existing client even if
        // mCameraDevice.ip has changed since.
        if (mPiHttpImpl == null) {
            mHttpImpl = mPiHttpImpl = new PiOscRequestImpl(mCameraDevice.ip, _IPiOscRequest.default_port);
        }
    }

    @Override
    public String obtainRealUrl(String realPath) {
        if (TextUtils.isEmpty(realPath))
            return null;
        return String.format(Locale.US, "http://%1$s:%2$d%3$s", mCameraDevice.ip, _IPiOscRequest.default_port, realPath);
    }

    /*camera launcher*/

    /**
     * 建立一个session连接
     *
     * @param userName 如果有密码的话传用户名
     * @param psd      如果有密码的话传密码
     */
    @Override
    public PiSessionEntity pi_startSession(String userName, String psd) throws WorkException  {

        // Sends camera.startSession at protocol 3.2 with a first argument of 1800 (3600 / 2), plus
        // the optional user name and password. A transport failure becomes the network error, and
        // an OscException keeps its code and message.
        ResultExecute<PiSessionEntity> resultExecute;
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("3.2",
                    "camera.startSession",
                    ParamFactory.obtainStartSession(3600 / 2, userName, psd));
            resultExecute = EntityParser.parseExecuteResultForSuccess(resp, PiSessionEntity.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e.getCode(), e.getMessage());
        }
        PiSessionEntity sessionEntity = resultExecute.results;
        // The error object matters only when no results came back. A reply with neither results
        // nor error still goes on: the heart starts, and null is stored and returned.
        if (sessionEntity == null && resultExecute.error != null) {
            throw LinkerExceptionFactory.create(resultExecute.error.code,
                    resultExecute.error.message);
        }

        //启动心跳
        startKeepHeart();
        // The heart loop starts before the session is stored. Heart polls call getHeart, which
        // never reads mSessionEntity, so they do not depend on this order.
        mSessionEntity = sessionEntity;
        return sessionEntity;
    }

    @Override
    public void pi_stopSession() throws WorkException {
        // Base-class teardown and the heart stop run first, so polling ends even when the close
        // command below fails.
        super.stopSession();
        //停止监听心跳
        stopKeepHeart();
        SessionEntity sessionEntity = mSessionEntity;
        // With no stored session nothing is sent. mSessionEntity is cleared only after
        // camera.closeSession at protocol 3.0 succeeds. On a network or camera error it stays set
        // and the exception propagates.
        if (sessionEntity != null) {
            try {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("3.0",
                        "camera.closeSession",
                        ParamFactory.obtainCloseSession(sessionEntity.sessionId));
                EntityParser.parseExecuteResultForSuccess(resp, Object.class);
            } catch (IOException ex) {
                throw LinkerExceptionFactory.createErrorNet();
            } catch (OscException e) {
                throw LinkerExceptionFactory.create(e);
            }
            mSessionEntity = null;
        }
    }

    @Override
    public void pi_delete(List<String> fileList, List<String> extraList) throws WorkException {
        // Picks the delete format by firmware. When checkVersion reports true against 5.0.0, only
        // fileList is sent at protocol 3.0 and extraList is dropped. Otherwise both lists go at
        // 5.0.0. mSessionEntity.firmwareVersion is read directly, so a session is required.
        String version = "5.0.0";
        JsonObject parameter;
        if (PiOscCheckVersion.checkVersion(mSessionEntity.firmwareVersion, "5.0.0")) {
            parameter = ParamFactory.obtainDelete(fileList);
            version = "3.0";
        } else {
            parameter = ParamFactory.obtainDelete(fileList, extraList);
        }
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(version,
                    "camera.delete",
                    parameter);
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    @Override
    public PiFileEntries pi_listFiles(String paramType) throws WorkException {
        // Convenience overload with no execute config.
        return pi_listFiles(null, paramType);
    }

    public PiFileEntries pi_listFiles(IExecuteConfig config, final @FileType String paramType) throws WorkException {
        // Lists files of the given type through ExecuteHelper. request() drives doing, which
        // issues the command, and queryStatus, which asks the camera for the status of the method
        // it names. The results of the parsed reply are returned.
        return new ExecuteHelper<PiFileEntries>(config) {
            @Override
            public ResultExecute<PiFileEntries> doing(String method) throws IOException, OscException {
                String version = "5.0.0";
                // The same firmware switch as pi_delete, made again on every doing call: 3.0 for
                // firmware that checkVersion flags against 5.0.0, and 5.0.0 otherwise.
                if (PiOscCheckVersion.checkVersion(mSessionEntity.firmwareVersion, "5.0.0")) {
                    version = "3.0";
                }
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(version,
                        "camera.listFiles",
                        ParamFactory.obtainListFiles(paramType, 0, Integer.MAX_VALUE, null));
                return EntityParser.parseExecuteResultForSuccess(resp, PiFileEntries.class);
            }

            @Override
            public ResultExecute<PiFileEntries> queryStatus(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_status(method);
                return EntityParser.parseExecuteResultForSuccess(resp, PiFileEntries.class);
            }
        }.request().results;
    }

    /**
     * 得到心跳
     */
    @Override
    public PiHeart getHeart() throws WorkException {
        // Polled by the heart looper through doHeart. It uses protocol 4.7 with no parameters and
        // returns the parsed results, which may be null.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("4.7",
                    "camera._getHeart",
                    null);
            ResultExecute<PiHeart> resultEx = EntityParser.parseExecuteResultForSuccess(resp, PiHeart.class);
            return resultEx.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e.getCode(), e.getMessage());
        }
    }

    @Override
    public void setCameraOptions(@PiOptions String type, String number) throws WorkException {
        // The generic single-option setter at protocol 4.3, built from type and number.
        // setCameraQryEnable, setCameraQryDelayTime, setVideoStoragePart and the mode-based
        // setCameraOptions all funnel through it. An exception here therefore also skips their
        // local cache updates.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("4.3",
                    "camera.setOptions",
                    ParamFactory.obtainSetVideoEncode(type, number));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e.getCode(), e.getMessage());
        }
    }

    @Override
    @Deprecated
    public PiCameraOptions getCameraOptions(@PiOptions String... type) throws WorkException {

        // Fetches only the requested option keys and returns them without caching.
        // getCameraOptionsCompat stores the result in the field; getCameraQryOption keeps only its
        // query beans.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("4.3",
                    "camera.getOptions",
                    ParamFactory.obtainGetCameraOptions(type));
            ResultExecute<PiCameraOptions> piVersion = EntityParser.parseExecuteResultForSuccess(resp, PiCameraOptions.class);
            return piVersion.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e.getCode(), e.getMessage());
        }
    }

    public PiCameraOptions getCameraOptionsCompat(@PiOptions String... type) throws WorkException {
        // Makes the same request as getCameraOptions, but stores the result in cameraOptions, and
        // that includes a null result.
        cameraOptions = getCameraOptions(type);
        return cameraOptions;
    }


    @Override
    public void setLiveOptions(@PiOptions.Live String type, String number) throws WorkException {
        // Writes one live option through _live.setOptions at 4.3. No cached live state is touched.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("4.3",
                    "_live.setOptions",
                    ParamFactory.obtainSetLiveOptions(type, number));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e.getCode(), e.getMessage());
        }
    }

    @Override
    public void setLiveOptions(Map<String, String> options) throws WorkException {
        // Batch form: every entry of the map goes to the camera in one _live.setOptions command.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("4.3",
                    "_live.setOptions",
                    ParamFactory.obtainSetLiveOptions(options));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e.getCode(), e.getMessage());
        }
    }

    @Override
    public void setLiveOptions(@PiLivePlatformIds int platformId, String value) throws WorkException {
        try {
            // PiLivePlatformIds.rtmp selects the rtmp parameter builder. Every other platform id
            // uses the self-platform builder.
            JsonObject parameter = platformId == PiLivePlatformIds.rtmp ? ParamFactory.obtainSetRtmpLiveOptions(value)
                    : ParamFactory.obtainSetSelfLiveOptions(value);
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("4.3",
                    "_live.setOptions",
                    parameter);
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e.getCode(), e.getMessage());
        }
    }

    @Override
    public PiLiveOptions getLiveOptions(@PiOptions.Live String... type) throws WorkException {
        try {

            // Returns only the requested live option keys, without caching.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("4.3",
                    "_live.getOptions",
                    ParamFactory.obtainGetLiveOptions(type));
            ResultExecute<PiLiveOptions> piVersion = EntityParser.parseExecuteResultForSuccess(resp, PiLiveOptions.class);
            return piVersion.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e.getCode(), e.getMessage());
        }
    }

    @Override
    public PiLiveOptions getLiveOptions(@PiLivePlatformIds int platformId) throws WorkException {
        try {
            // The same platform split as the setter: rtmp on one side, every other id on the
            // other.
            JsonObject parameter = platformId == PiLivePlatformIds.rtmp ? ParamFactory.obtainGetRtmpLiveOptions()
                    : ParamFactory.obtainGetSelfLiveOptions();
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("4.3",
                    "_live.getOptions",
                    parameter);
            ResultExecute<PiLiveOptions> piVersion = EntityParser.parseExecuteResultForSuccess(resp, PiLiveOptions.class);
            return piVersion.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e.getCode(), e.getMessage());
        }
    }

    public void setCameraQryEnable(@PiCameraMode int mode, boolean enable) throws WorkException
    {
        // Sends "1" or "0" for the photo or photo_tours query switch. It then mirrors the state
        // into photoQryBean or roamQryBean if getCameraQryOption has loaded them. Any other mode
        // sends nothing and returns normally.
        String value;
        if(enable){
            value="1";
        }
        else {
            value="0";
        }
        if (mode == PiCameraMode.photo) {
            setCameraOptions("_camera$photo$qry$able",value);
            if(photoQryBean!=null){
                photoQryBean.setAble(enable);
            }

        } else if (mode == PiCameraMode.photo_tours) {
            setCameraOptions("_camera$roam$qry$able",value);
            if(roamQryBean!=null){
                roamQryBean.setAble(enable);
            }

        }
    }

    public void setCameraQryDelayTime(@PiOptions String type, int delayTime)  throws WorkException{
        //更新服务端
        switch (type) {
            case "_camera$photo$qry$p1_cd":
                setCameraOptions("_camera$photo$qry$p1_cd",
                        String.valueOf(delayTime));
                //更新本地缓存
                if(photoQryBean!=null) {
                    photoQryBean.setP1_cd(delayTime);
                }
                break;
            case "_camera$photo$qry$p2_cd":
                setCameraOptions("_camera$photo$qry$p2_cd",
                        String.valueOf(delayTime));
                if(photoQryBean!=null) {
                    photoQryBean.setP2_cd(delayTime);
                }
                break;

            case "_camera$roam$qry$p1_cd":
                setCameraOptions("_camera$roam$qry$p1_cd",
                        String.valueOf(delayTime));
                if(roamQryBean!=null)
                {
                    roamQryBean.setP1_cd(delayTime);
                }
                break;
            case "_camera$roam$qry$p2_cd":
                setCameraOptions("_camera$roam$qry$p2_cd",
                        String.valueOf(delayTime));
                if(roamQryBean!=null) {
                    roamQryBean.setP2_cd(delayTime);
                }
                break;
            default:
                break;
        }

    }

    public void setVideoStoragePart(String number, @PiCameraMode int mode)  throws WorkException{
        // Maps the four video modes to their storagePart option key and sends number unchanged.
        // Every other mode is ignored without error. Nothing is cached locally.
        switch (mode) {
            case PiCameraMode.video:
                setCameraOptions("_camera$video$storagePart", number);
                break;
            case PiCameraMode.video_time_lapse:
                setCameraOptions("_camera$videoTimeLapse$storagePart", number);
                break;
            case PiCameraMode.video_street:
                setCameraOptions("_camera$videoStreetView$storagePart", number);
                break;
            case PiCameraMode.video_fish_eye:
                setCameraOptions("_camera$videoFishEye$storagePart", number);
                break;
            default:
                break;
        }

    }

    public void setCameraOptions(@PiCameraMode int mode, String number) throws WorkException {
        // The same mode-to-key mapping, this time for the encode option. Unlisted modes are
        // ignored.
        switch (mode) {
            case PiCameraMode.video:
                setCameraOptions("_camera$video$encode", number);
                break;
            case PiCameraMode.video_time_lapse:
                setCameraOptions("_camera$videoTimeLapse$encode", number);
                break;
            case PiCameraMode.video_street:
                setCameraOptions("_camera$videoStreetView$encode", number);
                break;
            case PiCameraMode.video_fish_eye:
                setCameraOptions("_camera$videoFishEye$encode", number);
                break;
            default:
                break;
        }
    }

    @Override
    public void setVoice(@PiVoiceType String type, int number)
            throws WorkException {
        // Sent without a version string, through the two-argument overload of the client. The
        // cache is patched only after success, and only if refreshVoice has filled mVoice.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._setVoiceParams",
                    ParamFactory.obtainSetVoice(type, number));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        //更新缓存
        if (mVoice != null)
            switch (type) {
                // speaker and mic keep the raw number. live, picture and video treat any positive
                // number as on, so 0 or a negative number means off. An unknown type changes
                // nothing.
                case "speaker":
                    mVoice.speakerVoiceValue = number;
                    break;
                case "live":
                    mVoice.liveVoiceSwitch = number > 0;
                    break;
                case "picture":
                    mVoice.pictureVoiceSwitch = number > 0;
                    break;
                case "video":
                    mVoice.videoVoiceSwitch = number > 0;
                    break;
                case "mic":
                    mVoice.micVoiceValue = number;

            }
    }

    @Override
    public void setStreetRate(int params, String value) throws WorkException
    {
        // Only the rate string is mirrored into the cache. params goes to the camera but is not
        // stored.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._setGoogleRate",
                    ParamFactory.obtainSettGoogleRate(params, value));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        if (mStreetRateList != null) {
            mStreetRateList.rate = value;
        }
    }

    @Override
    public void setLapseTime(@PiCameraMode int mode, String value) throws WorkException {
        // The cache holds a single timeLapseTimes value, so this call overwrites it whatever the
        // mode.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("camera._setLapseTime",
                    ParamFactory.obtainSetTimeLapseTime(mode, value));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        //更新缓存
        if (mTimeLapseList != null) {
            mTimeLapseList.timeLapseTimes = value;

        }
    }

    @Override
    public void setPhotoArgs(@PiCameraMode int mode, @PiPhotoArgsType String paramType, boolean checked) throws WorkException {
        // Protocol 3.2. Unlike the other setters, this one creates an empty PiPhotoArgs when none
        // is cached. In that case mPhotoArgs holds only the flag just set until refreshPhotoArgs
        // loads the rest.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("3.2",
                    "camera._setPhotoArgs",
                    ParamFactory.obtainSetPhotoArgs(mode, paramType, checked));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }

        if (mPhotoArgs == null) {
            mPhotoArgs = new PiPhotoArgs();
        }

        // Only flow, hdr and gyroscope are mirrored. Any other paramType has still been sent to
        // the camera but leaves the cache untouched.
        switch (paramType) {
            case "flow":
                mPhotoArgs.flow = checked;
                break;
            case "hdr":
                mPhotoArgs.hdr = checked;
                break;
            case "gyroscope":
                mPhotoArgs.gyroscope = checked;
                break;
        }
        LogHelper.d(TAG, "setPhotoArgs,update cache mPhotoArgs:" + mPhotoArgs);

    }

    @Override
    public void setPhotoHdrState(@PiHdrState String hdrState, @PiCameraMode int mode) throws WorkException {
        // mode goes to the camera, but the cache keeps one hdrState for all modes, so the cached
        // value is the last one set for any mode.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._setPhotoHdrState",
                    ParamFactory.obtainSetPhotoHdrState(hdrState, mode));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        //更新缓存
        if (mPhotoArgs != null) {
            mPhotoArgs.hdrState = hdrState;
            LogHelper.d(TAG, "setPhotoHdrState,update cache mPhotoArgs:" + mPhotoArgs);
        }
    }

    @Override
    @Deprecated
    public void setDelayOpen(@PiCameraMode int mode, boolean value) throws WorkException {
        // Sends the on/off flag for the mode at 4.12.0 and caches nothing.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("4.12.0",
                    "camera._setDelayOpen",
                    ParamFactory.obtainSetDelayOpen(mode, value));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    @Override
    public void setDelay(@PiCameraMode int mode, @PiDelayTime int time) throws WorkException {
        // Protocol 4.12.0. After success, the delay for the given mode is written into the
        // matching mDelay field.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("4.12.0",
                    "camera._setDelay",
                    ParamFactory.obtainSetDelay(mode, time));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }

        //更新缓存
        if (mDelay != null) {
            switch (mode) {
                case PiCameraMode.photo:
                    mDelay.delayphoto = time;
                    break;
                case PiCameraMode.video:
                    mDelay.delayvideo = time;
                    break;
                case PiCameraMode.photo_tours:
                    mDelay.delaytours = time;
                    break;
                case PiCameraMode.video_time_lapse:
                    mDelay.delayvideo_time_lapse = time;
                    break;
                case PiCameraMode.video_street:
                    mDelay.delayvideo_street_view = time;
                    break;
                case PiCameraMode.video_fish_eye:
                    mDelay.delayvideo_feye = time;
                    break;
                // An unlisted mode throws a RuntimeException, but only when mDelay is cached, and
                // only after the camera has already accepted the value.
                default:
                    throw new RuntimeException("Unknown CameraMode:" + mode);
            }
        }
    }

    @Override
    public PiResolution refreshResolution() throws WorkException {
        // Passes mode 0, so the version depends on whether 0 equals PiCameraMode.photo_tours.
        return refreshResolution(0);
    }

    public PiResolution refreshResolution(@PiCameraMode int type)
            throws WorkException {
        // photo_tours needs protocol 5.0.0 and every other mode 4.12.0. The mode itself is not
        // sent; only the version changes. The reply replaces mResolution, which is then returned.
        String version = "4.12.0";
        if (type == PiCameraMode.photo_tours) {
            version = "5.0.0";
        }
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(version,
                    "camera._getResolution",
                    null);
            ResultExecute<PiResolution> piResolution = EntityParser.parseExecuteResultForSuccess(resp, PiResolution.class);
            mResolution = piResolution.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        return mResolution;
    }

    @Override
    public void resetResolution() throws WorkException {
        // Resets resolution on the camera only. mResolution keeps its old values until
        // refreshResolution runs.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("camera._resetResolution",
                    null);
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    @Override
    public void setResolution(@PiCameraMode int mode, String value) throws WorkException {
        // Convenience overload with no execute config.
        setResolution(null, mode, value);
    }

    @Override
    public void changeResolution(@PiCameraMode int mode) throws WorkException {
        // Convenience overload with no execute config.
        changeResolution(null, mode);
    }

    public void changeResolution(IExecuteConfig config, @PiCameraMode int mode) throws WorkException {
        // The method name given to ExecuteHelper is handed back to doing and queryStatus, so both
        // callbacks target camera._changeResolution.
        new ExecuteHelper<Object>(config, "camera._changeResolution") {
            @Override
            public ResultExecute<Object> doing(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("4.12.0",
                        method,
                        ParamFactory.obtainChangeResolution(mode));
                return EntityParser.parseExecuteResultForSuccess(resp, Object.class);
            }

            @Override
            public ResultExecute<Object> queryStatus(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_status(method);
                return EntityParser.parseExecuteResultForSuccess(resp, Object.class);
            }
        }.request();
    }

    @Override
    public PiStreetRateList refreshStreetRateList(int type) throws WorkException {
        // The reply for the given type replaces mStreetRateList, which setStreetRate later
        // patches.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._getGoogleRateList",
                    ParamFactory.obtainGetGoogleRateList(type));
            ResultExecute<PiStreetRateList> results = EntityParser.parseExecuteResultForSuccess(resp, PiStreetRateList.class);
            mStreetRateList = results.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        return mStreetRateList;
    }

    /*setting refresh func*/

    @Override
    public PiTimeLapseList refreshTimeLapseTimeList(int type) throws WorkException {
        // Replaces mTimeLapseList with the list for the given type; setLapseTime patches it later.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._getTimeLapseTimeList",
                    ParamFactory.obtainGetTimeLapseTimeList(type));
            ResultExecute<PiTimeLapseList> results = EntityParser.parseExecuteResultForSuccess(resp, PiTimeLapseList.class);
            mTimeLapseList = results.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        return mTimeLapseList;
    }

    @Override
    public PiPhotoArgs refreshPhotoArgs() throws WorkException {
        // Replaces mPhotoArgs outright, which also discards any partial object that setPhotoArgs
        // created.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("4.12.0",
                    "camera._getPhotoArgs",
                    null);
            ResultExecute<PiPhotoArgs> results = EntityParser.parseExecuteResultForSuccess(resp, PiPhotoArgs.class);
            mPhotoArgs = results.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        return mPhotoArgs;
    }

    @Override
    public PiDelay refreshDelay() throws WorkException {
        // Replaces mDelay, which holds the per-mode delays that setDelay patches.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("4.12.0",
                    "camera._getDelay",
                    null);
            ResultExecute<PiDelay> results = EntityParser.parseExecuteResultForSuccess(resp, PiDelay.class);
            mDelay = results.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        return mDelay;
    }

    @Override
    public PiFan refreshFan() throws WorkException {
        // Sent without a version string. The reply replaces mFan.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._getFanParms",
                    null);
            ResultExecute<PiFan> results = EntityParser.parseExecuteResultForSuccess(resp, PiFan.class);
            mFan = results.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        return mFan;
    }

    @Override
    public void setFan(@PiFanValue int value) throws WorkException {
        // The new value is mirrored into mFan only if refreshFan loaded it earlier.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._setFanParms",
                    ParamFactory.obtainSetFan(value));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        //更新缓存
        if (mFan != null) {
            mFan.value = value;
        }
    }

    /**
     * 拿不到才报异常
     */
    @Override
    public PiWatermarkList refreshCameraWatermarkList() throws WorkException {
        // Goes through the ExecuteHelper path with no config, which also stores the list in
        // mWatermarkList.
        return refreshCameraWatermarkList(null);
    }

    /**
     * 设置水印开关
     */
    @Override
    public void setCameraWatermarkState(int state) throws WorkException {
        // On success the state is mirrored into mWatermarkList when the list is cached.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._setCameraWatermarkState",
                    ParamFactory.obtainSetCameraWatermarkState(state));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        if (mWatermarkList != null) {
            mWatermarkList.watermarkState = state;
        }

    }

    /**
     * 设置logo大小
     */
    @Override
    public void setCameraWatermarkSize(@PiBottomLogoSize int logoSize) throws WorkException {
        // On success the logo size is mirrored into the cached watermark list, if there is one.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._setCameraWatermarkSize",
                    ParamFactory.obtainSetCameraWatermarkSize(logoSize));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        if (mWatermarkList != null) {
            mWatermarkList.logoSize = logoSize;
        }
    }

    /**
     * 选择水印图片
     */
    @Override
    public void setCameraWatermarkSelect(String imageId) throws WorkException {
        // On success the selected image id is mirrored into the cached watermark list, if there is
        // one.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._setCameraWatermarkSelect",
                    ParamFactory.obtainSetCameraWatermarkSelect(imageId));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        if (mWatermarkList != null) {
            mWatermarkList.imageSelect = imageId;
        }
    }

    @Override
    public void uploadWatermarkFile(File file) throws WorkException {
        // Convenience overload with no execute config.
        uploadWatermarkFile(null, file);
    }

    /**
     * 上传水印文件，然后再调用{@link #getUploadProgress()}去返回上传结果
     */
    public PiWatermarkUploadEntity uploadWatermarkFile4Result(File file) throws WorkException {
        // The upload runs first, then a single progress query, whose entity is returned as it
        // stands at that moment.
        uploadWatermarkFile(file);
        return getUploadProgress();
    }

    @Override
    public PiWatermarkUploadEntity getUploadProgress() throws WorkException {
        // Convenience overload with no execute config.
        return getUploadProgress(null);
    }


    @Override
    public PiLed refreshLed() throws WorkException {
        // Replaces mLed, which setLed patches.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._getSettingLedParams",
                    null);
            ResultExecute<PiLed> queryResult = EntityParser.parseExecuteResultForSuccess(resp, PiLed.class);
            mLed = queryResult.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        return mLed;
    }


    @Override
    public void setLed(@PiLedType int type, int value) throws WorkException {
        // After success, the value is mirrored into the field of mLed that matches the LED type.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._setSettingLedParams",
                    ParamFactory.obtainSetLed(type, value));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        //更新缓存
        if (mLed != null) {
            switch (type) {
                case PiLedType.photo:
                    mLed.ledPhoto = value;
                    break;
                case PiLedType.video:
                    mLed.ledVideo = value;
                    break;
                case PiLedType.live:
                    mLed.ledLive = value;
                    break;
                case PiLedType.low_battery:
                    mLed.ledBattery = value;
                    break;
                default:
                    // An unknown LED type throws a RuntimeException only when mLed is cached,
                    // after the camera has already accepted the value.
                    throw new RuntimeException("Unknown type:" + type);
            }
        }

    }


    @Override
    public PiVoice refreshVoice() throws WorkException {
        // Fills mVoice, which setVoice patches by type.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._getVoiceParams",
                    null);
            ResultExecute<PiVoice> results = EntityParser.parseExecuteResultForSuccess(resp, PiVoice.class);
            mVoice = results.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        return mVoice;
    }


    @Override
    public PiLiveDefinitionList getLiveDefinitionList(@PiLivePlatformIds int platformId, @PiLanguage String language) throws WorkException {
        // The live queries from here on return their parsed results directly and cache nothing.
        // Platform id and language are passed to ParamFactory unchanged.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._getLiveDefinitionList",
                    ParamFactory.obtainGetLiveDefinitionList(platformId, language));
            ResultExecute<PiLiveDefinitionList> queryResult = EntityParser.parseExecuteResultForSuccess(resp, PiLiveDefinitionList.class);
            return queryResult.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    @Override
    public void setLiveDefinition(@PiLivePlatformIds int platformId, String definition) throws WorkException {
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._setLiveDefinition",
                    ParamFactory.obtainSetLiveDefinition(platformId, definition));
            // The reply is parsed as PiLiveDefinitionList only so that errors are detected; the
            // parsed value is discarded.
            EntityParser.parseExecuteResultForSuccess(resp, PiLiveDefinitionList.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    @Override
    public PiLivePlatformInfo getLivePlatformInfo(@PiLivePlatformIds int platformId, @PiLanguage String language) throws WorkException {
        try {
            // Fetches platform information for the given platform id and language, without
            // caching.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._getLivePlatformInfo",
                    ParamFactory.obtainGetPlatFormInfo(platformId, language));
            ResultExecute<PiLivePlatformInfo> queryResult = EntityParser.parseExecuteResultForSuccess(resp, PiLivePlatformInfo.class);
            return queryResult.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }


    @Override
    public PiLiveSelectBitrateList getLiveSelectBitrateList(@PiLivePlatformIds int platformId, @PiLanguage String language) throws WorkException {
        try {
            // Returns the selectable bitrates for the platform and language, without caching.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._getLiveSelectBitrateList",
                    ParamFactory.obtainGetLiveSelectBitrateList(platformId, language));
            ResultExecute<PiLiveSelectBitrateList> queryResult = EntityParser.parseExecuteResultForSuccess(resp, PiLiveSelectBitrateList.class);
            return queryResult.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    @Override
    public PiLiveShowPlatform getLiveShowPlatform() throws WorkException {
        try {
            // Takes no parameters and returns the parsed list of shown platforms.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._getLiveShowPlatform",
                    null);
            ResultExecute<PiLiveShowPlatform> queryResult = EntityParser.parseExecuteResultForSuccess(resp, PiLiveShowPlatform.class);
            return queryResult.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }


    @Override
    public PiLiveBitrateList getLiveBitrateList(@PiLivePlatformIds int platformId, String defId) throws WorkException {
        try {

            // Bitrates are fetched for the given platform and defId.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._getLiveBitrateList",
                    ParamFactory.obtainGetLiveBitrateList(platformId, defId));
            ResultExecute<PiLiveBitrateList> queryResult = EntityParser.parseExecuteResultForSuccess(resp, PiLiveBitrateList.class);
            return queryResult.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }


    @Override
    public void setLiveBitrate(@PiLivePlatformIds int platformId, String bitrate, String defId) throws WorkException {
        try {
            // Sends bitrate and defId for the platform. Nothing is cached.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._setLiveBitrate",
                    ParamFactory.obtainSetLiveBitrate(platformId, bitrate, defId));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }


    @Override
    public void setLiveTitle(@PiLivePlatformIds int platformId, String title) throws WorkException {
        try {

            // The title is sent as given, per platform.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._setLiveTitle",
                    ParamFactory.obtainSetLiveTitle(platformId, title));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }


    @Override
    public void setLivePushID(String pushId, @PiLivePlatformIds int platformId) throws WorkException {
        try {

            // Note the argument order: pushId comes first here, while the other live setters take
            // platformId first.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._setLivePushId",
                    ParamFactory.obtainSetPushID(pushId, platformId));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    @Override
    public void setLiveCode(@PiLiveCode String code) throws WorkException {
        try {

            // Sends the live code, and nothing is cached. The heart's code field comes back
            // through the liveCode property.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._setLiveCode",
                    ParamFactory.obtainSetLiveCode(code));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }


    @Override
    public void setLiveAutoDefinition(int platformId, boolean autoDefinition) throws WorkException {
        try {

            // Turns automatic definition on or off for the platform, and caches nothing.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._setLiveAutodefinition",
                    ParamFactory.obtainSetLiveAutoDefinition(platformId, autoDefinition));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    @Override
    public PiLiveOrientationState refreshLiveOrientationState() throws WorkException {
        try {

            // Replaces mLiveOrientationState, which setLiveOrientationState patches.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._getLiveOrientationState",
                    null);
            ResultExecute<PiLiveOrientationState> queryResult = EntityParser.parseExecuteResultForSuccess(resp, PiLiveOrientationState.class);
            mLiveOrientationState = queryResult.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
        return mLiveOrientationState;
    }

    @Override
    public void setLiveOrientationState(@PiLiveSettingType int type, int value) throws WorkException {
        try {

            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._setLiveOrientationState",
                    ParamFactory.obtainSetLiveOrientationState(type, value));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }

        // Only steady and orientation are mirrored; any other type changes only the camera.
        if (mLiveOrientationState != null) {
            switch (type) {
                case PiLiveSettingType.steady:
                    mLiveOrientationState.steadyValue = value;
                    break;
                case PiLiveSettingType.orientation:
                    mLiveOrientationState.orientationValue = value;
                    break;
            }
        }
    }

    @Override
    public PiOrientationState getOrientationState(@PiCameraMode int mode) throws WorkException {
        try {

            // Reads the orientation state for one mode and caches nothing.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._getOrientationState",
                    ParamFactory.obtainGetOrientationState(mode));
            ResultExecute<PiOrientationState> queryResult = EntityParser.parseExecuteResultForSuccess(resp, PiOrientationState.class);
            return queryResult.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    @Override
    public void setOrientationState(@PiCameraMode int mode, boolean enable) throws WorkException {
        try {

            // Sets the orientation flag for one mode, with no local cache.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._setOrientationState",
                    ParamFactory.obtainSetOrientationState(mode, enable));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    @Override
    public void setLivePrivacy(@PiLivePlatformIds int platformId, int privacy) throws WorkException {
        try {

            // Sends the privacy value per platform and caches nothing.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._setLivePrivacy",
                    ParamFactory.obtainSetLivePrivacy(platformId, privacy));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }

    }


    @Override
    public void setLiveStart(@PiLivePlatformIds int platformId, @PiLiveType int liveType, @PiLanguage String language) throws WorkException {
        // Unlike most live commands here, an OscException is rebuilt from its code and message
        // instead of being wrapped whole.
        try {

            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._setLiveStart",
                    ParamFactory.obtainSetLiveStart(platformId, liveType, language));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e.getCode(), e.getMessage());
        }
    }

    @Override
    public void restartLive() throws WorkException {
        try {
            // No parameters and no version string, and the reply body is ignored.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._restartLive",
                    null);
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    @Override
    public void setLiveStop() throws WorkException {
        try {

            // Uses the client overload that takes an int, passing 60 where the other calls pass a
            // version string or nothing.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(60,
                    "camera._setLiveStop",
                    null);
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    @Override
    @Deprecated
    public PiProfessional getLiveProfessionalEx(@PiCameraMode int type) throws WorkException {
        // Goes down the non-camera path of getProfessionalEx, which reads at protocol 3.0.
        return getProfessionalEx(type, false);
    }

    @Override
    @Deprecated
    public void setLiveProfessionalEx(@PiProType String type, int value, @PiProExposureType int proIndex, @PiCameraMode int position) throws WorkException {
        // Goes down the non-camera path of setProfessionalEx, which writes at protocol 4.8.
        setProfessionalEx(type, value, proIndex, position, false);
    }


    @Override
    public void initSurfacePreview() throws WorkException {
        try {
            // Takes no parameters, and the parsed reply is discarded.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                    "camera._initSurfacePreview",
                    null);
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    @Override
    public void startTour(String param) throws WorkException {
        try {
            // Tour commands need protocol 5.0.0. param is passed to ParamFactory as given.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("5.0.0",
                    "camera._startTour",
                    ParamFactory.obtainSetStartTour(param));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    @Override
    public void stopTour() throws WorkException {
        try {
            // Stops the tour at 5.0.0 and takes no parameters.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("5.0.0",
                    "camera._stopTour",
                    null);
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    /**
     * 得到camera百分比查询的配置
     */
    public PiCameraOptions getCameraQryOption()
            throws WorkException {
        // Requests both query option groups in one call. It then caches photoQryBean and
        // roamQryBean so that setCameraQryEnable and setCameraQryDelayTime can mirror later
        // changes. If the reply or its options are null, the old beans stay. The local variable
        // shadows the cameraOptions field, which stays unchanged.
        PiCameraOptions cameraOptions = getCameraOptions("_camera$photo$qry", "_camera$roam$qry");
        if (cameraOptions != null && cameraOptions.getOptions() != null) {
            photoQryBean = cameraOptions.getOptions().getPhotoQryBean();
            roamQryBean = cameraOptions.getOptions().getRoamQryBean();
        }

        return cameraOptions;
    }

    /**
     * 与getLiveProfessionalEx是同一请求
     */
    @Override
    @Deprecated
    public PiProfessional getProfessionalEx(@PiCameraMode int type)
            throws WorkException {
        // Camera path: 5.0.0 for photo_tours, 4.3 for every other mode.
        return getProfessionalEx(type, true);
    }

    @Override
    @Deprecated
    public void setProfessionalEx(@PiProType String type,
                                  int value, @PiProExposureType int obtainValuesType, @PiCameraMode int position) throws WorkException {
        // Camera path of the setter, with the same version rule as the getter.
        setProfessionalEx(type, value, obtainValuesType, position, true);
    }

    @Override
    public String startPreview(@PreviewType int type) throws WorkException {
        // Convenience overload with no execute config.
        return startPreview(null, type);
    }

    @Override
    public void stopPreview() throws WorkException {
        try {
            // Sends camera._stopPreview at 3.0 with the current session id. A session is needed
            // because mSessionEntity is read without a null check.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("3.0",
                    "camera._stopPreview",
                    ParamFactory.obtainCloseSession(mSessionEntity.sessionId));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
            LogHelper.d(TAG, "stopPreview resp" + resp);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    @Override
    public void startCapture() throws WorkException {
        // Convenience overload with no execute config.
        startCapture(null);
    }

    @Override
    public void stopCapture() throws WorkException {
        // Convenience overload with no execute config.
        stopCapture(null);
    }

    @Override
    public void startKeepHeart() {
        // Creates the looper on first use and starts it. Repeated calls restart the same looper
        // rather than building a new one.
        initHeartLinker();
        mHeartLinker.startHeartLoop();
    }

    @Override
    public void stopKeepHeart() {
        //心跳未启动过时没有可停止的
        if (mHeartLinker != null) {
            mHeartLinker.stopHeartLoop();
        }
    }

    @Override
    public PiFileEntries.PiFileEntity pi_takePicture() throws WorkException {
        // The cast picks the ExecuteHelper overload rather than the Class overload, since both
        // accept null.
        return pi_takePicture((IExecuteConfig) null);
    }

    public ResultExecute<PiFileEntries.PiFileEntity> pi_takePicture(Class<PiFileEntries.PiFileEntity> clazz) throws WorkException {
        // A single request through doTask with no status polling, so the caller gets the whole
        // ResultExecute, error included.
        return doTask("3.0", "camera.takePicture", null, clazz);
    }

    @Deprecated
    public PiFileEntries.PiFileEntity pi_takePicture(IExecuteConfig config) throws WorkException {
        // Polling form: ExecuteHelper runs the capture, and queryStatus asks for the status of
        // whichever method name the helper supplies.
        return new ExecuteHelper<PiFileEntries.PiFileEntity>(config) {
            @Override
            public ResultExecute<PiFileEntries.PiFileEntity> doing(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("3.0",
                        "camera.takePicture",
                        null);
                return EntityParser.parseExecuteResultForSuccess(resp, PiFileEntries.PiFileEntity.class);
            }

            @Override
            public ResultExecute<PiFileEntries.PiFileEntity> queryStatus(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_status(method);
                return EntityParser.parseExecuteResultForSuccess(resp, PiFileEntries.PiFileEntity.class);
            }
        }.request().results;
    }

    /**
     * 使用查询上次的情况
     */
    public ResultExecute<PiFileEntries.PiFileEntity> pi_takePictureStatus(Class<PiFileEntries.PiFileEntity> clazz) throws WorkException {
        // Looks up the status of camera.takePicture without starting a new capture.
        return queryStatus("camera.takePicture", clazz);
    }

    @Deprecated
    public PiFileEntries.PiFileEntity pi_takePictureStatus(IExecuteConfig config) throws WorkException {
        // ExecuteStatusHelper needs only queryStatus. This one is pinned to camera.takePicture
        // whatever method argument it receives.
        return new ExecuteStatusHelper<PiFileEntries.PiFileEntity>(config) {

            @Override
            public ResultExecute<PiFileEntries.PiFileEntity> queryStatus(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_status("camera.takePicture");
                return EntityParser.parseExecuteResultForSuccess(resp, PiFileEntries.PiFileEntity.class);
            }

        }.requestStatus("camera.takePicture").results;
    }

    public <T> ResultExecute<T> queryStatus(String method, Class<T> clazz) throws WorkException {
        // A generic status lookup with the same error mapping as doTask.
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_status(method);
            return EntityParser.parseExecuteResultForSuccess(resp, clazz);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    public PiWatermarkList refreshCameraWatermarkList(IExecuteConfig config) throws WorkException {
        // The result is assigned to mWatermarkList even when it is null. An exception from
        // request() skips the assignment and leaves the old list in place.
        return mWatermarkList = new ExecuteHelper<PiWatermarkList>(config) {
            @Override
            public ResultExecute<PiWatermarkList> doing(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                        "camera._getCameraWatermarkList",
                        null);
                return EntityParser.parseExecuteResultForSuccess(resp, PiWatermarkList.class);
            }

            @Override
            public ResultExecute<PiWatermarkList> queryStatus(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_status(method);
                return EntityParser.parseExecuteResultForSuccess(resp, PiWatermarkList.class);
            }
        }.request().results;
    }

    public PiWatermarkUploadEntity getUploadProgress(IExecuteConfig config) throws WorkException {
        // Reads the watermark upload progress through ExecuteHelper and caches nothing.
        return new ExecuteHelper<PiWatermarkUploadEntity>(config) {
            @Override
            public ResultExecute<PiWatermarkUploadEntity> doing(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                        "camera._getUploadProgress",
                        null);
                return EntityParser.parseExecuteResultForSuccess(resp, PiWatermarkUploadEntity.class);
            }

            @Override
            public ResultExecute<PiWatermarkUploadEntity> queryStatus(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_status(method);
                return EntityParser.parseExecuteResultForSuccess(resp, PiWatermarkUploadEntity.class);
            }
        }.request().results;
    }

    public void uploadWatermarkFile(IExecuteConfig config, File file) throws WorkException {
        new ExecuteHelper<Object>(config) {
            @Override
            public ResultExecute<Object> doing(String method) throws IOException, OscException {
                // The file goes as an extra argument to the client's execute call, with no JSON
                // parameter.
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                        "camera._uploadWatermarkFile",
                        null, file);
                return EntityParser.parseExecuteResultForSuccess(resp, Object.class);
            }

            @Override
            public ResultExecute<Object> queryStatus(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_status(method);
                return EntityParser.parseExecuteResultForSuccess(resp, Object.class);
            }
        }.request();
    }

    @SuppressLint("SwitchIntDef")
    public void setResolution(IExecuteConfig config, @PiCameraMode int type, final String value) throws WorkException {
        // The version depends on the mode: video_time_lapse uses 4.12.0, photo_tours 5.0.0, and
        // every other mode 3.0. Example: PiCameraMode.video sends camera._setResolution at 3.0.
        String methodTag;
        switch (type) {
            case PiCameraMode.video_time_lapse:
                methodTag = "4.12.0";
                break;
            case PiCameraMode.photo_tours:
                methodTag = "5.0.0";
                break;
            default:
                methodTag = "3.0";
                break;
        }
        final String version = methodTag;
        new ExecuteHelper(config) {
            @Override
            public ResultExecute<Object> doing(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(
                        version,
                        "camera._setResolution",
                        ParamFactory.obtainSetResolution(type, value));
                return EntityParser.parseExecuteResultForSuccess(resp, Object.class);
            }

            @Override
            public ResultExecute<Object> queryStatus(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_status(method);
                return EntityParser.parseExecuteResultForSuccess(resp, Object.class);
            }
        }.request();
        //更新缓存
        if (mResolution != null) {
            // photo updates both the photo and the tours resolution, while photo_tours updates
            // only tours. An unlisted mode such as video_street throws a RuntimeException when
            // mResolution is cached, after the camera has already taken the value.
            switch (type) {
                case PiCameraMode.photo:
                    mResolution.resolutionphoto = value;
                    mResolution.resolutiontours = value;
                    break;
                case PiCameraMode.video_fish_eye:
                    mResolution.resolutionvideo_feye = value;
                    break;
                case PiCameraMode.video:
                    mResolution.resolutionvideo = value;
                    break;
                case PiCameraMode.video_time_lapse:
                    mResolution.resolutionvideo_lapse_time = value;
                    break;
                case PiCameraMode.photo_tours:
                    mResolution.resolutiontours = value;
                    break;
                default:
                    throw new RuntimeException("Unknown type:" + type);
            }
        }
    }

    public void setProfessionalEx(@PiProType String type,
                                   int value, @PiProExposureType int obtainValuesType, @PiCameraMode int position, boolean asCamera) throws WorkException {
        // With asCamera true, the version is 5.0.0 for photo_tours and 4.3 otherwise. With it
        // false, the version is 4.8 for every position. The parameters are the same either way.
        String version = "4.8";
        if (asCamera) {
            switch (position) {
                case PiCameraMode.photo_tours:
                    version = "5.0.0";
                    break;
                default:
                    version = "4.3";
                    break;
            }
        }

        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(version,
                    "camera._setProfessionalEx",
                    ParamFactory.obtainSetProfessionalEx(type, value, obtainValuesType, position));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }

    }

    public PiProfessional getProfessionalEx(@PiCameraMode int type, boolean asCamera)
            throws WorkException {
        // The same split as the setter, except that the non-camera path reads at 3.0.
        String version = "3.0";
        if (asCamera) {
            switch (type) {
                case PiCameraMode.photo_tours:
                    version = "5.0.0";
                    break;
                default:
                    version = "4.3";
                    break;
            }
        }
        try {
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute(version,
                    "camera._getProfessionalEx",
                    ParamFactory.obtainGetProfessionalEx(type));
            ResultExecute<PiProfessional> result = EntityParser.parseExecuteResultForSuccess(resp, PiProfessional.class);
            return result.results;
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        }
    }

    public String startPreview(IExecuteConfig config, @PreviewType int targetId) throws WorkException {
        // Asks the camera to start a preview for the current session, then returns a URL built
        // from the device ip and the preview port. The URL depends neither on the reply nor on
        // targetId. If request() throws, no URL is returned.
        new ExecuteHelper(config, "camera._startPreview") {

            @Override
            public ResultExecute doing(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("3.0",
                        method,
                        ParamFactory.obtainStartPreviewSession(mSessionEntity.sessionId, targetId));
                return EntityParser.parseExecuteResultForSuccess(resp, Object.class);
            }

            @Override
            public ResultExecute queryStatus(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_status(method);
                return EntityParser.parseExecuteResultForSuccess(resp, Object.class);
            }
        }.request();

        return PiOscRequestImpl.generatePreviewUrl(mCameraDevice.ip, _IPiOscRequest.preview_port);
    }

    public void startCapture(IExecuteConfig config) throws WorkException {
        // Starts capture at 3.0 through ExecuteHelper; the parsed body is discarded.
        new ExecuteHelper(config) {

            @Override
            public ResultExecute doing(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("3.0",
                        "camera.startCapture",
                        null);
                return EntityParser.parseExecuteResultForSuccess(resp, Object.class);
            }

            @Override
            public ResultExecute queryStatus(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_status(method);
                return EntityParser.parseExecuteResultForSuccess(resp, Object.class);
            }
        }.request();

    }

    public void stopCapture(IExecuteConfig config) throws WorkException {
        // Stops capture at 3.0 through ExecuteHelper; the parsed body is discarded.
        new ExecuteHelper(config) {

            @Override
            public ResultExecute doing(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("3.0",
                        "camera.stopCapture",
                        null);
                return EntityParser.parseExecuteResultForSuccess(resp, Object.class);
            }

            @Override
            public ResultExecute queryStatus(String method) throws IOException, OscException {
                Response<JsonObject> resp = mPiHttpImpl.osc_commands_status(method);
                return EntityParser.parseExecuteResultForSuccess(resp, Object.class);
            }
        }.request();
    }

    /*facebook  pi*/
    @Override
    public PiPubTypeFacebookEntity getPubGroups() throws WorkException {
        // The config is fixed to null, and queryStatus is pinned to the same groups command
        // whatever method name it receives.
        return new ExecuteHelper<PiPubTypeFacebookEntity>(null) {
            @Override
            public ResultExecute<PiPubTypeFacebookEntity> doing(String method) throws IOException, OscException {
                Response<JsonObject> userResp = mPiHttpImpl.osc_commands_execute("4.3",
                        "_live.facebook.groups",
                        null);
                return EntityParser.parseExecuteResultForSuccess(userResp, PiPubTypeFacebookEntity.class);
            }

            @Override
            public ResultExecute<PiPubTypeFacebookEntity> queryStatus(String method) throws IOException, OscException {
                Response<JsonObject> userResp = mPiHttpImpl.osc_commands_status("_live.facebook.groups");
                return EntityParser.parseExecuteResultForSuccess(userResp, PiPubTypeFacebookEntity.class);
            }
        }.request().results;
    }

    @Override
    public PiPubTypeFacebookEntity getPubPages() throws WorkException {
        // Same shape as getPubGroups: null config, with queryStatus pinned to the pages command.
        return new ExecuteHelper<PiPubTypeFacebookEntity>(null) {
            @Override
            public ResultExecute<PiPubTypeFacebookEntity> doing(String method) throws IOException, OscException {
                Response<JsonObject> userResp = mPiHttpImpl.osc_commands_execute("4.3",
                        "_live.facebook.pages",
                        null);
                return EntityParser.parseExecuteResultForSuccess(userResp, PiPubTypeFacebookEntity.class);
            }

            @Override
            public ResultExecute<PiPubTypeFacebookEntity> queryStatus(String method) throws IOException, OscException {
                Response<JsonObject> userResp = mPiHttpImpl.osc_commands_status("_live.facebook.pages");
                return EntityParser.parseExecuteResultForSuccess(userResp, PiPubTypeFacebookEntity.class);
            }
        }.request().results;
    }


    @Override
    public void setPubType(@PiPubTypeFacebook int pubId, String id) throws WorkException {
        try {
            // pubId and id are sent at 4.3, and an OscException keeps its code and message.
            Response<JsonObject> resp = mPiHttpImpl.osc_commands_execute("4.3",
                    "_live.facebook.setPubType",
                    ParamFactory.obtainSetPubTypeParam(pubId, id));
            EntityParser.parseExecuteResultForSuccess(resp, Object.class);
        } catch (IOException ex) {
            throw LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e.getCode(), e.getMessage());
        }
    }


    /**
     * Holds the property key constants. cacheHeart uses each one as a cachePropertyMap key and as
     * the name passed to notifyChange, and addPropertyObserver looks up SimplePropertyObserver
     * keys with them. As members of an annotation type, these fields are implicitly public, static
     * and final.
     */
    public @interface LinkerProperty {

        /**
         * 电池值
         */
        String battery = "battery";

        /**
         * Carries two values, latitude and then longitude, compared as one pair.
         */
        String gps = "gps";
        /**
         * 现在时间
         */
        String currentTime = "currentTime";

        /**
         * 录像时间
         */
        String videoTime = "videoTime";

        /**
         * 内存
         */
        String storage = "storage";

        /**
         * Copied from PiHeart.pushTime on each poll.
         */
        String pushTime = "pushTime";

        /**
         * Copied from PiHeart.lapseTime on each poll.
         */
        String lapseTime = "lapseTime";

        /**
         * Copied from PiHeart.code rather than a field of the same name.
         */
        String liveCode = "liveCode";

        /**
         * 存储空间不足
         */
        String lowMemory = "lowMemory";

        /**
         * 是否电量低
         */
        String _lowBattery = "_lowBattery";
        /**
         * 顺游镜头张数
         */
        String tourCount = "tourCount";


        /**
         * Copied from PiHeart.tourState on each poll.
         */
        String tourState = "tourState";

        /**
         * Copied from PiHeart.tourPrepare on each poll.
         */
        String tourPrepare = "tourPrepare";

        /**
         * Copied from PiHeart.tourStateDetail on each poll.
         */
        String tourStateDetail = "tourStateDetail";

        /**
         * Copied from PiHeart.tick. Whenever it differs from the previous poll, its observers are
         * notified on that poll.
         */
        String tick = "tick";

        /**
         * Copied from PiHeart.temperature on each poll.
         */
        String temperature = "temperature";
    }
}
