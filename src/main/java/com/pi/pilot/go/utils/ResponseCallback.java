/*
 * Turns Retrofit callbacks for a ResponseData envelope into two outcomes: onSuccess with the
 * unwrapped data, or onError with a status code and a message. Transport failures, non-2xx replies
 * and empty bodies all report status -1. A 2xx reply with status 0 counts as success, and any
 * other status is passed on to onError as it is.
 */
package com.pi.pilot.go.utils;

import com.pi.pilot.go.event.ResponseData;

import org.jetbrains.annotations.NotNull;

import com.pi.pilot.core.media.util.LogHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallback<T> implements Callback<ResponseData<T>> {
    public static final String TAG = "h";

    @Override
    public void onFailure(@NotNull Call<ResponseData<T>> call, @NotNull Throwable t) {
        LogHelper.d(TAG, "onFailure t=" + t.getMessage());
        // The throwable's message may be null, and it is passed on without a check.
        onError(-1, t.getMessage());
    }

    @Override
    public void onResponse(@NotNull Call<ResponseData<T>> call, @NotNull Response<ResponseData<T>> response) {
        // When response.isSuccessful() is false there is no server status: onError gets -1.
        if (response.isSuccessful()) {
            ResponseData<T> repData = response.body();
            LogHelper.d(TAG, "onResponse responseData=" + repData);
            if (repData == null) {
                onError(-1, "has no response data");
                return;
            }
            // Status 0 is the only success value; getData() goes to onSuccess without a null
            // check, even though the parameter is marked @NotNull.
            if (repData.getStatus() == 0) {
                onSuccess(repData.getData());
            } else {
                onError(repData.getStatus(), repData.getMessage());
            }
        } else {
            LogHelper.d(TAG, "onResponse code=" + response.code());
            onError(-1, response.message());
        }
    }

    public abstract void onSuccess(@NotNull T data);

    public abstract void onError(int status_code, String message);
}
