/*
 * Fetches the user profile for an access token asynchronously on a fresh Retrofit client;
 * KwaiUserCallback caches the returned name before passing the result on.
 */
package com.pi.pilot.go.share.kwai;

import app.upload.RetrofitFactory;

import org.jetbrains.annotations.NotNull;

import com.pi.pilot.core.media.util.LogHelper;
import retrofit2.Retrofit;

public class KwaiUserServiceHelper {

    public static KwaiUserApi createUserApi() {
        Retrofit retrofit = RetrofitFactory.createRetrofit(KwaiConstants.openUrl);
        return retrofit.create(KwaiUserApi.class);
    }

    public static void getUserInfo(String accessToken, @NotNull KwaiUserCallback callback) {
        LogHelper.log("KwaiApiServiceHelper", "getUserInfo");

        createUserApi().getUserInfo(KwaiConstants.appId, accessToken)
                .enqueue(callback);
    }
}
