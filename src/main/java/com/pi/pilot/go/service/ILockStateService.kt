package com.pi.pilot.go.service

import retrofit2.http.POST
import okhttp3.ResponseBody
import retrofit2.Call
import java.util.Locale

interface ILockStateService {

    companion object {
        private const val INSIGHT_PORT      = "9035"
        private const val INSIGHT_SETTING_FORMAT = "http://%1\$s:%2\$s"
        // Builds the base URL for the given host on the insight port
        val baseUrl: (String) -> String = {
            String.format(Locale.getDefault(), INSIGHT_SETTING_FORMAT, it, System.getProperty("camera.lockPort", INSIGHT_PORT))
        }
    }

    @POST("server/live/status")
    fun checkLiveState(): Call<ResponseBody>

}
