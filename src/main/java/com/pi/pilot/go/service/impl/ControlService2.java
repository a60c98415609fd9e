/*
 * Bound service that holds one control session with a camera, built on
 * PiCameraWorkWrappedHeartService. startSession picks the device's control port, opens the session
 * in the app language, stores the session id in FeatureSwitch under sessionId and remembers the
 * device in mDevice. stopSession and handleHeartDisconnect, when the lost ip matches, both clear
 * mDevice. isConn is true only while both mDevice and the inherited mSessionEntity are set.
 * getOscInfo queries the OSC info endpoint by pointing the inherited ip and port fields at the
 * camera.
 */
package com.pi.pilot.go.service.impl;

import android.content.Intent;
import android.os.Binder;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.pi.pilot.go.utils.LanguageHelper;
import com.pi.pilot.open.client.PiCameraWorkWrappedHeartService;
import com.pi.pilot.open.client.event.PiConnEvent;
import com.pi.pilot.open.client.model.PiCameraDevice;
import com.pi.pilot.open.entity.PiOscInfo;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.osc.impl.EntityParser;
import com.pi.pilot.osc2.exception.OscException;

import java.io.IOException;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

import com.pi.pilot.core.media.util.LogHelper;

import prefs.FeatureSwitch;

public class ControlService2 extends PiCameraWorkWrappedHeartService {

    private static final String TAG = ControlService2.class.getSimpleName();

    private final IBinder mServiceBinder = new IBinder();

    public PiCameraDevice mDevice;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public boolean isConn() {
        LogHelper.debug(TAG, "isConn mDevice=" + mDevice + " mSessionEntity=" + mSessionEntity);
        return mDevice != null && mSessionEntity != null;
    }

    /**
     * 返回第一个不是 8080 的控制端口，没有则返回 8080
     */
    private int getDefaultPort(PiCameraDevice device) {
        // Worked example: controlPort {8080, 9000, 9100} gives 9000; {8080} or an empty array
        // gives 8080.
        int port = 8080;
        for (int i : device.controlPort) {
            LogHelper.debug(TAG, "getDefaultPort support port=" + i);
            if (8080 != i) {
                port = i;
                break;
            }
        }
        return port;
    }

    @Override
    public void handleHeartDisconnect(String ip, int hbType, WorkException2 e) {
        // Disconnects for any other ip, or when no device is held, are ignored.
        if (mDevice != null && TextUtils.equals(ip, mDevice.ip)) {
            // Without an error code the event carries the fixed code 5; otherwise it carries the
            // error's code and message. mDevice is then cleared, so isConn turns false.
            if (e == null || e.getCode() == null) {
                EventBus.getDefault().post(new PiConnEvent(mDevice, 5));
            } else {
                EventBus.getDefault().post(new PiConnEvent(mDevice, e.getCode(), e.getMessage()));
            }
            mDevice = null;
        }
    }

    public void startSession(PiCameraDevice piCameraDevice, String sessionId, int hbMode) throws WorkException2 {
        // Any app language other than en maps to zh.
        String lang = TextUtils.equals(LanguageHelper.getLanguageInApp(), "en") ? "en" : "zh";
        // Connects with the ip and default control port of piCameraDevice.
        startSession(piCameraDevice.ip, getDefaultPort(piCameraDevice), sessionId, lang, hbMode);
        // mSessionEntity is inherited and read after the call; the session id is saved only when
        // it is set.
        if (mSessionEntity != null) {
            LogHelper.debug(TAG, "startSession, sessionId=" + mSessionEntity.sessionId);
            FeatureSwitch.put("sessionId", mSessionEntity.sessionId);
        }
        // Reached only if the session start did not throw WorkException2.
        mDevice = piCameraDevice;
    }

    @Override
    public void stopSession() throws WorkException2 {
        // The base session stops first; if that throws, mDevice keeps its value.
        super.stopSession();
        mDevice = null;
    }

    @Override
    public android.os.IBinder onBind(Intent intent) {
        // The return type is written in full as android.os.IBinder because the inner class IBinder
        // shadows that name in this file.
        return mServiceBinder;
    }

    public class IBinder extends Binder {
        public ControlService2 getService() {
            return ControlService2.this;
        }
    }

    public PiOscInfo getOscInfo(String ip) {
        // These inherited fields are overwritten, so later calls on this service use this ip and
        // the OSC port.
        this.ip = ip;
        // Reads the system property camera.oscPort and uses 80 when it is missing or not a number.
        port = Integer.getInteger("camera.oscPort", 80);
        PiOscInfo oscInfo = null;
        try {
            Response<JsonObject> response = osc_info();
            // Returns null when the response is not successful or when osc_info throws
            // OscException or IOException.
            if (response.isSuccessful()) {
                final JsonObject result = response.body();
                oscInfo = EntityParser.parseResult(result, PiOscInfo.class);
            }
        } catch (OscException | IOException e) {
            e.printStackTrace();
        }
        return oscInfo;
    }
}
