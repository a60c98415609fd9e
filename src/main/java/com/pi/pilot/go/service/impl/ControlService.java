/*
 * Bound Android service that opens and closes control sessions with camera devices and keeps the
 * linkers it has opened. Clients get the service through the binder returned by onBind, call
 * requestConnect to start a session in the app language, and closeConnect to end it. getLinkDevice
 * returns a copy, so callers cannot change the internal list.
 */
package com.pi.pilot.go.service.impl;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.pi.pilot.go.service.IControlService;
import com.pi.pilot.go.utils.LanguageHelper;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.client.model.PiCameraDevice;
import com.pi.pilot.open.core.entity.PiDeviceInfo;
import com.pi.pilot.open.core.exception.WorkException;

import java.util.ArrayList;
import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;

public class ControlService extends Service implements IControlService {

    private static final String TAG = ControlService.class.getSimpleName();
    private final ControlServiceBinder mServiceBinder = new ControlServiceBinder();
    private final List<PiCameraLinker> linkDevices = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 连接设备
     */
    @Override
    public PiCameraLinker requestConnect(PiCameraDevice device,
                                         String sessionId) throws WorkException {
        PiCameraLinker piCameraLinker = new PiCameraLinker(device);
        // Any app language other than en maps to zh; for example, fr sends zh.
        String lang = TextUtils.equals(LanguageHelper.getLanguageInApp(), "en") ? "en" : "zh";
        piCameraLinker.pi_startSession(sessionId, lang);
        // Added only after pi_startSession returns, so a linker whose session start throws
        // WorkException is not tracked.
        linkDevices.add(piCameraLinker);
        return piCameraLinker;
    }

    /**
     * 连接设备
     */
    public PiCameraLinker requestConnect(PiCameraLinker device, String sessionId) throws WorkException {
        String lang = TextUtils.equals(LanguageHelper.getLanguageInApp(), "en") ? "en" : "zh";
        // The same linker object can be passed again, and each successful call adds another entry
        // to the list.
        device.pi_startSession(sessionId, lang);
        linkDevices.add(device);
        return device;
    }

    /**
     * 获取连接后的信息
     */
    public PiDeviceInfo getDeviceInfo(PiCameraLinker device) throws WorkException {
        return device.updateInfo();
    }

    /**
     * 断连设备
     */
    @Override
    public void closeConnect(PiCameraLinker linker) {
        try {
            // A failure to stop is only logged; the linker is still removed from the list below.
            linker.pi_stopSession();
        } catch (Exception e) {
            LogHelper.error(TAG, "closeConnect,ex:" + e);
            e.printStackTrace();
        }
        linkDevices.remove(linker);
    }

    /**
     * 清空设备
     */
    public void clearLinkDevice() {
        // Only forgets the linkers; their sessions are not stopped here.
        linkDevices.clear();
    }


    /**
     * 获取连接列表
     */
    @Override
    public List<PiCameraLinker> getLinkDevice() {
        return new ArrayList<>(linkDevices);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mServiceBinder;
    }

    public class ControlServiceBinder extends Binder {
        public ControlService getService() {
            return ControlService.this;
        }
    }

}
