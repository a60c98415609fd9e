/*
 * Static entry point for a live-broadcast integration. init stores the app identifiers and the
 * Application, starts the device-id tracker and the auth manager, and installs an EventReporter on
 * LiveRoomApi. It then downloads security material on a background thread and initializes the
 * security client on the main thread. Login, token checks and logout go through DouyinAuthManager,
 * while account info, starting and stopping rooms, and event logging go through the LiveRoomApi
 * singleton. All state lives in static fields written by init, so init must run before the other
 * calls; onRegisterSuccess forwards that stored state to LiveRoomApi.
 */
package com.bytedance.android.openlive.broadcast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.android.dy.saas.auth.DouyinAuthManager;
import com.bytedance.android.openlive.broadcast.model.AccountInfoResp;
import com.bytedance.android.openlive.broadcast.model.CamType;
import com.bytedance.android.openlive.broadcast.model.EndLiveResp;
import com.bytedance.android.openlive.broadcast.model.LiveAngle;
import com.bytedance.android.openlive.broadcast.model.StartLiveResp;

import app.live.AuthCallbackAdapter;
import app.live.LiveRegisterListener;
import app.live.LiveRoomApi;
import app.live.LoginCallback;

import security.SecConfig;
import security.TinyBroadcastClient;
import security.TinyBroadcastRegistry;

import java.io.File;

import analytics.DeviceIdProvider;
import analytics.TrackerConfig;

import app.event.EventReporter;

import material.MaterialDownloader;

public class DouyinLiveApi {
    private static final String TAG = "DouyinLiveApi";
    /**
     * Subdirectory under the app's files dir that holds downloaded security material; it is
     * created first if it does not exist.
     */
    private static final String MSDATA_DOWNLOAD_DIR_PATH = ".msdata_lc/";
    private static final String AUTH_CALLBACK_ACTIVITY = "com.bytedance.android.dy.saas.auth.handler" +
            ".DefaultDouyinAuthorizeActivity";
    private static String clientKey = "";
    private static long webcastAppId = 0;
    private static long versionCode = 0;
    private static String sdkID = "YOUR_SDK_ID";
    private static String licenseStr = "YOUR_LICENSE_KEY";
    private static long appId = 0;
    private static Application application;
    
    // Downloads the security data in the background, then initializes MetaSec on the main thread.
    private static void fetchInitMaterial() {
        new Thread(() -> {
            File dir = new File(application.getFilesDir(), MSDATA_DOWNLOAD_DIR_PATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // The download result is never inspected: initMetaSec is posted to the main looper
            // whenever the callback fires, whatever the outcome.
            new MaterialDownloader().download(String.valueOf(appId), application,
                    dir.getAbsolutePath(), result -> new Handler(Looper.getMainLooper()).post(() -> {
                        Log.d(TAG, "run() called");
                        initMetaSec(application);
                    }));
        }).start();
    }

    public static AccountInfoResp getAccountInfo() {
        return LiveRoomApi.getInstance().fetchAccountInfo();
    }

    public static String getDid() {
        return DeviceIdProvider.getDeviceId();
    }

    public static void init(Application app,  long appId, long webcastAppId, long versionCode, String clientKey) {
        DouyinLiveApi.clientKey = clientKey;
        DouyinLiveApi.webcastAppId = webcastAppId;
        DouyinLiveApi.versionCode = versionCode;
        DouyinLiveApi.appId = appId;
        // Assigned before fetchInitMaterial is called, because that method's worker thread reads
        // application.
        application = app;

        // Starts DeviceIdProvider first, since initMetaSec later reads the device and install ids
        // from it.
        initAppLog(app);
        DouyinAuthManager.INSTANCE.init(app, clientKey);
        
         // The reporter has to be set here because loginFailLog and loginSuccessLog fetch it back
         // from LiveRoomApi.
         EventReporter eventReporter = new EventReporter();
         LiveRoomApi.getInstance().setEventReporter(eventReporter);

        fetchInitMaterial();
    }

    private static void initAppLog(Application application) {
        // Uses a fixed tracker id and channel, with auto-start and auto-activate on. Logging and
        // MAC, IMEI, OAID, A/B, page-view, auto-track and H5-bridge collection are all off.
        TrackerConfig initConfig = new TrackerConfig(String.valueOf(220110L), "tiny_broadcast");
        initConfig.setUriConfig(0);
        initConfig.setVersion("1.0.0.0");
        initConfig.setVersionCode(1000);
        initConfig.setLogEnabled(false);
        initConfig.setAutoActive(true);
        initConfig.setAutoStart(true);
        initConfig.setMacEnabled(false);
        initConfig.setAbEnabled(false);
        initConfig.setPageViewEnabled(false);
        initConfig.setImeiEnabled(false);
        initConfig.setAutoTrackEnabled(false);
        initConfig.setOaidEnabled(false);
        initConfig.setH5BridgeEnabled(false);
        DeviceIdProvider.init(application, initConfig);
        DeviceIdProvider.addListener(new LiveRegisterListener());
    }

    public static void initMetaSec(Context context) {
        String deviceId = DeviceIdProvider.getDeviceId();
        String iid = DeviceIdProvider.getInstallId();
        
        // Registers a config keyed by sdkID, then looks up the client by the same sdkID. If the
        // lookup returns null, the method ends without setting the ids or reporting the scene.
        TinyBroadcastRegistry.init(context, new SecConfig.Builder(sdkID, String.valueOf(appId), licenseStr)
                .setDeviceId(deviceId)
                .setClientType(1)
                .setInstallId(iid)
                .build());
        
        TinyBroadcastClient broadcastClient = TinyBroadcastRegistry.get(sdkID);
        if (broadcastClient == null) {
            return;
        }
        
        broadcastClient.setDeviceId(deviceId);
        broadcastClient.setInstallId(iid);
        broadcastClient.reportScene("tiny_live_broadcast");
    }

    public static boolean isAuthorized() {
        // fetchToken is called up to three times. The null check short-circuits before
        // getAccessToken is reached, and both the access token and the open id must be non-empty.
        return DouyinAuthManager.INSTANCE.fetchToken() != null
                && !TextUtils.isEmpty(DouyinAuthManager.INSTANCE.fetchToken().getAccessToken())
                &&
                !TextUtils.isEmpty(DouyinAuthManager.INSTANCE.fetchToken().getOpenId());

    }

    public static void login(Activity activity, LoginCallback callback) {
        // With a null activity the method returns without ever invoking the callback.
        if (activity == null) {
            return;
        }
        final AuthCallbackAdapter adapter = new AuthCallbackAdapter(callback);
        // Requests two comma-separated scopes and names the activity that receives the auth
        // result.
        DouyinAuthManager.INSTANCE.requestAuth(activity, adapter, "user_info,webcast.lightweight.room",
                AUTH_CALLBACK_ACTIVITY);
    }

    /**
     * Reports a failed authorization with type "0" and the given error code. loginSuccessLog sends
     * the same event name with type "1" and no error code.
     */
    public static void loginFailLog(String errorCode) {
        final Bundle eventParams = new Bundle();
        eventParams.putString("source", "start_live");
        eventParams.putString("interact_authorized_type", "0");
        eventParams.putString("aweme_authorization_error_code", errorCode);
        eventParams.putString("user_type", "anchor");
        LiveRoomApi.getInstance().getEventReporter().onEvent("tobsdk_livesdk_aweme_authorization_result",
                eventParams);
    }

    public static void loginSuccessLog() {
        final Bundle eventParams = new Bundle();
        eventParams.putString("source", "start_live");
        eventParams.putString("interact_authorized_type", "1");
        eventParams.putString("user_type", "anchor");
        LiveRoomApi.getInstance().getEventReporter().onEvent("tobsdk_livesdk_aweme_authorization_result",
                eventParams);
    }

    public static void onRegisterSuccess(String iid) {
        // Passes the install id along with the values stored by init; if called before init, the
        // field defaults are sent instead.
        LiveRoomApi.getInstance().configure(iid, versionCode, webcastAppId,  clientKey, appId, sdkID);
    }

    public static void quitLogin() {
        DouyinAuthManager.INSTANCE.saveToken(null);
    }

    public static StartLiveResp startBroadcast() {
        // The null angle and camera type are passed to createRoom unchanged.
        return LiveRoomApi.getInstance().createRoom(null, null);
    }

    public static StartLiveResp startBroadcast(LiveAngle angle, CamType camType) {
        return LiveRoomApi.getInstance().createRoom(angle, camType);
    }

    public static EndLiveResp turnOffBroadcast(String roomId) {
        return LiveRoomApi.getInstance().closeRoom(roomId);
    }
}
