/*
 * Keeps one process-wide manager that binds ControlService and connects the selected camera in one
 * of two ways. Devices with a controlPort go through the service held by ControlServiceMgr2
 * (startSession/stopSession); all others go through the bound ControlService using a
 * PiCameraLinker. selectConnectDevice stores the device in mCameraDevice and then either starts a
 * one-second lock-state polling loop for models matched by isProLockDevice, or calls
 * requestConnect, which does its work on the ThreadPoolHolder executor and reports progress only
 * through PiConnEvent posts. Methods that need mService do nothing or return null until
 * startService has bound and onServiceConnected has run. The isNewTypeConnected flag decides which
 * path closeConnect tears down.
 */
package com.pi.pilot.go.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import app.camera.control.ControlOptionsKt;

import com.pi.pilot.go.service.impl.ControlService;
import com.pi.pilot.go.ui.control2.ControlVersions;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.DeviceUtilsKt;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.go.utils.RetrofitFactory;
import com.pi.pilot.go.utils.ThreadPoolHolder;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.client.event.PiConnEvent;
import com.pi.pilot.open.client.model.PiCameraDevice;
import com.pi.pilot.open.core.entity.PiDeviceInfo;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.entity.PiOscInfo;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.osc2.options.PiOption2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.pi.pilot.core.media.util.LogHelper;
import prefs.FeatureSwitch;

import java.util.List;

public class ControlServiceMgr implements IControlService, ILockControlService {
    private static final String TAG = ControlServiceMgr.class.getSimpleName();
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ControlServiceMgr ourInstance = null;
    /**
     * Holds the application context, because the singleton outlives any Activity or Service that
     * first asks for it.
     */
    private final Context mContext;
    /**
     * Set only in onServiceConnected and cleared on disconnect or stopService; each method that
     * delegates to it checks for null first.
     */
    private ControlService mService;
    /**
     * Result of bindService, so stopService only unbinds a connection that the system accepted.
     */
    private boolean isBind;
    /**
     * volatile because it is written by callers and read from executor tasks, the Handler runnable
     * and Retrofit callbacks.
     */
    private volatile PiCameraDevice mCameraDevice;

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            LogHelper.i(TAG, "onServiceConnected");
            // Any other binder type leaves mService null, so the manager behaves as unbound.
            if (iBinder instanceof ControlService.ControlServiceBinder) {
                ControlService.ControlServiceBinder binder = (ControlService.ControlServiceBinder) iBinder;
                mService = binder.getService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogHelper.i(TAG, "onServiceDisconnected");
            mService = null;
        }
    };

    private ControlServiceMgr(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * The context from the first call builds the instance; contexts passed on later calls are
     * ignored.
     */
    public static ControlServiceMgr getInstance(Context context) {
        if (ourInstance == null) {
            synchronized (ControlServiceMgr.class) {
                if (ourInstance == null) {
                    ourInstance = new ControlServiceMgr(context);
                }
            }
        }
        return ourInstance;
    }

    private PiCameraLinker getInsightDeviceLinker(PiCameraDevice device) {
        return new PiCameraLinker(device);
    }

    private boolean isUseNewType(PiCameraDevice device) {
        return device != null && device.controlPort != null;
    }

    /**
     * Handler() binds to the Looper of the constructing thread, so the first getInstance call must
     * come from a thread that has one.
     */
    public Handler checkLockHandler = new Handler();
    /**
     * Polls the lock-state endpoint for the selected device's IP and re-posts itself 1000 ms after
     * each successful response. The loop ends on an unsuccessful response, on a failure, when
     * mCameraDevice becomes null, or when closeConnect removes the callback.
     */
    private final Runnable checkLockConnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCameraDevice == null) {
                return;
            }
            ILockStateService mLockStateService = RetrofitFactory.createService(ILockStateService.Companion.getBaseUrl().invoke(mCameraDevice.ip), ILockStateService.class);
            Call<ResponseBody> responseBodyCall = mLockStateService.checkLiveState();
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    LogHelper.i(TAG, "checkLockConnectState,onResponse:" + response.body());

                    // For example, a 2xx reply schedules the next check 1 s later, while a 500
                    // reply posts code 5 and schedules nothing, so polling stops.
                    if (response.isSuccessful()) {
                        checkLockHandler.postDelayed(checkLockConnectRunnable, 1000);
                    } else {
                        EventPoster.postIfNotNull(new PiConnEvent(mCameraDevice, 5));
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    LogHelper.e(TAG, "checkLockConnectState,t:" + t.getMessage());
                    EventPoster.postIfNotNull(new PiConnEvent(mCameraDevice, 5));
                }
            });
        }
    };

    @Override
    public void checkLockConnectState(PiCameraDevice mCameraDevice) {
        // The runnable reads the mCameraDevice field, not this parameter, so the device polled is
        // whatever is selected when it runs.
        this.checkLockHandler.post(checkLockConnectRunnable);
    }

    /**
     * Binding is asynchronous: mService is still null right after this returns, until
     * onServiceConnected fires.
     */
    public void startService() {
        LogHelper.i(TAG, "startService");
        if (mService != null) {
            return;
        }
        Intent intent = new Intent(mContext, ControlService.class);
        isBind = mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Both fields are reset even if unbindService throws; the exception is only logged.
     */
    public void stopService() {
        LogHelper.i(TAG, "stopService");
        if (isBind) {
            try {
                mContext.unbindService(mServiceConnection);
            } catch (Exception e) {
                LogHelper.e(TAG, "stopService,ex:" + e);
                e.printStackTrace();
            }
            mService = null;
            isBind = false;
        }
    }

    /**
     * Becomes true once doConnectByNewType posts code 3. It becomes false on
     * closeConnectByNewType, on a WorkException2 in requestConnect, or when a null device is
     * selected.
     */
    private volatile boolean isNewTypeConnected = false;

    public boolean isNewTypeConnected() {
        return isNewTypeConnected;
    }

    public void clearLinkDevice() {
        if (mService != null) {
            mService.clearLinkDevice();
        }
    }

    @Override
    public void closeConnect(PiCameraLinker linker) {
        // Runs on the executor, so the caller returns at once and learns the outcome from the
        // posted event.
        ThreadPoolHolder.getExecutor().submit(() -> {
            // A new-type session ignores the linker and returns before removeCallbacks, so any
            // lock polling keeps running.
            if (isNewTypeConnected()) {
                closeConnectByNewType();
                return;
            }
            if (mService != null) {
                try {
                    mService.closeConnect(linker);
                    // Clears the selection only when the closed linker has the same IP as the
                    // selected device.
                    if (mCameraDevice.ip.equals(linker.mCameraDevice.ip)) {
                        mCameraDevice = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EventPoster.postIfNotNull(new PiConnEvent(linker.mCameraDevice, 5));
            }
            checkLockHandler.removeCallbacks(checkLockConnectRunnable);
        });

    }

    /**
     * A stopSession failure is only logged; the flag is still cleared and code 5 still posted.
     */
    public void closeConnectByNewType() {
        try {
            ControlServiceMgr2.getInstance(mContext).getService().stopSession();
        } catch (WorkException2 e) {
            e.printStackTrace();
        }
        isNewTypeConnected = false;
        EventPoster.postIfNotNull(new PiConnEvent(mCameraDevice, 5));
    }

    @Override
    public List<PiCameraLinker> getLinkDevice() {
        if (mService != null) {
            return mService.getLinkDevice();
        }
        // Returns null rather than an empty list while the service is unbound.
        return null;
    }

    /**
     * The session id saved to FeatureSwitch is read from the linker after requestConnect, not
     * taken from the argument; selectConnectDevice(device) later reuses it.
     */
    public void doConnect(PiCameraLinker linker, PiCameraDevice device, String sessionId) throws WorkException {
        LogHelper.i(TAG, "doConnect device:" + device + " ,sessionId=" + sessionId + " ,mService=" + mService);
        if (mService != null) {
            mService.requestConnect(linker, sessionId);
            FeatureSwitch.put("sessionId", linker.mSessionEntity.sessionId);
            EventPoster.postIfNotNull(new PiConnEvent(device, 3));
        }
    }

    public void doConnectByNewType(PiCameraDevice device, String sessionId) throws WorkException2 {
        // Computed before startSession because the session is started with this client version.
        device.clientVersion = ControlVersions.resolveApiLevel(device._apiLevel, device._softwareVersion);
        ControlServiceMgr2.getInstance(mContext).getService().startSession(device, sessionId, device.clientVersion);
        LogHelper.i(TAG, "doConnectByNewType startSession device=" + device);
        // With no name known, _deviceName is fetched asynchronously, and the flag and code 3 event
        // wait for that callback. A null result still marks the device connected, with its name
        // left empty.
        if (TextUtils.isEmpty(device.deviceName)) {
            ControlOptionsKt.fetchOptions(mContext, new String[]{"_deviceName"}, new AsyncWork.ToastWorkCallback<PiOption2>() {
                @Override
                public void onComplete(PiOption2 piOption2) {
                    super.onComplete(piOption2);
                    if (piOption2 != null) {
                        device.deviceName = (String) piOption2.options.get("_deviceName");
                    }
                    isNewTypeConnected = true;
                    EventPoster.postIfNotNull(new PiConnEvent(device, 3));
                }
            });
        } else {
            isNewTypeConnected = true;
            EventPoster.postIfNotNull(new PiConnEvent(device, 3));
        }
    }

    @Override
    public PiCameraLinker requestConnect(PiCameraDevice device, String sessionId) {
        PiCameraLinker targetDevice = getLinkDevice(device);
        if (targetDevice != null) {
            return targetDevice;
        }
        PiCameraLinker linker = new PiCameraLinker(device);
        ThreadPoolHolder.getExecutor().submit(() -> {
            EventPoster.postIfNotNull(new PiConnEvent(device, 1));
            try {
                // Same controlPort test as isUseNewType: the presence of the port picks the
                // ControlServiceMgr2 path.
                if (device.controlPort != null) {
                    PiOscInfo deviceInfo = ControlServiceMgr2.getInstance(mContext).getService().getOscInfo(device.ip);
                    if (deviceInfo == null) {
                        EventPoster.postIfNotNull(new PiConnEvent(device, "", ""));
                        return;
                    }
                    // _softwareVersion is only replaced by a non-empty value; doConnectByNewType
                    // feeds it to resolveApiLevel.
                    if (!TextUtils.isEmpty(deviceInfo.softwareVersion)) {
                        if (TextUtils.isEmpty(device.model)) {
                            device.model = deviceInfo.model;
                        }
                        device._softwareVersion = deviceInfo.softwareVersion;
                    }
                    doConnectByNewType(device, sessionId);
                } else {
                    PiDeviceInfo deviceInfo = requestDeviceInfo(linker);
                    if (deviceInfo == null) {
                        EventPoster.postIfNotNull(new PiConnEvent(device, "", ""));
                        return;
                    }
                    if (TextUtils.isEmpty(device.deviceName)) {
                        // Falls back to the serial number when the reported name is empty, and
                        // prefers the channel over the model, e.g. channel "" and model "M1" give
                        // model "M1".
                        device.deviceName = TextUtils.isEmpty(deviceInfo.getDeviceName()) ? deviceInfo.getSn() : deviceInfo.getDeviceName();
                    }
                    if (TextUtils.isEmpty(device.model)) {
                        String channel = deviceInfo.getChanel();
                        device.model = TextUtils.isEmpty(channel) ? deviceInfo.getModel() : channel;
                    }
                    doConnect(linker, device, sessionId);
                }
            } catch (WorkException e) {
                LogHelper.e(TAG, "requestConnect,ex:" + e);
                EventPoster.postIfNotNull(new PiConnEvent(device, e.getCode(), e.getMessage()));
            } catch (WorkException2 e2) {
                // Only the new-type path resets the flag; a WorkException from the linker path
                // leaves it as it was.
                isNewTypeConnected = false;
                EventPoster.postIfNotNull(new PiConnEvent(device, e2.getCode(), e2.getMessage()));
            }
        });
        return null;
    }

    /**
     * Matches bound linkers by IP string. For pro-lock models that are not yet bound it builds a
     * new linker on each call instead of returning null.
     */
    private PiCameraLinker getLinkDevice(PiCameraDevice mCameraDevice) {
        List<PiCameraLinker> linkList = getLinkDevice();
        if (linkList != null) {
            for (PiCameraLinker linker : linkList) {
                if (linker.mCameraDevice.ip.equals(mCameraDevice.ip)) {
                    return linker;
                }
            }
        }
        if (DeviceUtilsKt.isProLockDevice(DeviceUtilsKt.getDeviceModel(mCameraDevice))) {
            return getInsightDeviceLinker(mCameraDevice);
        }
        return null;
    }

    public PiDeviceInfo requestDeviceInfo(PiCameraLinker linker) throws WorkException {
        if (mService != null) {
            return mService.getDeviceInfo(linker);
        } else {
            return null;
        }
    }

    public PiCameraDevice getSelectConnectDevice() {
        return mCameraDevice;
    }

    /**
     * Pro-lock models skip requestConnect: the stored session id is emptied, code 3 is posted at
     * once, and lock polling starts. Other devices connect with the session id saved by an earlier
     * doConnect.
     */
    public void selectConnectDevice(PiCameraDevice device) {
        mCameraDevice = device;
        if (device != null) {
            if (DeviceUtilsKt.isProLockDevice(DeviceUtilsKt.getDeviceModel(device))) {
                FeatureSwitch.put("sessionId", "");
                EventPoster.postIfNotNull(new PiConnEvent(device, 3));
                checkLockConnectState(device);
            } else {
                requestConnect(device, FeatureSwitch.get("sessionId", null));
            }
        } else {
            // Clearing the selection resets the flag but closes no open connection.
            isNewTypeConnected = false;
        }
    }

    /**
     * 选中要连接设备
     *
     * @param sessionId sessionId
     */
    public void selectConnectDevice(PiCameraDevice device, String sessionId) {
        // Unlike the one-argument overload, there is no pro-lock branch here, and passing null
        // leaves isNewTypeConnected unchanged.
        mCameraDevice = device;
        if (device != null) {
            requestConnect(device, sessionId);
        }
    }

    /**
     * Returns the first linker the service reports, whether or not it belongs to the selected
     * device.
     */
    public PiCameraLinker getCurConnectDevice() {
        List<PiCameraLinker> linkerList = getLinkDevice();
        if (linkerList == null || linkerList.isEmpty()) {
            return null;
        } else {
            return linkerList.get(0);
        }
    }

    /**
     * For a pro-lock device this can return a newly built linker that the service does not hold.
     */
    public PiCameraLinker getSelectConnectDeviceLinker() {
        if (mCameraDevice != null) {
            return getLinkDevice(mCameraDevice);
        }
        return null;
    }
}
