/*
 * Authorizes the user, creates and closes a live room, and fetches account info through an SDK
 * bridge. login, closeRoom and fetchUserInfoAsync queue their work on one shared single-thread
 * executor, so those SDK calls run one at a time off the caller's thread. login creates a room at
 * once when already authorized; otherwise it starts authorization and creates the room once that
 * succeeds. A failed create with code 4019002 goes back through authorization. The created room's
 * id is held in roomId until a close succeeds.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import app.model.AccountInfoResult;
import app.model.FileTaskInfo;
import live.douyin.bridge.DouyinSdkWrapper;
import live.douyin.res.DouyinErrorStrings;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DouyinRoomClient {
    public static final String TAG = "g";
    /**
     * Static, so all instances share the one worker thread that newThread names.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(DouyinRoomClient::newThread);
    /**
     * 直播间ID
     */
    public volatile String roomId;

    /**
     * Must be an Activity for authorization, or startAuthActivity throws.
     */
    public final Context context;

    public DouyinRoomClient(Context context, String roomId, String tiktokOpenId) {
        this.context = context;
        this.roomId = roomId;
    }

    public void closeRoom() {
        // Checked on the caller's thread, so an absent room is reported at once instead of queuing
        // a task.
        if (TextUtils.isEmpty(roomId)) {
            Log.e(TAG, "the room is not create");
            return;
        }
        EXECUTOR.execute(this::closeRoomSync);
    }

    private void closeRoomSync() {
        // Read once into a local because roomId is volatile and may change between the check and
        // the SDK call.
        String id = roomId;
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // A null result means failure, and roomId is kept.
        if (DouyinSdkWrapper.closeLiveRoom(id) != null) {
            roomId = null;
        } else {
            Log.e(TAG, "close room is failed");
        }
    }

    public final FileTaskInfo queryRoom(String token, String packageName) {
        return DouyinSdkWrapper.createLiveRoom(token, packageName);
    }

    public void login(String token, String packageName, LoginCallback callback) {
        EXECUTOR.execute(() -> loginOrRetry(token, packageName, callback));
    }

    private void loginOrRetry(String token, String packageName, LoginCallback callback) {
        // Runs on the executor thread, so authorization, when needed, is also started from there.
        if (isLoggedIn()) {
            createRoom(token, packageName, callback);
        } else {
            startDouyinAuth(token, packageName, callback);
        }
    }

    public final void startDouyinAuth(String token, String packageName, LoginCallback callback) {
        startAuthActivity(new live.douyin.bridge.LoginCallback() {

            @Override
            public void onSuccess() {
                // After successful authorization, tries room creation again with the same two
                // strings.
                doLogin(DouyinRoomClient.this, token, packageName, callback);
            }

            @Override
            public void onFailure(int errCode, String msg) {
                callback.onError(errCode, msg);
            }
        });
    }

    public static void doLogin(DouyinRoomClient client, String token,
                               String packageName,
                               LoginCallback callback) {
        client.createRoom(token, packageName, callback);
    }

    public void fetchUserInfoAsync(UserInfoCallback callback) {
        EXECUTOR.execute(() -> fetchUserInfo(callback));
    }

    public static void fetchUserInfo(UserInfoCallback callback) {
        AccountInfoResult accountInfoResult = DouyinSdkWrapper.getAccountInfo();
        if (accountInfoResult != null) {
            // Status 0 is success. Any other status passes the result's code and message to
            // onError, and a null result becomes code -1.
            if (accountInfoResult.getStatus() == 0) {
                callback.onSuccess(accountInfoResult);
            } else {
                callback.onError(accountInfoResult.errorCode, accountInfoResult.getErrorMessage());
            }
        } else {
            callback.onError(-1, "unKnow error");
        }
    }

    public final void createRoom(String roomId, String token, LoginCallback callback) {
        // createRoom's two string parameters reach queryRoom in the same order, so callers such as
        // login supply them as token and package name.
        FileTaskInfo taskInfo = queryRoom(roomId, token);
        if (taskInfo != null) {
            // An empty path marks failure. The result's id then carries the error code and its
            // name carries the message.
            if (!TextUtils.isEmpty(taskInfo.getPath())) {
                // The room id comes from the url field, which closeRoomSync later passes to the
                // SDK.
                this.roomId = taskInfo.getUrl();
                callback.onSuccess(taskInfo);
            } else {
                // 4019002: authorization needed, authorize again and retry
                if (taskInfo.getId() == 4019002) {
                    // Authorizes again and, on success, calls createRoom with the same strings, so
                    // the callback hears only the outcome of that later attempt.
                    startDouyinAuth(roomId, token, callback);
                } else {
                    callback.onError(taskInfo.getId(), taskInfo.getName());
                }

            }
        } else {
            callback.onError(-1, "unKnow error");
        }

    }

    public boolean isLoggedIn() {
        return DouyinSdkWrapper.isAuthorized();
    }

    public boolean isDouyinInstalled(Context context) {
        PackageInfo douyinPkgInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent. The empty
            // catch leaves the info null, so the method returns false.
            douyinPkgInfo = context.getPackageManager().getPackageInfo("com.ss.android.ugc.aweme", 0);
        } catch (PackageManager.NameNotFoundException ignore) {

        }
        return douyinPkgInfo != null;
    }

    public void startAuthActivity(live.douyin.bridge.LoginCallback callback) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A missing app fails at once through the callback with code -2, which getErrorMessage
            // maps to the not-installed text.
            if (isDouyinInstalled(activity)) {
                DouyinSdkWrapper.login(activity, callback);
            } else {
                callback.onFailure(-2, "is not installed douyin app");
            }
        } else {
            // Thrown on the calling thread; reached from login, that is the executor thread.
            throw new RuntimeException("douyin login context must be Activity");
        }
    }

    public void logout() {
        DouyinSdkWrapper.quitLogin();
    }

    public static Thread newThread(Runnable runnable) {
        return new Thread(runnable, "douYinLive");
    }

    public static String getErrorMessage(Context context, int errCode, String errMsg) {
        // Known codes map to string resources, and 1 and 4019002 share one text. Any other code,
        // e.g. 500 with "timeout", becomes "timeout(500)", or the code-formatted resource when the
        // message is null or empty.
        switch (errCode) {
            case 1:
            case 4019002:
                return context.getString(DouyinErrorStrings.errorAuthRequired);
            case -2:
                return context.getString(DouyinErrorStrings.errorNotInstalled);
            case 10002:
                return context.getString(DouyinErrorStrings.error10002);
            case 10011:
                return context.getString(DouyinErrorStrings.error10011);
            case 30012:
                return context.getString(DouyinErrorStrings.error30012);
            case 4003001:
                return context.getString(DouyinErrorStrings.error4003001);
            default:
                if (TextUtils.isEmpty(errMsg)) {
                    return context.getString(DouyinErrorStrings.errorWithCode, String.valueOf(errCode));
                } else {
                    return errMsg + "(" + errCode + ")";
                }

        }
    }
}
