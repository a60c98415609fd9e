/*
 * Wraps the tour API calls in static methods that run asynchronously through Retrofit's enqueue.
 * Each call builds a fresh ApiService whose base URL comes from the pilot.tour.url system property
 * or its default. List results are adapted to the small TourListCallback interface, while delete
 * passes the caller's callback straight through.
 */
package com.pi.pilot.go.ui.setting.pitour;

import app.upload.RetrofitFactory;
import tour.ApiService;

import com.pi.pilot.go.event.PitourBean;
import com.pi.pilot.go.utils.ResponseCallback;

import org.jetbrains.annotations.NotNull;

import com.pi.pilot.core.media.util.LogHelper;

public class PitourService {

    public interface TourListCallback {
        void onFailure(final int code, final String message);

        void onSuccess(final PitourBean pitourBean);
    }


    public static void deleteTour(@NotNull final String token, @NotNull final String tourId, ResponseCallback<Object> callback) {
        getApiService().deleteTour(token, tourId).enqueue(callback);
    }

    public static void loadTourList(@NotNull String token,
                                    final int page,
                                    @NotNull final TourListCallback callback) {
        // Failures are logged and then forwarded with the same code and message.
        getApiService().loadTourList(token, page).enqueue(new ResponseCallback<PitourBean>() {
            @Override
            public void onError(int code, String message) {
                LogHelper.info("PitourServiceHelper", "getTourList onFailed code=" + code + " message=" + message);
                callback.onFailure(code, message);
            }

            @Override
            public void onSuccess(@NotNull PitourBean data) {
                callback.onSuccess(data);
            }
        });
    }

    public static ApiService getApiService() {
        return RetrofitFactory.createRetrofit(System.getProperty("pilot.tour.url", "https://tour.example/")).create(ApiService.class);
    }
}
