/*
 * Retrofit declarations for Kuaishou's photo upload and publish endpoints, with paths relative to
 * the client's base URL. startUpload exchanges an app id and access token for an upload token. The
 * other calls take that token as a query parameter, sending file fragments and the final publish
 * data as multipart bodies. completeUpload also reports how many fragments were sent.
 */
package app.share.kuaishou;

import com.pi.share.kuaishou.entity.KuaiShouPublishResult;
import com.pi.share.kuaishou.entity.KuaiShouUploadResult;
import com.pi.share.kuaishou.entity.KuaiShouUploadState;
import com.pi.share.kuaishou.entity.KuaiShouUploadToken;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface KuaiShouApi {

    @POST("openapi/photo/start_upload")
    Call<KuaiShouUploadToken> startUpload(
            @Query("app_id") String appId,
            @Query("access_token") String token);

    @GET("api/upload/resume")
    Call<KuaiShouUploadState> resumeUpload(@Query("upload_token") String uploadToken);

    @POST("api/upload/multipart/fragment")
    Call<KuaiShouUploadResult> uploadFragment(
            @Query("upload_token") String uploadToken,
            @Body MultipartBody file);

    @POST("api/upload/complete")
    Call<KuaiShouUploadResult> completeUpload(@Query("fragment_count")int count, @Query("upload_token")String uploadToken);

    @POST("openapi/photo/publish")
    Call<KuaiShouPublishResult> publish(
            @Query("app_id") String appId,
            @Query("access_token")String token,
            @Query("upload_token")String uploadToken,
            @Body MultipartBody body);

}
