/*
 * Declares the two OAuth token endpoints, both plain GETs with credentials and grant type as query
 * parameters.
 */
package com.pi.pilot.go.share.kwai;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import com.pi.pilot.go.share.kwai.entity.KwaiToken;

interface KwaiTokenApi {

    @GET("oauth2/access_token")
    Call<KwaiToken> getAccessToken(@Query("app_id") String fileName,
                                   @Query("grant_type") String grantType,
                                   @Query("code") String code,
                                   @Query("app_secret") String appSecret);


    /**
     * The refresh token travels under the query name code, the same name the authorization code
     * uses in getAccessToken.
     */
    @GET("oauth2/refresh_token")
    Call<KwaiToken> refreshAccessToken(@Query("app_id") String fileName,
                                       @Query("grant_type") String grantType,
                                       @Query("code") String refreshToken,
                                       @Query("app_secret") String appSecret);
}
