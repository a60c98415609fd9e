/*
 * Declares the four Retrofit calls of the share service: a time fetch, an upload-state query, a
 * multipart chunk upload and a form share. Each call is resolved against the base URL of the
 * Retrofit instance that creates it. Every method returns a Call that runs only when it is
 * executed or enqueued.
 */
package com.pi.pilot.go.share.wechat;

import com.pi.pilot.go.share.wechat.entity.ShareBean;
import com.pi.pilot.go.share.wechat.entity.TokenTime;
import com.pi.pilot.go.share.wechat.entity.UploadBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

interface PanoApi {
    @GET("api/pano/gettime")
    Call<TokenTime> getTime();

    /**
     * The five query parameters are appended in this order, and version is sent as the decimal
     * text of the int.
     */
    @GET("api/pano/file")
    Call<UploadBean> getUploadState(@Query("hash") String hash, @Query("ext") String ext, @Query("channel") String channel, @Query("version") int version, @Query("token") String token);

    @POST("api/pano/upload")
    Call<UploadBean> upload(@Body MultipartBody body);

    @POST("api/pano/share")
    Call<ShareBean> share(@Body RequestBody requestBody);
}
