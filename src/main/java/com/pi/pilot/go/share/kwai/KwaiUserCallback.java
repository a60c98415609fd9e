/*
 * Handles user-info responses: result 1 counts as success, and the user's name is cached via
 * KwaiCacheHelper.saveUserName before onSuccess runs. Other results, transport failures and bad
 * HTTP responses go to onError.
 */
package com.pi.pilot.go.share.kwai;

import android.content.Context;

import com.pi.pi8895.R;
import com.pi.pilot.go.share.kwai.entity.KwaiUser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class KwaiUserCallback implements Callback<KwaiUser> {

    public abstract void onSuccess(KwaiUser data);
    public abstract void onError(int errorCode, String message);

    @Override
    public void onFailure(Call<KwaiUser> call, Throwable t) {
        // -1 marks a transport failure, the only code getErrorMessage maps to the network message;
        // every other code shows the authorization error.
        onError(-1, t.getMessage());
    }

    @Override
    public void onResponse(Call<KwaiUser> call, Response<KwaiUser> response) {
        if (response.isSuccessful()) {
            KwaiUser data = response.body();
            if (data != null) {
                if (data.getResult() == 1) {
                    KwaiCacheHelper.saveUserName(data.getUser_info().getName());
                    onSuccess(data);
                } else {
                    onError(data.getResult(), data.getError());
                }
                return;
            }
        }
        onError(response.code(), response.message());
    }

    public static String getErrorMessage(Context context, int errorCode) {
        if (errorCode == -1) {
            return context.getString(R.string.tip_net_error_try_later);
        }
        return context.getString(R.string.live_kwai_err_auth);
    }
}
