/*
 * Drives a multi-step Kuaishou video upload and reports progress, success or error through
 * UploadCallback. startUpload either resumes with a cached token through checkUploadState or
 * requests a fresh token. Each successful step then starts the next one: chunks are uploaded one
 * at a time in index order, then completeUpload runs, then publish. On success, publish passes
 * null to the token cache for this video and session and reports success. Every response handler
 * first checks the static cancelled flag and stops silently if it is set. The class can also open
 * the Kuaishou app on a profile page.
 */
package app.share.kuaishou;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.pi.share.kuaishou.entity.KuaiShouPublishResult;
import com.pi.share.kuaishou.entity.KuaiShouUploadResult;
import com.pi.share.kuaishou.entity.KuaiShouUploadState;
import com.pi.share.kuaishou.entity.KuaiShouUploadToken;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import com.pi.pilot.core.media.util.LogHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.upload.FileChunker;

public class KwaiShareHelper {
    private static final String TAG = "KwaiShareHelper";

    public final String caption;
    public final File coverFile;
    public final File videoFile;
    public final String accessToken;
    public final String openId;

    // Set by cancelUpload(); responses that arrive afterwards are ignored.
    public static boolean cancelled = false;

    /**
     * Together with the video file name, this keys the upload token in KuaiShouTokenCache.
     */
    public final String sessionId;

    /**
     * In onError, error is -1 for a network failure, the server result code when that code is not
     * 1, or the HTTP status code otherwise. Progress is an integer percentage of chunks sent.
     */
    public interface UploadCallback {
        void onProgress(int progress);

        void onSuccess();

        void onError(int error, String message);
    }

    public KwaiShareHelper(String caption, File coverFile, File videoFile, String accessToken, String openId, String sessionId) {
        this.caption = caption;
        this.coverFile = coverFile;
        this.videoFile = videoFile;
        this.accessToken = accessToken;
        this.openId = openId;
        this.sessionId = sessionId;
        // cancelled is static, so constructing any helper clears an earlier cancel for every
        // helper, including one whose requests are still in flight.
        cancelled = false;
    }

    /**
     * PackageManager returns null when the package has no launchable activity or is not installed;
     * openClient uses that as its install check.
     */
    public static Intent getLaunchIntent(Context context, String pkg) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getLaunchIntentForPackage(pkg);
    }

    public static Uri createProfileUri(String pid) {
        LogHelper.log(TAG, "createProfileUri name=" + pid);
        return Uri.parse("kwai://profile/" + pid);
    }

    public static void openClient(Context context, String pid) {
        LogHelper.log(TAG, "openClient");
        try {
            Intent intent;
            if (getLaunchIntent(context, "com.smile.gifmaker") != null) {
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(createProfileUri(pid));
            } else {
                intent = getLaunchIntent(context, "com.kuaishou.nebula");
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isCancelled() {
        return cancelled;
    }

    /**
     * The flag is set before cancelling so that the isCancelled checks drop any success responses
     * that race with the cancel. Only the single call held in currentCall is cancelled. The
     * onFailure handlers below do not check the flag.
     */
    public static void cancelUpload() {
        cancelled = true;
        Call call = KuaiShouApi2.getCurrentCall();
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    // Resumes after the last fragment the server reports; requests a new token when that is not possible.
    public void checkUploadState(String uploadToken, String endpoint, UploadCallback callback) {
        KuaiShouApi2.queryUploadState(endpoint, uploadToken, new Callback<KuaiShouUploadState>() {

            @Override
            public void onResponse(@NotNull Call<KuaiShouUploadState> call, @NotNull Response<KuaiShouUploadState> response) {
                if (isCancelled()) {
                    return;
                }

                if (response.isSuccessful()) {
                    KuaiShouUploadState uploadResult = response.body();
                    LogHelper.log(TAG, "getUploadState onResponse uploadResult=" + uploadResult);
                    if (uploadResult != null && uploadResult.getResult() == 1) {
                        int fragmentIndex = uploadResult.getFragment_index();
                        // A negative index means no fragment is recorded, so the upload starts
                        // over with a new token. A reported index of 2, for example, resumes at
                        // fragment 3.
                        if (fragmentIndex < 0) {
                            requestUploadToken(callback);
                        } else {
                            uploadChunkFrom(KwaiShareHelper.this, fragmentIndex + 1, uploadToken, endpoint, callback);
                        }
                        return;
                    }
                }

                // Any HTTP error, missing body or result other than 1 falls back to a fresh token,
                // which restarts the upload from fragment 0.
                requestUploadToken(callback);
            }

            @Override
            public void onFailure(@NotNull Call<KuaiShouUploadState> call, @NotNull Throwable t) {
                LogHelper.log(TAG, "getUploadState onFailure t=" + t);
                // A network failure here ends the upload with -1 and does not fall back to a new
                // token.
                notifyError(callback, -1, t.getMessage());
            }
        });
    }

    public final void publish(String uploadToken, UploadCallback callback) {
        LogHelper.log(TAG, "publish");
        // The stereo type is fixed, so every video published through this helper is marked as a
        // 360-degree spherical video.
        KuaiShouApi2.publishVideo(caption, coverFile, "SPHERICAL_VIDEO_360", openId, accessToken, uploadToken, new Callback<KuaiShouPublishResult>() {
            @Override
            public void onResponse(@NotNull Call<KuaiShouPublishResult> call, @NotNull Response<KuaiShouPublishResult> response) {
                if (isCancelled()) {
                    return;
                }

                if (response.isSuccessful()) {
                    KuaiShouPublishResult uploadResult = response.body();
                    LogHelper.log(TAG, "publish onResponse uploadResult=" + uploadResult);
                    if (uploadResult != null) {
                        if (uploadResult.getResult() == 1) {
                            // Once the video is published, null is passed to the token cache under
                            // this video's name and session id.
                            KuaiShouTokenCache.saveUploadToken(getVideoFile(KwaiShareHelper.this)
                                    .getName(), KwaiShareHelper.getSessionId(KwaiShareHelper.this), null);
                            notifySuccess(callback);
                        } else {
                            notifyError(callback, uploadResult.getResult(), uploadResult.getError_msg());
                        }
                        return;
                    }
                }

                // Reached on an HTTP error or an empty body; the HTTP code and message are
                // reported.
                notifyError(callback, response.code(), response.message());
            }

            @Override
            public void onFailure(@NotNull Call<KuaiShouPublishResult> call, @NotNull Throwable t) {
                LogHelper.log(TAG, "publish onFailure t=" + t);
                notifyError(callback, -1, t.getMessage());
            }
        });
    }

    /**
     * These three delegate to the report methods below, which drop the event when callback is
     * null.
     */
    public static void notifySuccess(UploadCallback callback) {
        reportSuccess(callback);
    }

    public static void notifyError(UploadCallback callback, int result, String message) {
        reportError(callback, result, message);
    }

    public static void notifyProgress(UploadCallback callback, int progress) {
        reportProgress(callback, progress);
    }

    /**
     * The cache is looked up by video file name and session id, so the same file under a different
     * session never reuses a token.
     */
    public void startUpload(UploadCallback callback) {
        KuaiShouUploadToken uploadToken = KuaiShouTokenCache.loadUploadToken(videoFile.getName(), sessionId);
        if (uploadToken != null && uploadToken.getResult() == 1 && !TextUtils.isEmpty(uploadToken.getUpload_token()) && !TextUtils.isEmpty(uploadToken.getEndpoint())) {
            checkUploadState(uploadToken.getUpload_token(), uploadToken.getEndpoint(), callback);
        } else {
            requestUploadToken(callback);
        }
    }

    public void requestUploadToken(UploadCallback callback) {
        KuaiShouApi2.requestUploadToken(openId, accessToken, new Callback<KuaiShouUploadToken>() {
            @Override
            public void onResponse(@NotNull Call<KuaiShouUploadToken> call, @NotNull Response<KuaiShouUploadToken> response) {
                if (isCancelled()) {
                    return;
                }

                if (response.isSuccessful()) {
                    KuaiShouUploadToken uploadResult = response.body();
                    // The body is cached before its result is checked, so a null body or a failed
                    // result is saved as well.
                    KuaiShouTokenCache.saveUploadToken(getVideoFile(KwaiShareHelper.this)
                            .getName(), KwaiShareHelper.getSessionId(KwaiShareHelper.this), uploadResult);
                    LogHelper.log(TAG, "startShare onResponse KwaiUploadToken=" + uploadResult);
                    if (uploadResult != null) {
                        if (uploadResult.getResult() == 1) {
                            // A fresh token always starts at fragment 0, even if an earlier
                            // session uploaded part of the file.
                            uploadChunkFrom(KwaiShareHelper.this, 0, uploadResult.getUpload_token(), uploadResult.getEndpoint(), callback);
                        } else {
                            // Reports the server result code together with the HTTP status message
                            // rather than text from the body.
                            notifyError(callback, uploadResult.getResult(), response.message());
                        }
                        return;
                    }
                }

                notifyError(callback, response.code(), response.message());
            }

            @Override
            public void onFailure(@NotNull Call<KuaiShouUploadToken> call, @NotNull Throwable t) {
                LogHelper.log(TAG, "startShare onFailure t=" + t);
                notifyError(callback, -1, t.getMessage());
            }
        });
    }

    public final void uploadChunk(int fragmentIndex, String uploadToken, String endpoint, UploadCallback callback) {
        // Chunks are 512000 bytes, and the count is recomputed from the file on every step.
        int count = FileChunker.chunkCount(videoFile, 512000);
        // Any index past the last chunk triggers completion. With 4 chunks, index 4 completes;
        // with 0 chunks, even index 0 goes straight to completion.
        if (fragmentIndex > count - 1) {
            completeUpload(endpoint, count, uploadToken, callback);
        } else {
            File chunk = FileChunker.getChunkFile(fragmentIndex, 512000, videoFile);
            KuaiShouApi2.uploadChunk(fragmentIndex, uploadToken, endpoint, chunk, new Callback<KuaiShouUploadResult>() {
                @Override
                public void onResponse(@NotNull Call<KuaiShouUploadResult> call, @NotNull Response<KuaiShouUploadResult> response) {
                    if (isCancelled()) {
                        return;
                    }

                    if (response.isSuccessful()) {
                        KuaiShouUploadResult uploadResult = response.body();
                        LogHelper.log(TAG, "uploadFragment onResponse uploadResult=" + uploadResult + ",count = " + count);
                        if (uploadResult != null) {
                            if (uploadResult.getResult() == 1) {
                                // Integer percentage of chunks done. With 4 chunks, finishing
                                // index 1 gives 2 * 100 / 4 = 50, and finishing the last chunk
                                // gives 100.
                                int percent = (fragmentIndex + 1) * 100 / count;
                                notifyProgress(callback, percent);

                                // The next index is uploaded only after this one succeeds, and the
                                // increment past the last chunk reaches the completion branch
                                // above.
                                uploadChunkFrom(KwaiShareHelper.this, fragmentIndex + 1, uploadToken, endpoint, callback);
                            } else {
                                notifyError(callback, uploadResult.getResult(), response.message());
                            }
                            return;
                        }
                    }

                    notifyError(callback, response.code(), response.message());
                }

                @Override
                public void onFailure(@NotNull Call<KuaiShouUploadResult> call, @NotNull Throwable t) {
                    LogHelper.log(TAG, "uploadFragment onFailure t=" + t.getMessage());
                    notifyError(callback, -1, t.getMessage());
                }
            });
        }
    }

    public final void completeUpload(String endpoint, int count, String uploadToken, UploadCallback callback) {
        LogHelper.log(TAG, "uploadComplete");
        KuaiShouApi2.completeUpload(endpoint, count, uploadToken, new Callback<KuaiShouUploadResult>() {
            @Override
            public void onResponse(@NotNull Call<KuaiShouUploadResult> call, @NotNull Response<KuaiShouUploadResult> response) {
                if (isCancelled()) {
                    return;
                }

                if (response.isSuccessful()) {
                    KuaiShouUploadResult uploadResult = response.body();
                    LogHelper.log(TAG, "uploadComplete onResponse uploadResult=" + uploadResult);
                    if (uploadResult != null) {
                        if (uploadResult.getResult() == 1) {
                            // Publishing reuses the same upload token that the chunks and
                            // completion used.
                            publishFrom(KwaiShareHelper.this, uploadToken, callback);
                        } else {
                            notifyError(callback, uploadResult.getResult(), response.message());
                        }
                        return;
                    }
                }

                notifyError(callback, response.code(), response.message());
            }

            @Override
            public void onFailure(@NotNull Call<KuaiShouUploadResult> call, @NotNull Throwable t) {
                LogHelper.log(TAG, "uploadComplete onFailure t=" + t);
                notifyError(callback, -1, t.getMessage());
            }
        });
    }

    public static void reportSuccess(UploadCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static void reportProgress(UploadCallback callback, int percent) {
        if (callback != null) {
            callback.onProgress(percent);
        }
    }

    public static void reportError(UploadCallback callback, int result, String message) {
        if (callback != null) {
            callback.onError(result, message);
        }
    }

    /**
     * Static forwarders that the anonymous callbacks use to call back into the owning helper
     * instance.
     */
    public static void uploadChunkFrom(KwaiShareHelper kwaiShareHelper, int index, String uploadToken, String endpoint, UploadCallback callback) {
        kwaiShareHelper.uploadChunk(index, uploadToken, endpoint, callback);
    }

    public static void publishFrom(KwaiShareHelper kwaiShareHelper, String uploadToken, UploadCallback callback) {
        kwaiShareHelper.publish(uploadToken, callback);
    }

    public static File getVideoFile(KwaiShareHelper shareHelper) {
        return shareHelper.videoFile;
    }

    public static String getSessionId(KwaiShareHelper shareHelper) {
        return shareHelper.sessionId;
    }

    /**
     * Fields left unset are passed on as null, and build performs no checks. startUpload needs
     * videoFile, because it reads the file's name immediately.
     */
    public static class Builder {
        public String caption;
        public File coverFile;
        public File videoFile;
        public String accessToken;
        public String openId;
        public String sessionId;

        public Builder withAccessToken(String value) {
            this.accessToken = value;
            return this;
        }

        public Builder withOpenId(String value) {
            this.openId = value;
            return this;
        }

        public Builder withCoverFile(File value) {
            this.coverFile = value;
            return this;
        }

        public Builder withVideoFile(File value) {
            this.videoFile = value;
            return this;
        }

        public Builder withCaption(String value) {
            this.caption = value;
            return this;
        }

        public Builder withSessionId(String value) {
            this.sessionId = value;
            return this;
        }

        public KwaiShareHelper build() {
            return new KwaiShareHelper(caption, coverFile, videoFile, accessToken, openId, sessionId);
        }
    }
}
