/*
 * Generic Retrofit callback for KuaiShouResp wrappers: a body with result 0 hands its content to
 * onSuccess, and anything else goes to onError with a code. Unlike the token and user callbacks it
 * caches nothing. Static helpers classify and translate error codes for display.
 */
package com.pi.pilot.go.share.kwai;

import android.content.Context;

import com.google.gson.Gson;
import com.pi.pi8895.R;
import com.pi.pilot.go.share.kwai.entity.KuaiShouResp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.pi.pilot.core.media.util.LogHelper;

public abstract class KwaiRespCallback<T> implements Callback<KuaiShouResp<T>> {

    public abstract void onSuccess(T data);

    public abstract void onError(int errorCode, String message);

    @Override
    public void onFailure(Call<KuaiShouResp<T>> call, Throwable t) {
        onError(-1, t.getMessage());
    }

    @Override
    public void onResponse(Call<KuaiShouResp<T>> call, Response<KuaiShouResp<T>> response) {
        if (response.isSuccessful()) {
            KuaiShouResp<T> data = response.body();
            if (data != null) {
                if (data.result == 0) {
                    onSuccess(data.content);
                } else {
                    LogHelper.log("KwaiPushCompatCallback", "onResponse str=" + data.content);
                    // On a non-zero result the content is serialized back to JSON and used as the
                    // error message, so callers receive the server's payload as text.
                    onError(data.result, new Gson().toJson(data.content));
                }
                return;
            }
        }
        // Covers non-2xx status and an empty body; the HTTP status code and message are passed on.
        onError(response.code(), response.message());
    }

    /**
     * 400020 is the only code treated as the limit error.
     */
    public static boolean isLimitError(int errorCode) {
        return errorCode == 400020;
    }

    public static String getErrorMessage(Context context, int errorCode) {
        switch (errorCode) {
            case 200102:
                return context.getString(R.string.live_kwai_err_auth);
            case 400006:
                return context.getString(R.string.live_kwai_err_live);
            case 400008:
                return context.getString(R.string.live_kwai_err_shop);
            case 400014:
                return context.getString(R.string.live_kwai_add_cover);
            case -1:
                return context.getString(R.string.tip_net_error_try_later);
        }

        return String.format(context.getString(R.string.live_error_undefine), String.valueOf(errorCode));
    }
}
