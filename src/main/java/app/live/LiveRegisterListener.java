/*
 * Forwards the openId from either registration success or binding success to DouyinLiveApi; the
 * failure, error and response callbacks do nothing.
 */
package app.live;

import com.bytedance.android.openlive.broadcast.DouyinLiveApi;

import org.json.JSONObject;

import app.register.RegisterCallback;

public final class LiveRegisterListener implements RegisterCallback {
    @Override
    public void onBindFailure(String first, String second) {
    }

    @Override
    public void onBindSuccess(String first, String openId, String third) {
        // Only openId is forwarded; the other two strings are ignored.
        DouyinLiveApi.onRegisterSuccess(openId);
    }

    @Override
    public void onError(boolean flag, JSONObject json) {
    }

    @Override
    public void onRegisterSuccess(boolean flag, String first, String second, String third, String openId, String fifth, String sixth) {
        // openId is the fifth argument; the flag and the other strings are ignored.
        DouyinLiveApi.onRegisterSuccess(openId);
    }

    @Override
    public void onResponse(boolean flag, JSONObject json) {
    }
}
