/*
 * Asks the update endpoint whether a newer app exists, sending a fixed version name, the display
 * language and the channel "webside". The call is asynchronous through enqueue, and the caller's
 * callback runs only on a successful response that reports an update; errors and "no update" are
 * only logged.
 */
package com.pi.pilot.go.ui.home;

import android.content.Context;

import com.pi.pilot.go.event.ResponseData;
import com.pi.pilot.go.event.VersionBean;
import com.pi.pilot.go.utils.LanguageHelper;
import com.pi.pilot.go.utils.ResponseCallback;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.pi.pilot.core.media.util.LogHelper;

import app.upload.RetrofitFactory;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class UpdateHelper {

    public interface UpdateCallback {
        void onVersion(VersionBean versionBean);
    }
    public static void checkUpdate(Context context, UpdateCallback callback) {
        String local = LanguageHelper.getShowLanguage(context);
        UpdateApi api = createUpdateApi();
        // The version sent is the literal here, not read from the installed package.
        Call<ResponseData<VersionBean>> call = api.checkVersion("3.6.3", local, "webside");
        ResponseCallback<VersionBean> requestCallback = new ResponseCallback<VersionBean>() {
            @Override
            public void onSuccess(@NotNull VersionBean versionBean) {
                LogHelper.debug("UpdateHelper", "onSuccess versionBean=" + versionBean);
                if (versionBean.isUpdate()) {
                    callback.onVersion(versionBean);
                }
            }

            @Override
            public void onError(int code, String message) {
                LogHelper.debug("UpdateHelper", "onFailed code=" + code + " ,message=" + message);
            }
        };
        call.enqueue(requestCallback);
    }

    public interface UpdateApi {
        @GET("api/pilot_app/update")
        Call<ResponseData<VersionBean>> checkVersion(@Query("version") String versionName,
                                                     @Query("local") String local,
                                                     @Query("channel") String channel);
    }

    public static UpdateApi createUpdateApi() {
        // The base URL can be overridden by the "pilot.update.url" system property; otherwise the
        // default host is used.
        return RetrofitFactory.createRetrofit(System.getProperty("pilot.update.url", "https://api.camera-vendor.example/")).create(UpdateApi.class);
    }
}
