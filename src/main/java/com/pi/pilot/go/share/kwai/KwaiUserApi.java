/*
 * Declares the single user-info GET, sending the app id and an access token as query parameters.
 */
package com.pi.pilot.go.share.kwai;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import com.pi.pilot.go.share.kwai.entity.KwaiUser;

interface KwaiUserApi {

    @GET("openapi/user_info")
    Call<KwaiUser> getUserInfo(@Query("app_id") String fileName,
                               @Query("access_token") String accessToken);
}
