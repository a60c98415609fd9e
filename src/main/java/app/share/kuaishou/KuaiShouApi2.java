/*
 * Wraps the Kuaishou upload endpoints as asynchronous Retrofit calls. Token requests and
 * publishing go to the fixed open URL from KwaiConstants, while chunk upload, completion and state
 * queries go to the per-upload endpoint, turned into an HTTPS base URL. Each method enqueues its
 * call with the caller's callback. All of them except the state query then store that call in the
 * shared static currentCall, so one cancel can stop whichever step is running.
 */
package app.share.kuaishou;

import com.pi.share.kuaishou.entity.KuaiShouPublishResult;
import com.pi.share.kuaishou.entity.KuaiShouUploadResult;
import com.pi.share.kuaishou.entity.KuaiShouUploadState;
import com.pi.share.kuaishou.entity.KuaiShouUploadToken;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import app.upload.RetrofitFactory;
import com.pi.pilot.go.share.kwai.KwaiConstants;

public class KuaiShouApi2 {
    // Most recently enqueued request; KwaiShareHelper.cancelUpload() cancels it.
    public static retrofit2.Call currentCall;

    public static retrofit2.Call getCurrentCall() {
        return currentCall;
    }

    public static void setCurrentCall(retrofit2.Call call) {
        KuaiShouApi2.currentCall = call;
    }

    public static void requestUploadToken(String openId, String accessToken, Callback<KuaiShouUploadToken> callback) {
        Call<KuaiShouUploadToken> call = createOpenService().startUpload(openId, accessToken);
        call.enqueue(callback);
        // The call is stored after enqueue, so a cancel through currentCall acts on the request
        // that is already running.
        setCurrentCall(call);
    }

    public static void uploadChunk(int fragmentIndex, String uploadToken, String endpoint, File chunk
            , Callback<KuaiShouUploadResult> callback) {
        Call<KuaiShouUploadResult> call = createServiceFor(endpoint).uploadFragment(uploadToken
                , buildChunkBody(fragmentIndex, chunk));
        call.enqueue(callback);
        setCurrentCall(call);
    }

    public static void completeUpload(String endpoint, int count, String uploadToken
            , Callback<KuaiShouUploadResult> callback) {
        Call<KuaiShouUploadResult> call = createServiceFor(endpoint).completeUpload(count, uploadToken);
        call.enqueue(callback);
        setCurrentCall(call);
    }

    public static void publishVideo(String caption, File coverFile, String stereoType, String openId
            , String accessToken, String uploadToken, Callback<KuaiShouPublishResult> callback) {
        Call<KuaiShouPublishResult> call = createOpenService().publish(openId, accessToken, uploadToken
                , buildPublishBody(caption, coverFile, stereoType));
        call.enqueue(callback);
        setCurrentCall(call);
    }

    public static void queryUploadState(String endpoint, String uploadToken
            , Callback<KuaiShouUploadState> callback) {
        // Unlike the other requests, this call is not stored as currentCall, so cancelUpload
        // cannot reach it; its callback relies on the cancelled flag check instead.
        Call<KuaiShouUploadState> call = createServiceFor(endpoint).resumeUpload(uploadToken);
        call.enqueue(callback);
    }

    /**
     * A new Retrofit service is built on every call, using a base URL derived from the endpoint
     * string that the token response supplied.
     */
    public static KuaiShouApi createServiceFor(String endpoint) {
        return RetrofitFactory.createRetrofit(HttpsUrlBuilder.buildHttpsUrl(endpoint)).create(KuaiShouApi.class);
    }

    public static KuaiShouApi createOpenService() {
        return RetrofitFactory.createRetrofit(KwaiConstants.openUrl).create(KuaiShouApi.class);
    }

    /**
     * The cover part is sent as image/jpg with an empty filename, and stereo_type carries whatever
     * value the caller passes; KwaiShareHelper always passes its fixed 360-degree value.
     */
    public static MultipartBody buildPublishBody(String caption, File cover, String stereoType) {
        final MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(cover, MediaType.parse("image/jpg"));
        builder.addFormDataPart("cover", "", requestBody);
        builder.addFormDataPart("caption", caption);
        builder.addFormDataPart("stereo_type", stereoType);
        return builder.build();
    }

    public static MultipartBody buildChunkBody(int fragmentIndex, File chunk) {
        final MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        String name = chunk.getName();
        RequestBody requestBody = RequestBody.create(chunk, MediaType.parse("application/octet-stream"));
        // The form field name is the fragment index itself, for example "3" for the fourth chunk,
        // and the part's filename is the chunk file's own name.
        builder.addFormDataPart(String.valueOf(fragmentIndex), name, requestBody);
        return builder.build();
    }
}
