/*
 * Keeps one process-wide manager that binds PiSearchService and forwards each search call to it.
 * Every call logs and swallows exceptions. While the service is unbound, calls return early,
 * getSearchResult gives null and isSearching gives false. The overloads without a session id read
 * "sessionId" from FeatureSwitch, the value ControlServiceMgr writes after a successful linker
 * connect or empties for pro-lock devices.
 */
package com.pi.pilot.go.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pi.pilot.go.service.impl.PiSearchService;
import com.pi.pilot.open.client.model.PiCameraDevice;

import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;
import prefs.FeatureSwitch;

public class PiSearchServiceMgr implements ISearchService {
    private static final String TAG = PiSearchServiceMgr.class.getSimpleName();
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile PiSearchServiceMgr ourInstance;
    private final Context mContext;
    private PiSearchService mService;
    /**
     * Static, unlike the other fields, but only this singleton reads or writes it.
     */
    private static boolean isBind;

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            LogHelper.i(TAG, "onServiceConnected");
            // A binder of any other type leaves mService null, so isServiceConnected stays false.
            if (iBinder instanceof PiSearchService.SearchServiceBinder) {
                PiSearchService.SearchServiceBinder binder = (PiSearchService.SearchServiceBinder) iBinder;
                mService = binder.getService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            LogHelper.i(TAG, "onServiceDisconnected");
            mService = null;
        }
    };

    private PiSearchServiceMgr(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * The context from the first call builds the instance; later contexts are ignored.
     */
    public static PiSearchServiceMgr getInstance(Context context) {
        if (ourInstance == null) {
            synchronized (PiSearchServiceMgr.class) {
                if (ourInstance == null) {
                    ourInstance = new PiSearchServiceMgr(context);
                }
            }
        }
        return ourInstance;
    }

    /**
     * Becomes true only after the asynchronous bind completes, not as soon as startService
     * returns.
     */
    public boolean isServiceConnected() {
        return mService != null;
    }

    public void startService() {
        LogHelper.i(TAG, "startService");
        if (mService != null) {
            return;
        }
        Intent intent = new Intent(mContext, PiSearchService.class);
        isBind = mContext.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Both fields are cleared before unbinding, so a failing unbindService still leaves the
     * manager unbound and a later startService binds again.
     */
    public void stopService() {
        LogHelper.i(TAG, "stopService");
        if (isBind) {
            isBind = false;
            mService = null;
            try {
                mContext.unbindService(mServiceConnection);
            } catch (Exception e) {
                LogHelper.e(TAG, "stopService,ex:" + e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Searches with no serial-number filter, passing an empty string and the stored session id.
     */
    public void startSearch() {
        String sessionId = FeatureSwitch.get("sessionId", null);
        startSearch(sessionId, "");
    }

    @Override
    public void startSearch(String sessionId, String serialNumber) {
        if (mService == null) {
            LogHelper.i(TAG, "startSearch,PiSearchService is startSearch,mService = null");
            return;
        }
        try {
            mService.startSearch(sessionId, serialNumber);
        } catch (Exception e) {
            LogHelper.e(TAG, "startSearch,ex:" + e);
        }
    }

    /**
     * Uses the stored session id, which may be null when none has been saved.
     */
    public void startSearchOneTime(String serialNumber) {
        String sessionId = FeatureSwitch.get("sessionId", null);
        startSearchOneTime(sessionId, serialNumber);
    }

    @Override
    public void stopSearch() {
        if (mService == null) {
            LogHelper.i(TAG, "stopSearch,PiSearchService is disconnect,mService = null");
            return;
        }
        try {
            mService.stopSearch();
        } catch (Exception e) {
            LogHelper.e(TAG, "stopSearch,ex:" + e);
        }
    }

    @Override
    public List<PiCameraDevice> getSearchResult() {
        // Null signals "not connected or failed", which is distinct from an empty result list.
        if (mService == null) {
            LogHelper.i(TAG, "getSearchResult,PiSearchService is disconnect");
            return null;
        } else {
            try {
                return mService.getSearchResult();
            } catch (Exception e) {
                LogHelper.e(TAG, "getSearchResult,ex:" + e);
                return null;
            }
        }
    }

    @Override
    public boolean isSearching() {
        // Reports false both when the service is unbound and when the call throws.
        if (mService == null) {
            LogHelper.i(TAG, "isSearching,PiSearchService is startSearch");
            return false;
        }
        try {
            return mService.isSearching();
        } catch (Exception e) {
            LogHelper.e(TAG, "isSearching,ex:" + e);
            return false;
        }
    }

    @Override
    public void startSearchOneTime(String sessionId, String serialNumber) {
        if (mService == null) {
            LogHelper.i(TAG, "startSearch,PiSearchService is startSearch,mService = null");
            return;
        }
        try {
            mService.startSearchOneTime(sessionId, serialNumber);
        } catch (Exception e) {
            LogHelper.e(TAG, "startSearch,ex:" + e);
        }
    }
}
