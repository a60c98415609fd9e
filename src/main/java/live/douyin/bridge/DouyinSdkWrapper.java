/*
 * Wraps the static DouyinLiveApi calls for a live broadcast: SDK setup with the Application, login
 * state and login, account lookup, and starting and stopping a broadcast. Each SDK response is
 * copied into an app model result (AccountInfoResult, FileTaskInfo, CloseRoomResult). When the SDK
 * returns a null response, these methods return null, so callers must null-check. The methods
 * share no state except the log tag.
 */
package live.douyin.bridge;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.android.openlive.broadcast.DouyinLiveApi;
import com.bytedance.android.openlive.broadcast.model.AccountInfoResp;
import com.bytedance.android.openlive.broadcast.model.BaseResponse;
import com.bytedance.android.openlive.broadcast.model.StartLiveResp;

import app.model.AccountInfoResult;
import app.model.CloseRoomResult;
import app.model.FileTaskInfo;

public class DouyinSdkWrapper {

    public static final String TAG = "b";

    public static String getTag() {
        return TAG;
    }

    public static void init(Application application) {
        Log.d(TAG, "douyin sdk init...");
        // Passes the Application and the config SdkConfigFactory builds from it, along with the
        // key string given here.
        DouyinLiveApi.init(application,
                0L,
                0L,
                SdkConfigFactory.create(application),
                "YOUR_SDK_KEY");
    }

    public static boolean isAuthorized() {
        boolean isAuth = DouyinLiveApi.isAuthorized();
        Log.d(TAG, "douyin login state :" + isAuth);
        return isAuth;
    }

    public static void login(Activity activity, LoginCallback callback) {
        Log.d(TAG, "douyin sdk login...");
        // Adapts the bridge LoginCallback to the callback type the SDK expects, forwarding the
        // code and message unchanged. The given callback is never null-checked, so a null one
        // fails only when the SDK reports back.
        DouyinLiveApi.login(activity, new app.live.LoginCallback() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Log.d(getTag(), "douyin login failed,code :" + errorCode + ",msg：" + errorMsg);

                callback.onFailure(errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                Log.d(getTag(), "douyin login success");

                callback.onSuccess();
            }
        });
    }

    public static void quitLogin() {
        Log.d(TAG, "douyin sdk quitLogin...");
        DouyinLiveApi.quitLogin();
    }

    public static AccountInfoResult getAccountInfo() {
        Log.d(TAG, "douyin sdk getAccountInfo...");
        AccountInfoResp response = DouyinLiveApi.getAccountInfo();
        if (response != null) {
            Log.d(TAG, "getAccountInfo,code :" + response.getStatusCode());
            // Status code 0 is the only success case. Any other code still returns a result with
            // that code and prompts, but all four profile fields are null.
            if (response.getStatusCode() == 0) {
                Log.d(TAG, "getAccountInfo success");
                return new AccountInfoResult(response.getStatusCode(),
                        response.getPrompts(),
                        response.getNickName(),
                        response.getAvatarThumb(),
                        response.getAvatarMedium(),
                        response.getAvatarLarge());
            } else {
                Log.d(TAG, "getAccountInfo failed,code :" + response.getStatusCode());

                return new AccountInfoResult(response.getStatusCode(),
                        response.getPrompts(),
                        null,
                        null,
                        null,
                        null);
            }
        } else {
            Log.d(TAG, "getAccountInfo failed,AccountInfoResp is null");

            return null;
        }
    }

    public static FileTaskInfo createLiveRoom(String angle, String camType) {
        Log.d(TAG, "douyin sdk createLiveRoom...");
        // Both strings are mapped before the SDK is called. An unknown value throws
        // RuntimeException and a null one throws NullPointerException, so no broadcast starts.
        StartLiveResp response = DouyinLiveApi.startBroadcast(
                LiveTypeMapper.parseAngle(angle),//抖音限定：自定义类型转换
                LiveTypeMapper.parseCamType(camType));//抖音限定：自定义类型转换
        if (response != null) {
            Log.d(TAG, "createLiveRoom,code :" + response.getStatusCode());
            // Success is judged by a non-empty push URL, not by the status code. For example, code
            // 0 with an empty URL still yields a FileTaskInfo whose URL and room id are null.
            if (!TextUtils.isEmpty(response.getRtmpPushUrl())) {
                Log.d(TAG, "createLiveRoom success，openRoomId is：" + response.getOpenRoomId());

                return new FileTaskInfo(response.getStatusCode(),
                        response.getPrompts(),
                        response.getRtmpPushUrl(),
                        response.getOpenRoomId());
            } else {
                Log.d(TAG, "createLiveRoom failed,pushUrl is null");

                return new FileTaskInfo(response.getStatusCode(),
                        response.getPrompts(),
                        null,
                        null);
            }
        } else {
            Log.d(TAG, "createLiveRoom failed,StartLiveResp is null");

            return null;
        }
    }

    public static CloseRoomResult closeLiveRoom(String roomId) {
        Log.d(TAG, "douyin sdk closeLiveRoom...，openRoomId :" + roomId);
        BaseResponse response = DouyinLiveApi.turnOffBroadcast(roomId);
        // Every non-null response becomes a result whatever its status code, so callers must read
        // the code to tell success from failure.
        if (response != null) {
            Log.d(TAG, "closeLiveRoom,code :" + response.getStatusCode());
            Log.d(TAG, "closeLiveRoom success");

            return new CloseRoomResult(response.getStatusCode(),
                    response.getPrompts());
        } else {
            Log.d(TAG, "closeLiveRoom failed，EndLiveResp is null");

            return null;
        }
    }
}
