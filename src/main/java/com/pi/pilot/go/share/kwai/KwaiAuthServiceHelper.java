/*
 * Sends the two OAuth token requests asynchronously, building a fresh Retrofit client on the base
 * URL for each call; results reach the given KwaiTokenCallback, which caches a successful token
 * before reporting it.
 */
package com.pi.pilot.go.share.kwai;

import app.upload.RetrofitFactory;

import org.jetbrains.annotations.NotNull;

import com.pi.pilot.core.media.util.LogHelper;
import retrofit2.Retrofit;

public class KwaiAuthServiceHelper {

    public static KwaiTokenApi createTokenApi() {
        Retrofit retrofit = RetrofitFactory.createRetrofit(KwaiConstants.openUrl);
        return retrofit.create(KwaiTokenApi.class);
    }

    public static void getAccessToken(String code, @NotNull KwaiTokenCallback callback) {
        LogHelper.log("KwaiAuthServiceHelper", "getAccessToken");

        createTokenApi().getAccessToken(KwaiConstants.appId, KwaiConstants.authorizationCodeGrantType, code, KwaiConstants.appSecret)
                .enqueue(callback);
    }

    public static void refreshToken(String accessToken, @NotNull KwaiTokenCallback callback) {
        LogHelper.log("KwaiAuthServiceHelper", "refreshToken");

        // The passed token goes out as the code query parameter under the refresh_token grant
        // type.
        createTokenApi().refreshAccessToken(KwaiConstants.appId, KwaiConstants.refreshTokenGrantType, accessToken, KwaiConstants.appSecret)
                .enqueue(callback);
    }
}
