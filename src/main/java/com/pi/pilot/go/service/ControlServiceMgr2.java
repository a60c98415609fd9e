/*
 * Keeps one process-wide manager that binds ControlService2 and hands the bound instance out
 * through getService; ControlServiceMgr uses it to start and stop sessions and fetch OSC info for
 * devices with a controlPort. startService must be called, and the bind must complete, before
 * getService returns anything but null.
 */
package com.pi.pilot.go.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pi.pilot.go.service.impl.ControlService2;

import com.pi.pilot.core.media.util.LogHelper;

public class ControlServiceMgr2 {
    private static final String TAG = ControlServiceMgr.class.getSimpleName();
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ControlServiceMgr2 ourInstance = null;
    private final Context mContext;
    private ControlService2 mService;
    private boolean isBind;

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            LogHelper.i(TAG, "onServiceConnected");
            // A binder of any other type leaves mService null.
            if (iBinder instanceof ControlService2.IBinder) {
                ControlService2.IBinder binder = (ControlService2.IBinder) iBinder;
                mService = binder.getService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogHelper.i(TAG, "onServiceDisconnected");
            mService = null;
        }
    };

    private ControlServiceMgr2(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public static ControlServiceMgr2 getInstance(Context context) {
        if (ourInstance == null) {
            synchronized (ControlServiceMgr2.class) {
                if (ourInstance == null) {
                    ourInstance = new ControlServiceMgr2(context);
                }
            }
        }
        return ourInstance;
    }

    /**
     * Null until onServiceConnected runs, and again after a disconnect or stopService.
     */
    public ControlService2 getService() {
        return mService;
    }

    /**
     * Skips binding when already connected; the bind result only arrives later in
     * onServiceConnected.
     */
    public void startService() {
        LogHelper.i(TAG, "startService");
        if (mService != null) {
            return;
        }
        Intent intent = new Intent(mContext, ControlService2.class);
        isBind = mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unlike ControlServiceMgr, this clears mService even when no bind was recorded.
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
            isBind = false;
        }
        mService = null;
    }

}
