/*
 * Uploads a picture or video to the share service in fixed-size chunks, then registers a share for
 * it and reports through ShareCallback. start runs fetchTime on a pool thread, and its response
 * feeds createToken. queryUploadState then asks how far the file with this hash got, and either
 * shares at once when it is complete or resumes with uploadChunk at the server's chunk index. Each
 * uploadChunk success reports progress and starts the next chunk, until the last index or a
 * complete flag leads to shareWeb and removal of the temp chunk directory. Every step is an
 * enqueued Retrofit call, and the static cancelled flag is checked only at the start of each
 * onResponse, so transport failures still reach onError.
 */
package com.pi.pilot.go.share.wechat;

import android.text.TextUtils;
import android.util.Base64;

import com.pi.pilot.go.share.wechat.entity.ShareBean;
import com.pi.pilot.go.share.wechat.entity.TokenTime;
import com.pi.pilot.go.share.wechat.entity.UploadBean;
import com.pi.pilot.go.utils.StringUtils;
import com.pi.pilot.go.utils.FileUtils;
import com.pi.pilot.go.utils.ThreadPoolHolder;

import codec.TokenEncoder;
import app.upload.FileChunker;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Retrofit;

import com.pi.pilot.core.media.util.LogHelper;

public class PiUploader {
    public String fileName;
    public String title;
    public String description;
    public File file;
    public String fileHash;
    public int chunkCount;
    public String token;
    public String type;
    public ShareCallback callback;
    /**
     * The flag is static, so one cancel() stops every running upload, and constructing any new
     * PiUploader clears it for all of them.
     */
    public static boolean cancelled;

    public PiUploader(File file, boolean isMovie, String title, String description, ShareCallback callback) {
        fileName = file.getName();
        // The type string is sent as the share type and decides the upload media type and
        // extension. Every check compares against picture_2, so any other value is handled as
        // video.
        type = isMovie ? "video_2" : "picture_2";
        this.callback = callback;
        this.title = title;
        this.description = description;
        this.file = file;
        // the file is uploaded in chunks of 204800 bytes
        chunkCount = FileChunker.chunkCount(file, 204800);
        // The hash is computed on the constructing thread, before start runs, and it identifies
        // the file in both the state query and each chunk upload.
        fileHash = FileUtils.getFileHash(file);
        cancelled = false;
    }

    public static boolean isCancelled() {
        return cancelled;
    }

    public static void cancel(){
        cancelled = true;
    }

    private void runFetchTime() {
        fetchTime();
    }

    /**
     * Returns at once. fetchTime only enqueues its call from the pool thread, and all later steps
     * continue from Retrofit callbacks.
     */
    public void start() {
        ThreadPoolHolder.getExecutor().submit(() -> runFetchTime());
    }

    /**
     * The desc field is filled from description, or from title when no description is set, and
     * thumb is sent empty. Channel "1" and version "0" match the values in the upload body and the
     * state query.
     */
    public final RequestBody buildShareForm(String type, String title, String url, String token) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("type", type);
        builder.add("title", title);
        builder.add("desc", TextUtils.isEmpty(description) ? title : description);
        builder.add("resource", url);
        builder.add("thumb", "");
        builder.add("channel", "1");
        String version = "0";
        builder.add("version", version);
        builder.add("token", token);
        return builder.build();
    }

    /**
     * Builds the token from the server time in these steps: the first 16 characters of
     * StringUtils.md5(time + salt) are put in front of StringUtils.decimalToHex(time), the result
     * goes through TokenEncoder.encode, and the bytes are Base64 encoded twice without line
     * wrapping. The substring throws if the md5 result is shorter than 16 characters. The token is
     * stored in the field, not returned, and queryUploadState, uploadChunk and shareWeb all read
     * it from there.
     */
    public final void createToken(String time) {
        String salt = "12345";
        String saltTime = StringUtils.md5(time + salt);
        String shortTime = saltTime.substring(0, 16);
        String longTime = StringUtils.decimalToHex(time);
        longTime = shortTime + longTime;
        longTime = Base64.encodeToString(Base64.encode(TokenEncoder.encode(longTime), Base64.NO_WRAP), Base64.NO_WRAP);
        LogHelper.log("PiUpload", "createToken token created");
        setToken(longTime);
    }

    /**
     * Picture types get ext jpg and image/jpg, and anything else gets ext mp4 and
     * application/octet-stream. The file part carries the chunk file's bytes under the original
     * file name, so within a request only the chunk and chunks fields tell the pieces apart.
     */
    public final MultipartBody buildUploadBody(String fileName, String fileHash, String chunk, String chunks, File f, String type, String token) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        MediaType mediaType;
        if (TextUtils.equals(type, "picture_2")) {
            mediaType = MediaType.parse("image/jpg");
            builder.addFormDataPart("ext", "jpg");
        } else {
            mediaType = MediaType.parse("application/octet-stream");
            builder.addFormDataPart("ext", "mp4");
        }
        builder.addFormDataPart("hash", fileHash);
        builder.addFormDataPart("name", fileName);
        builder.addFormDataPart("chunk", chunk);
        builder.addFormDataPart("chunks", chunks);
        builder.addFormDataPart("channel", "1");
        String version = "0";
        builder.addFormDataPart("version", version);
        builder.addFormDataPart("token", token);
        builder.addFormDataPart("file", fileName, RequestBody.create(f, mediaType));
        return builder.build();
    }

    @NotNull
    public final PanoApi createApi() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        Retrofit retrofit = retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .baseUrl(System.getProperty("pilot.share.url", "https://share.example/"))
                .client(builder.build())
                .build();
        return retrofit.create(PanoApi.class);
    }

    public final void uploadChunk(int chunk) {
        // Chunk indexes are zero-based here, since the progress and last-chunk checks below add 1
        // to the index.
        File chunkFile = FileChunker.getChunkFile(chunk, 204800, file);
        boolean isPic = TextUtils.equals(type, "picture_2");
        Call<UploadBean> call = createApi().upload(buildUploadBody(fileName, fileHash, String.valueOf(chunk), String.valueOf(chunkCount), chunkFile, type, token));
        call.enqueue(new Callback<UploadBean>() {
            @Override
            public void onResponse(@NotNull Call<UploadBean> call, @NotNull Response<UploadBean> response) {
                LogHelper.log("PiUpload", "upload onSucceed data = " + response.raw());
                // A response that arrives after cancel() is dropped without any callback.
                if (isCancelled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    UploadBean uploadBean = response.body();
                    LogHelper.log("PiUpload", "upload onSucceed uploadBean = " + uploadBean);
                    if (uploadBean != null) {
                        // A null body or a nonzero status ends the chain and reports onError.
                        if (uploadBean.getStatus() == 0) {
                            if (callback != null) {
                                // This is an integer percentage of chunks done. With chunkCount 3,
                                // indexes 0, 1 and 2 give 100*1/3 = 33, then 66, then 100.
                                int progress = 100 * (chunk + 1) / getChunkCount(PiUploader.this);
                                callback.onProgress(progress);
                            }
                            // The chain ends at the last index or as soon as the server reports
                            // complete == 1, whichever comes first. Otherwise the next index is
                            // uploaded with the same token.
                            if ((chunk + 1) == getChunkCount(PiUploader.this) || uploadBean.getComplete() == 1) {
                                callShareWeb(PiUploader.this, uploadBean.getUrl());
                                // The temp directory is removed as soon as the share call is
                                // enqueued, without waiting for its result.
                                callDeleteFile(PiUploader.this);
                            } else {
                                int nextChunk = chunk + 1;
                                callUploadChunk(PiUploader.this, nextChunk);
                            }
                        } else if (callback != null) {
                            callback.onError(response.code(), response.message());
                        }
                    } else if (callback != null) {
                        callback.onError(response.code(), response.message());
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<UploadBean> call, @NotNull Throwable t) {
                LogHelper.log("PiUpload", "upload onFailure t = " + t.getMessage());
                if (callback != null) {
                    callback.onError(-1, t.getMessage());
                }
                // A transport failure also removes the temp directory, while the error-status
                // branches above leave it in place.
                callDeleteFile(PiUploader.this);
            }
        });
    }

    /**
     * Sends the same channel 1 and version 0 as the upload body, here as query parameters.
     */
    public final void queryUploadState() {
        String ext = TextUtils.equals(type, "picture_2") ? "jpg" : "mp4";
        Call<UploadBean> call = createApi().getUploadState(fileHash, ext, "1", 0, token);
        call.enqueue(new Callback<UploadBean>() {
            @Override
            public void onResponse(@NotNull Call<UploadBean> call, @NotNull Response<UploadBean> response) {
                LogHelper.log("PiUpload", "getUploadState onSucceed data = " + response.raw());
                if (isCancelled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    UploadBean uploadBean = response.body();
                    LogHelper.log("PiUpload", "getUploadState onSucceed uploadBean = " + uploadBean);
                    if (uploadBean != null) {
                        if (uploadBean.getStatus() == 0) {
                            // A file the server already reports complete is shared at once, with
                            // no progress callback and no temp directory removal.
                            if (uploadBean.getComplete() == 1) {
                                callShareWeb(PiUploader.this, uploadBean.getUrl());
                            } else {
                                // Resumes at the index the server returns, which uploadChunk
                                // treats as zero-based.
                                int chunk = uploadBean.getChunk();
                                callUploadChunk(PiUploader.this, chunk);
                            }
                        } else if (callback != null) {
                            callback.onError(response.code(), response.message());
                        }
                    } else if (callback != null) {
                        callback.onError(response.code(), response.message());
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<UploadBean> call, @NotNull Throwable t) {
                LogHelper.log("PiUpload", "getUploadState onFailure t = " + t.getMessage());
                if (callback != null) {
                    callback.onError(-1, t.getMessage());
                }
            }
        });
    }

    /**
     * This is the first network step of the chain, and nothing after it can run until it returns,
     * because createToken needs the server time.
     */
    public final void fetchTime() {
        Call<TokenTime> call = createApi().getTime();
        call.enqueue(new Callback<TokenTime>() {
            @Override
            public void onResponse(@NotNull Call<TokenTime> call, @NotNull Response<TokenTime> response) {
                LogHelper.log("PiUpload", "getTime onResponse response = " + response.raw());
                if (isCancelled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    TokenTime tokenTime = response.body();
                    LogHelper.log("PiUpload", "getTime onSucceed tokenTime = " + tokenTime);
                    // A successful response with a null body stops the chain without calling
                    // onError or any other callback.
                    if (tokenTime != null) {
                        createToken(tokenTime.getTime());
                        // This must follow createToken, because queryUploadState sends the token
                        // field.
                        queryUploadState();
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<TokenTime> call, @NotNull Throwable t) {
                LogHelper.log("PiUpload", "getTime onFailure t = " + t.getMessage());
                if (callback != null) {
                    callback.onError(-1, t.getMessage());
                }
            }
        });
    }

    /**
     * Sends the media type string, title, resource URL and token as a form. The title is the
     * Builder title, which WeChatShare.uploadAndShare fills from its desc.
     */
    public final void shareWeb(String url) {
        Call<ShareBean> call = createApi().share(buildShareForm(type, title, url, token));
        call.enqueue(new Callback<ShareBean>() {
            @Override
            public void onResponse(@NotNull Call<ShareBean> call, @NotNull Response<ShareBean> response) {
                LogHelper.log("PiUpload", "shareWeb onSucceed data = " + response.raw());
                if (isCancelled()) {
                    return;
                }
                if (response.isSuccessful()) {
                    ShareBean shareBean = response.body();
                    LogHelper.log("PiUpload", "shareWeb onSucceed ShareBean = " + shareBean);
                    if (shareBean != null) {
                        // Success is reported only for status 0. Any other status reports
                        // onError.
                        if (shareBean.getStatus() == 0) {
                            if (callback != null) {
                                callback.onShareSuccess(shareBean);
                            }
                        } else if (callback != null) {
                            callback.onError(response.code(), response.message());
                        }
                    } else if (callback != null) {
                        callback.onError(response.code(), response.message());
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response.code(), response.message());
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<ShareBean> call, @NotNull Throwable t) {
                LogHelper.log("PiUpload", "shareWeb onFailure t = " + t.getMessage());
                if (callback != null) {
                    callback.onError(-1, t.getMessage());
                }
            }
        });
    }

    /**
     * Removes the directory FileChunker reports for this file name. File.delete removes a
     * directory only when it is empty.
     */
    public final void deleteCachedFile() {
        String tempFilePath = FileChunker.getTempDirPath(fileName);
        File tempDir = new File(tempFilePath);
        if (tempDir.exists()) {
            tempDir.delete();
        }
    }

    public static void callCreateToken(PiUploader piUploader, String time) {
        piUploader.createToken(time);
    }

    public static void callQueryUploadState(PiUploader piUploader) {
        piUploader.queryUploadState();
    }

    /**
     * callUploadChunk, callShareWeb and callDeleteFile are how the anonymous callbacks reach this
     * instance's methods through PiUploader.this.
     */
    public static void callUploadChunk(PiUploader piUploader, int chunk) {
        piUploader.uploadChunk(chunk);
    }

    public static void callShareWeb(PiUploader piUploader, String url) {
        piUploader.shareWeb(url);
    }

    public static void callDeleteFile(PiUploader piUploader) {
        piUploader.deleteCachedFile();
    }

    /**
     * The upload callback reads this for both the progress divisor and the last-chunk test.
     */
    public static int getChunkCount(PiUploader piUploader) {
        return piUploader.chunkCount;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * onError gets -1 and the exception message for transport failures. Otherwise it gets the HTTP
     * code and message, even when HTTP succeeded but the body was null or its status was nonzero.
     * onProgress gets values up to 100, and only from chunk uploads.
     */
    public interface ShareCallback {
        void onShareSuccess(ShareBean shareBean);

        void onError(int code, String msg);

        void onProgress(int progress);
    }

    /**
     * Fields default to null and false. build() without setFile throws a NullPointerException from
     * file.getName() in the constructor, and build() without setVideo produces a picture upload.
     */
    public static class Builder {
        public String title;
        public String description;
        public File file;
        public boolean video;
        public ShareCallback callback;

        public PiUploader build() {
            return new PiUploader(file, video, title, description, callback);
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setFile(File file) {
            this.file = file;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCallback(ShareCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setVideo(boolean video) {
            this.video = video;
            return this;
        }

    }
}
