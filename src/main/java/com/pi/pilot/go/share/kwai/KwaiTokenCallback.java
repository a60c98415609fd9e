/*
 * Turns token responses into onSuccess or onError: a body with result 1 is saved through
 * KwaiCacheHelper.saveToken before onSuccess, so the data passed on already holds the absolute
 * expiry deadline rather than seconds.
 */
package com.pi.pilot.go.share.kwai;

import android.content.Context;

import com.pi.pi8895.R;
import com.pi.pilot.go.share.kwai.entity.KwaiToken;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.pi.pilot.core.media.util.LogHelper;

public abstract class KwaiTokenCallback implements Callback<KwaiToken> {

    public abstract void onSuccess(@NotNull KwaiToken data);
    public abstract void onError(int errorCode, String message);

    @Override
    public void onFailure(@NotNull Call<KwaiToken> call, @NotNull Throwable t) {
        LogHelper.log("KwaiAuthCallback", "onFailure t=" + t.getMessage());
        // -10001 marks a transport failure; KwaiLiveHelper.handleFailure keeps the cache for this
        // code, and getErrorMessage maps it to the network message.
        onError(-10001, t.getMessage());
    }

    @Override
    public void onResponse(@NotNull Call<KwaiToken> call, @NotNull Response<KwaiToken> response) {
        if (response.isSuccessful()) {
            KwaiToken data = response.body();
            if (data != null) {
                if (data.getResult() == 1) {
                    KwaiCacheHelper.saveToken(data);
                    onSuccess(data);
                } else {
                    onError(data.getResult(), data.getError_msg());
                }
                return;
            }
        }
        // Non-2xx responses or empty bodies report the HTTP status code.
        onError(response.code(), response.message());
    }

    /**
     * -10001 and 10003 map to the network message, -2 (set by KwaiAuthHelper.login when no app is
     * installed) maps to the install message, and all other codes map to the authorization error.
     */
    public static String getErrorMessage(Context context, int errorCode) {
        switch (errorCode) {
            case -10001:
            case 10003:
                return context.getString(R.string.tip_net_error_try_later);
            case -2:
                return context.getString(R.string.live_kwai_err_install);
        }
        return context.getString(R.string.live_kwai_err_auth);
    }

}
