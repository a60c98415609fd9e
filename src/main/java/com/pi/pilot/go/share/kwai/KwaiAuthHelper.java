/*
 * Runs the Kwai login flow: login checks that a supported Kwai app is present, then sends an
 * authorization-code request through the SDK with this object as the listener. On SDK success, the
 * returned code is exchanged for a token through KwaiAuthServiceHelper. Each listener outcome ends
 * in notifyToken or notifyFailure, which forward to the single LoginCallback stored by the latest
 * login call; failures also wipe the cached token, user name and stream name. The helper is a
 * process-wide singleton, so concurrent logins share that one callback field.
 */
package com.pi.pilot.go.share.kwai;

import android.app.Activity;
import android.content.Context;

import com.kwai.auth.ILoginListener;
import com.kwai.auth.KwaiAuthAPI;
import com.kwai.auth.common.InternalResponse;
import com.kwai.auth.login.kwailogin.KwaiAuthRequest;
import com.kwai.auth.utils.PlatformUtil;
import com.pi.pilot.go.share.kwai.entity.KwaiToken;

import org.jetbrains.annotations.NotNull;

import com.pi.pilot.core.media.util.LogHelper;

/**
 * @Description: Kwai SDK
 */
public class KwaiAuthHelper implements ILoginListener {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public volatile static KwaiAuthHelper instance;
    /**
     * Replaced on every login call; SDK and token results are delivered to whichever callback was
     * stored last.
     */
    public LoginCallback loginCallback;

    public final void clearCache() {
        KwaiCacheHelper.clearCache();
    }

    public static KwaiAuthHelper getInstance() {
        if (instance == null) {
            synchronized (KwaiAuthHelper.class) {
                if (instance == null) {
                    instance = new KwaiAuthHelper();
                }
            }
        }
        return instance;
    }

    public void login(Activity activity, LoginCallback callback) {
        loginCallback = callback;
        // With no validated app the request is never sent; -2 is the code
        // KwaiTokenCallback.getErrorMessage maps to the install message.
        if (isKwaiAppInstalled(activity)) {
            KwaiAuthRequest request = new KwaiAuthRequest.Builder()
                    .setState("pilot_go")
                    .setAuthMode("code")
                    .setLoginType(1)
                    .setPlatformArray(new String[]{"", "nebula_app"}).build();
            KwaiAuthAPI.getInstance().sendRequest(activity, request, this);
        } else {
            notifyFailure(-2, "is not installed kwai app");
        }
    }

    public boolean isKwaiAppInstalled(Context context) {
        return PlatformUtil.isPlatformAppValidated(context,
                "") || PlatformUtil.isPlatformAppValidated(context,
                "nebula_app");
    }

    @Override
    public void onCancel() {
        LogHelper.log("KwaiAuthHelper", "authored onCancel ");
        // -3 marks a user cancel; like every failure it still clears the cache through
        // notifyFailure.
        notifyFailure(-3, "authorize is canceled");
    }

    @Override
    public void onFailed(String s, int i, String s1) {
        LogHelper.log("KwaiAuthHelper", "authored onFailed s=" + s + "" + i + "" + s1);
        notifyFailure(i, s1);
    }

    @Override
    public void onSuccess(InternalResponse internalResponse) {
        LogHelper.log("KwaiAuthHelper", "authored onSuccess state=" + internalResponse.getState()
                + " command=" + internalResponse.getCommand());
        // The SDK only yields an authorization code; login completes after the token exchange,
        // whose callback has already cached the token by the time notifyToken runs.
        requestAccessToken(internalResponse.getCode());
    }

    public final void requestAccessToken(String code) {
        KwaiAuthServiceHelper.getAccessToken(code, new KwaiTokenCallback() {
            @Override
            public void onSuccess(@NotNull KwaiToken data) {
                notifyToken(data);
            }

            @Override
            public void onError(int errorCode, String message) {
                LogHelper.log("KwaiAuthHelper", "getAccessToken onFailed code=" + errorCode + " message=" + message);
                notifyFailure(errorCode, message);
            }
        });
    }

    public final void notifyFailure(int errorCode, String err) {
        // Clearing first means a failed login or token exchange, including a network failure,
        // leaves no earlier token for KwaiCacheHelper readers.
        clearCache();
        if (loginCallback != null) {
            loginCallback.onLoginFailed(errorCode, err);
        }
    }

    public final void notifyToken(KwaiToken data) {
        if (loginCallback != null) {
            loginCallback.onLoginSuccess(data);
        }
    }

    public interface LoginCallback {
        void onLoginSuccess(KwaiToken data);

        void onLoginFailed(int errorCode, String error);
    }
}
