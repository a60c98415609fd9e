/*
 * Adapts Retrofit responses carrying a KwaiEntity into onSuccess or onError, and maps error codes
 * to user-facing strings. A body with result 0 counts as success, and its live stream name is
 * cached before onSuccess runs, so later KwaiCacheHelper.getLiveStreamName calls see it.
 */
package com.pi.pilot.go.share.kwai;

import android.content.Context;

import com.pi.pi8895.R;
import com.pi.pilot.go.share.kwai.entity.KwaiEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public abstract class KwaiEntityCallback implements Callback<KwaiEntity> {

    public abstract void onSuccess(KwaiEntity data);
    public abstract void onError(int errorCode, String message);

    @Override
    public void onFailure(Call<KwaiEntity> call, Throwable t) {
        // -1 marks a transport failure and maps to the network-error string in getErrorMessage.
        onError(-1, t.getMessage());
    }

    @Override
    public void onResponse(Call<KwaiEntity> call, Response<KwaiEntity> response) {
        if (response.isSuccessful()) {
            KwaiEntity data = response.body();
            if (data != null) {
                if (data.getResult() == 0) {
                    KwaiCacheHelper.saveLiveStreamName(data.getContent().getLiveStreamName());
                    onSuccess(data);
                } else {
                    // Non-zero results pass the result itself as the code with an empty message,
                    // so only getErrorMessage gives readable text.
                    onError(data.getResult(), "");
                }
                return;
            }
        }
        // Reached for non-2xx responses and for 2xx responses with no body; the HTTP status
        // becomes the code.
        onError(response.code(), response.message());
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
                return  context.getString(R.string.live_kwai_add_cover);
            case -1:
                return context.getString(R.string.tip_net_error_try_later);
        }

        return String.format(context.getString(R.string.live_error_undefine), String.valueOf(errorCode));
    }
}
