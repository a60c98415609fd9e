/*
 * Builds and sends the live-stream requests of KwaiLiveApi, creating a new Retrofit client on the
 * base URL for every call. getPushUrl wraps a cover image and options into a multipart form and
 * reports through KwaiRespCallback. The status and stop calls report through KwaiEntityCallback.
 */
package com.pi.pilot.go.share.kwai;

import com.pi.pilot.go.share.kwai.entity.FaceVerificationPushUrls;

import java.io.File;

import app.upload.RetrofitFactory;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import com.pi.pilot.core.media.util.LogHelper;
import retrofit2.Retrofit;

public class KwaiPushServiceHelper {

    public static KwaiLiveApi createLiveApi() {
        Retrofit retrofit = RetrofitFactory.createRetrofit(KwaiConstants.openUrl);
        return retrofit.create(KwaiLiveApi.class);
    }

    /**
     * Parts are file (sent as image/jpg under the file's own name), caption, panoramic and
     * shopLive. Example: vr true and shop false give panoramic "2" and shopLive "false"; vr false
     * gives panoramic "0".
     */
    public static MultipartBody buildPushBody(File imagFile, String title, boolean shop, boolean vr) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(imagFile, MediaType.parse("image/jpg"));

        builder.addFormDataPart("file", imagFile.getName(), requestBody);
        builder.addFormDataPart("caption", title);
        builder.addFormDataPart("panoramic", String.valueOf(vr ? 2 : 0));
        builder.addFormDataPart("shopLive", String.valueOf(shop));

        return builder.build();
    }


    public static void getPushState(String liveSteamName, String fileName, String accessToken, @NotNull KwaiEntityCallback callback) {
        LogHelper.log("KwaiPushServiceHelper", "getPushState");

        // Arguments follow the interface order: the stream name fills the path, then the second
        // argument is sent as app_id and the token as access_token.
        createLiveApi().getLiveStatus(liveSteamName, fileName, accessToken).enqueue(callback);
    }

    public static void getPushUrl(String accessToken, String title, boolean shop, boolean vr, File jpgFile, @NotNull KwaiRespCallback<FaceVerificationPushUrls> callback) {
        LogHelper.log("KwaiPushServiceHelper", "getPushUrl");

        createLiveApi().getPushUrls(KwaiConstants.appId, accessToken, buildPushBody(jpgFile, title, shop, vr)).enqueue(callback);
    }

    public static void stopPush(String accessToken, String liveStreamName, @NotNull KwaiEntityCallback callback) {
        LogHelper.log("KwaiPushServiceHelper", "stopPush");

        createLiveApi().stopPush(KwaiConstants.appId, accessToken, liveStreamName).enqueue(callback);
    }
}
