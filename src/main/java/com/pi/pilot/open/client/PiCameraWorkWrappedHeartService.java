/*
 * Adds a heartbeat to the camera service: a PiHeartLooperImpl repeatedly polls the camera state,
 * and each reply is split into named properties that reach observers only when a value changes.
 * cachePropertyMap holds the last values per key under its own lock. It is cleared when the
 * heartbeat starts and when the link is dropped, so the next reply announces every property again.
 * Two cases tear the link down: a 401 reply, or failures that the looper's default callback judges
 * final. Either one calls the subclass's handleHeartDisconnect, clears the session and stops the
 * loop.
 */
package com.pi.pilot.open.client;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.pi.pilot.open.entity.PiHeart;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.osc2.exception.OscException;
import com.pi.pilot.osc2.impl.EntityParser;
import com.pi.pilot.core.media.util.LogHelper;
import com.pi.pilot.osc2.utils.OscExceptionFactory;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

import retrofit2.Response;

public abstract class PiCameraWorkWrappedHeartService extends PiCameraWorkService {
    private static final String TAG = PiCameraWorkWrappedHeartService.class.getSimpleName();

    /**
     * Last parsed heartbeat, replaced on every successful poll.
     */
    public PiHeart mPiHeart;
    /**
     * Volatile because it is set and cleared both from callers and from the looper's callback.
     */
    private volatile PiHeartLooperImpl mHeartLinker;

    /**
     * Turns one heartbeat into property updates. Nothing is notified when the heartbeat or its
     * state is null.
     */
    private void cacheHeart(PiHeart heart) {
        this.mPiHeart = heart;
        if (heart != null) {
            PiHeart.State state = heart.getState();
            if (state != null) {

                checkProperty(LinkerProperty.battery, state.batteryLevel);

                // Derived flag: a batteryLevel of 1 gives true and 2 gives false, notified only
                // when the flag itself flips.
                checkProperty(LinkerProperty._lowBattery, state.batteryLevel < 2);

                checkProperty(LinkerProperty._storageInfo, state._lastStorageChanged, state._storageUris);

                PiHeart.State.StatusDetail details = state.getCaptureStatusDetails();
                // Without capture details, empty-string placeholders are cached, so observers see
                // one reset notification when details disappear, not a stale value.
                if (details == null) {
                    checkProperty(LinkerProperty._captureStatus, "", "", "");
                    checkProperty(LinkerProperty._captureMode, "");
                    checkProperty(LinkerProperty._previewId, "");
                    checkProperty(LinkerProperty._locationInfo, "", "", "", "");
                } else {
                    checkProperty(LinkerProperty._captureStatus, details.captureStatus, details.captureMode, details.curCommandId);
                    checkProperty(LinkerProperty._captureMode, details.captureMode);
                    checkProperty(LinkerProperty._previewId, details.previewId);
                    checkProperty(LinkerProperty._locationInfo, details.longitude, details.latitude, details.altitude, details.orientation);
                }

            }
        }
    }

    /**
     * Maps each property key to the last values sent to observers, compared element by element.
     */
    private final HashMap<String, Object[]> cachePropertyMap = new HashMap<>();

    /**
     * Notifies observers when a key is seen for the first time or its values differ by
     * Arrays.equals; identical repeats are dropped. Notification happens while the map lock is
     * held.
     */
    private void checkProperty(String key, Object... values) {
        synchronized (cachePropertyMap) {
            Object[] oldValues = cachePropertyMap.get(key);
            LogHelper.d(TAG, "checkProperty key=" + key + " equals=" + Arrays.equals(oldValues, values) + " old=" + oldValues);
            if (oldValues == null) {
                cachePropertyMap.put(key, values);
                notifyChange(key, values);
            } else if (!Arrays.equals(oldValues, values)) {
                cachePropertyMap.put(key, values);
                notifyChange(key, values);
            }
        }
    }

    @Override
    public void addPropertyObserver(IPropertyObserver iPropertyObserver) {
        super.addPropertyObserver(iPropertyObserver);
        // A new SimplePropertyObserver is sent the cached values at once, so it does not wait for
        // the next changing heartbeat. With no keys, each LinkerProperty field value is looked up.
        synchronized (cachePropertyMap) {
            if (iPropertyObserver instanceof SimplePropertyObserver) {
                String[] keys = ((SimplePropertyObserver) iPropertyObserver).keys;
                if (keys != null) {
                    for (String key : keys) {
                        Object[] objects = cachePropertyMap.get(key);
                        if (objects != null) {
                            notifyChange(key, objects);
                        }
                    }
                } else {
                    Field[] fields = LinkerProperty.class.getFields();
                    for (Field field : fields) {
                        String key;
                        try {
                            key = (String) field.get(null);
                        } catch (IllegalAccessException e) {
                            continue;
                        }
                        Object[] objects = cachePropertyMap.get(key);
                        if (objects != null) {
                            notifyChange(key, objects);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the camera state once. Status codes outside 2xx become an OscException carrying the
     * code as text, and IO or runtime failures, including parse errors, become a network error.
     */
    private PiHeart getHeart() throws WorkException2 {
        PiHeart entity = null;
        try {
            Response<JsonObject> response = osc_state();
            if (response.isSuccessful()) {
                entity = (PiHeart) EntityParser.parseResult(response.body(), PiHeart.class);
                LogHelper.d(TAG, "getHeart result=" + response.code());
            } else {
                throw OscExceptionFactory.createError(String.valueOf(response.code()));
            }
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        } catch (IOException | RuntimeException e) {
            throw LinkerExceptionFactory.createErrorNet();
        }
        return entity;
    }

    /**
     * Clearing the cache first makes the first heartbeat re-announce every property. The looper is
     * built once under a lock on PiCameraWorkService.class and reused while it exists, so ip and
     * port only count when it is created.
     */
    @Override
    public void startHeart(final String ip, final int port) {
        synchronized (cachePropertyMap) { cachePropertyMap.clear(); }
        if (mHeartLinker == null) {
            synchronized (PiCameraWorkService.class) {
                if (mHeartLinker == null) {
                    mHeartLinker = new PiHeartLooperImpl(ip, port, new PiHeartLooperImpl.DefaultHeartCallBack() {
                        public boolean lastResult = false; //上一次心跳是否成功
                        public WorkException2 lastEx; //上一次心跳异常

                        @Override
                        public boolean doHeart() {
                            lastResult = false;
                            try {
                                cacheHeart(getHeart());
                                lastResult = true;
                            } catch (WorkException2 e) {
                                LogHelper.e(TAG, "initHeartLinker,doHeart,ex:" + e.getCode());

                                // A 401 ends the link at once instead of waiting for repeated
                                // failures.
                                if (TextUtils.equals(e.getCode(), "401")) {
                                    // On 401 the handler receives the current exception.
                                    handleHeartDisconnect(ip, port,e);
                                    synchronized (cachePropertyMap) { cachePropertyMap.clear(); }
                                    mSessionEntity = null;
                                    stopHeart();
                                }
                                lastEx = e;
                            }
                            return lastResult;
                        }

                        /**
                         * @return retryd 是否连续发送心跳失败
                         */
                        @Override
                        public boolean onSendHeartFailed(long cur, long lastSuccessTime, int countFailed) {
                            // The default callback decides when failures are enough. Only then is
                            // the disconnect handled, using the last exception, which may be null
                            // if no poll has thrown yet.
                            boolean retryd = super.onSendHeartFailed(cur, lastSuccessTime, countFailed);
                            LogHelper.d(TAG, "onSendHeartFailed result=" + retryd);
                            if (retryd) {
                                handleHeartDisconnect(ip, port,lastEx);
                                synchronized (cachePropertyMap) { cachePropertyMap.clear(); }
                                mSessionEntity = null;
                                stopHeart();
                            }
                            return retryd;
                        }
                    });
                }
            }
        }
        // Runs on every call, also when an existing looper was reused.
        mHeartLinker.startHeartLoop();
    }

    @Override
    public void stopHeart() {
        // Dropping the reference lets the next startHeart build a fresh looper with its own ip and
        // port.
        if (mHeartLinker != null) {
            mHeartLinker.stopHeartLoop();
            mHeartLinker = null;
        }
    }

    /**
     * 如果重连接多次回调失败状态,或心跳时401
     */
    public abstract void handleHeartDisconnect(String ip, int port,WorkException2 ex);

    /**
     * Used as a holder of property key constants. addPropertyObserver reads its public fields by
     * reflection, so every key added here is replayed to observers that name no keys. Note that
     * _previewId maps to "previewId".
     */
    public @interface LinkerProperty {
        String battery = "battery";
        String _lowBattery = "_lowBattery";
        String _storageInfo = "_storageInfo";
        String _captureStatus = "_captureStatus";
        String _previewId = "previewId";
        String _captureMode = "_captureMode";
        String _locationInfo = "_locationInfo";
    }
}
