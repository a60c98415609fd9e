/*
 * Application class that brings up the app's services. onCreate initializes feature switches
 * before the base class's onCreate and publishes the instance. It then registers with the service
 * registry, configures the file downloader, starts the search and control service managers, and
 * sets up activity tracking, crash reporting, network monitoring and Kwai auth. onInitComplete
 * does media work only in the main process: it configures PiMediaLib, starts file watching,
 * registers a scan receiver on Android P and later, starts a media scan and initializes the Douyin
 * SDK.
 */
package com.pi.pilot.go;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import app.image.base.BaseApplication;

import com.kwai.auth.KwaiAuthAPI;
import com.pi.pilot.core.media.PiMediaConfig;
import com.pi.pilot.core.media.PiMediaFileObserverProxy;
import com.pi.pilot.core.media.PiMediaLib;
import com.pi.pilot.core.media.receive.PiMediaScanReceiver;
import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.go.service.ControlServiceMgr2;
import com.pi.pilot.go.service.PiSearchServiceMgr;
import com.pi.pilot.go.utils.ActivityStackManager;
import com.pi.pilot.go.utils.PackageUtil;
import com.pi.pilot.go.utils.ProcessNameUtils;
import com.tencent.bugly.crashreport.CrashReport;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;

import live.douyin.bridge.DouyinSdkWrapper;

import download.DownloadListStore;

import prefs.FeatureSwitch;

import com.pi.pilot.core.media.util.LogHelper;

import app.network.NetworkMonitor;

import registry.ServiceRegistry;

import media.thumbnail.PreviewThumbFactory;

public class PilotGoApplication extends BaseApplication {

    public static final String TAG = PilotGoApplication.class.getSimpleName();
    public static PilotGoApplication instance;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files once the base context is attached, before onCreate
        // runs.
        MultiDex.install(this);
    }

    @Override
    public void onInitComplete() {
        LogHelper.info(TAG, "initComplete");

        // Comparing the current process name with the package name limits this block to the main
        // process, so the app's other processes skip media setup.
        if (TextUtils.equals(ProcessNameUtils.getProcessName(), this.getPackageName())) {

            // The media library is configured with the thumbnail factory and the app's files
            // directory before file watching and the scan start below.
            PiMediaConfig config = new PiMediaConfig()
                    .setPiThumbFactory(new PreviewThumbFactory())
                    .setDevice(10)
                    .setBaseFileDir(getFilesDir().getAbsolutePath());
            PiMediaLib.self().config(config);

            PiMediaFileObserverProxy.startWatching(this);

            // The scan receiver is registered at runtime and only on API 28 and above; older
            // versions get no receiver for this action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                LogHelper.info(TAG, "registerReceiver mediaScan !");
                registerReceiver(new PiMediaScanReceiver(), new IntentFilter("com.pi.pilot.gallery.external.SCAN_START"));
            }

            PiMediaLib.self().broadcast().startScan(getApplicationContext());

            DouyinSdkWrapper.init(this);
        }
    }

    public final void initNetwork() {
        DownloadListStore.keepCompletedEntities();
        FileDownloadUrlConnection.Configuration httpConfig = new FileDownloadUrlConnection.Configuration()
                .connectTimeout(30 * 1000)
                .readTimeout(30 * 1000);
        FileDownloadUrlConnection.Creator config = new FileDownloadUrlConnection.Creator(httpConfig);
        // Downloads use URL connections with 30-second connect and read timeouts;
        // setupOnApplicationOnCreate is reached from onCreate through initNetwork.
        FileDownloader.setupOnApplicationOnCreate(this).connectionCreator(config).commit();
    }

    @Override
    public void onCreate() {
        // Feature switches are initialized before super.onCreate, so they are ready while the base
        // class's onCreate runs.
        FeatureSwitch.init(this);

        super.onCreate();
        // instance is assigned here, after super.onCreate returns, and before the services below
        // start.
        instance = this;

        ServiceRegistry.getInstance().register(this);

        initNetwork();
        PiSearchServiceMgr.getInstance(this).startService();
        ControlServiceMgr.getInstance(this).startService();
        ControlServiceMgr2.getInstance(this).startService();

        ActivityStackManager.getInstance().register(this);

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

        PackageUtil.getAppSignature(this, this.getPackageName());
        NetworkMonitor.getInstance().init(this);

        KwaiAuthAPI.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
