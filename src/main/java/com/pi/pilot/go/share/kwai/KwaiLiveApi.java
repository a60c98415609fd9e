/*
 * Declares the Retrofit endpoints for live streams under the Kwai open API base URL: stopping a
 * push, reading a stream's status, and uploading a cover to obtain push URLs.
 */
package com.pi.pilot.go.share.kwai;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.pi.pilot.go.share.kwai.entity.FaceVerificationPushUrls;
import com.pi.pilot.go.share.kwai.entity.KuaiShouResp;
import com.pi.pilot.go.share.kwai.entity.KwaiEntity;

import okhttp3.RequestBody;

/**
 * stopPush and getLiveStatus return KwaiEntity, handled by KwaiEntityCallback (success when result
 * is 0); getPushUrls returns a KuaiShouResp wrapper handled by KwaiRespCallback, and its multipart
 * body comes from KwaiPushServiceHelper.buildPushBody.
 */
interface KwaiLiveApi {

    //停播
    @FormUrlEncoded
    @POST("openapi/kwaiUser/live/stopPush")
    Call<KwaiEntity> stopPush(@Field("app_id") String fileName,
                              @Field("access_token") String accessToken,
                              @Field("liveStreamName") String liveStreamName);

    //获取直播间状态
    @GET("openapi/kwaiUser/live/status/{streamName}")
    Call<KwaiEntity> getLiveStatus(@Path("streamName") String streamName,
                                   @Query("app_id") String fileName,
                                   @Query("access_token") String accessToken);

    //上传图片并获取推流地址
    @POST("openapi/kwaiUser/live/pushUrls")
    Call<KuaiShouResp<FaceVerificationPushUrls>> getPushUrls(@Query("app_id") String fileName,
                                                              @Query("access_token") String accessToken,
                                                              @Body RequestBody attachmentList);

}
