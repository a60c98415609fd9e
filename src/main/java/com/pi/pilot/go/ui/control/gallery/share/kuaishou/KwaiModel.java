/*
 * Kwai share model that reads the cached login when constructed, logs in and fetches the user name
 * on request, and uploads the local video with a generated cover. onShare is reached through the
 * base class's deferred share and hands prepareAndUpload to a background thread. That step checks
 * the file, writes a 9:16 cover into the cache directory, sets state 2 and starts a
 * KwaiShareHelper upload whose callbacks report progress and the result. uploadTask and the
 * volatile preparing flag together keep a second share from starting while one is being prepared
 * or is running. Known upload error codes also clear the cached login.
 */
package com.pi.pilot.go.ui.control.gallery.share.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.pi.pi8895.R;
import com.pi.pilot.go.share.kwai.KwaiAuthHelper;
import com.pi.pilot.go.share.kwai.KwaiCacheHelper;
import com.pi.pilot.go.share.kwai.KwaiConstants;
import com.pi.pilot.go.share.kwai.KwaiTokenCallback;
import com.pi.pilot.go.share.kwai.KwaiUserCallback;
import com.pi.pilot.go.share.kwai.KwaiUserServiceHelper;
import com.pi.pilot.go.share.kwai.entity.KwaiToken;
import com.pi.pilot.go.share.kwai.entity.KwaiUser;
import com.pi.pilot.go.ui.control.gallery.share.BaseShareModel;
import com.pi.pilot.go.utils.ImageUtils;
import com.pi.pilot.go.utils.PackageUtil;
import com.pi.pilot.go.utils.ImageLoaderKt;
import com.pi.pilot.go.utils.ToastUtils;
import com.pi.pilot.open.core.entity.PiFileEntries;

import java.io.File;
import java.util.concurrent.Executors;

import app.share.kuaishou.KuaiShouErrorUtils;
import app.share.kuaishou.KwaiShareHelper;
import com.pi.pilot.core.media.util.LogHelper;
import messaging.MessageCallback;

public class KwaiModel extends BaseShareModel<MessageCallback> {

    public static final String TAG10 = "KwaiModel";
    public ObservableField<Boolean> hasAccount = new ObservableField<>(false);
    public ObservableField<String> userName = new ObservableField<>("");
    public ObservableField<Boolean> isAuthorized = new ObservableField<>(false);
    public KwaiShareHelper uploadTask;
    /**
     * Volatile because it is set on the calling thread and cleared on the worker thread, while
     * onShare reads it.
     */
    private volatile boolean preparing;
    public static ObservableField<Integer> lastErrorCode = new ObservableField<>(0);

    public KwaiModel(Context context, PiFileEntries.PiFileEntity file) {
        super(context, 7, file);
        isAuthorized.set(KwaiAuthHelper.getInstance().isKwaiAppInstalled(context));
        // An account counts as present only when the cached token is non-empty and not expired.
        hasAccount.set(!TextUtils.isEmpty(KwaiCacheHelper.getAccessToken()) &&
                !KwaiCacheHelper.isTokenExpired());
        userName.set(KwaiCacheHelper.getUserName());
    }

    @Override
    public void onShare() {
        // Skipped while a task is held or being prepared. The task is cleared on success, on any
        // error, or in onDestroy.
        if (uploadTask != null || preparing) {
            return;
        }
        preparing = true;
        // The finally clears preparing even when prepareAndUpload returns early or throws, so a
        // later onShare can try again.
        Executors.newCachedThreadPool().submit(() -> {
            try {
                prepareAndUpload();
            } finally {
                preparing = false;
            }
        });
    }

    private void prepareAndUpload() {
        // With an empty filePath this is File(""), which does not exist, so the method shows the
        // missing-file toast and stops.
        File sourceFile = new File(filePath.get());
        LogHelper.d(TAG10, "onShare fileEntity=" + fileEntity);
        LogHelper.d(TAG10, "onShare sourceFile=" + sourceFile.length() + " path=" + filePath.get());
        // 检查文件合法性
        if (!sourceFile.exists()) {
            ToastUtils.showToast(context, context.getString(R.string.can_not_find_file));
            return;
        }

        // The cover has a fixed name in the cache directory, so each run replaces it; deleting it
        // first means the existence check below only reflects this run.
        File coverFile = new File(context.getCacheDir() + File.separator + "cover.jpg");
        if (coverFile.exists()) {
            coverFile.delete();
        }

        // 从文件中截取生存封面图
        String uri = fileEntity.mediaUri;
        // Prefers the entity's media URI and falls back to a file URI built from the local path.
        if (TextUtils.isEmpty(uri)) {
            uri = Uri.fromFile(new File(filePath.get())).toString();
        }
        Bitmap bitmap = ImageLoaderKt.loadBitmap(context, uri, R.drawable.defualt_thumbnail);
        LogHelper.d(TAG10, "onUploadSuccess bitmap=" + bitmap.getByteCount());
        createCoverImage(bitmap, coverFile);


        // createCoverImage catches its own exceptions, so a failed crop or save shows up here only
        // as a missing file.
        if (!coverFile.exists()) {
            ToastUtils.showToast(context, context.getString(R.string.can_not_find_file));
            return;
        }

        // 文件检查完毕开始上传
        updateState(2);
        uploadTask = new KwaiShareHelper.Builder().
                withCaption(getShareTitle()).
                withVideoFile(sourceFile).
                withAccessToken(KwaiCacheHelper.getAccessToken()).
                withCoverFile(coverFile).
                withOpenId(KwaiConstants.appId).
                withSessionId(KwaiCacheHelper.getOpenId()).
                build();

        uploadTask.startUpload(uploadListener);
    }


    public final void notifyVideoReady() {
        if (getView() != null) {
            getView().dismissLoading();
        }
    }


    public KwaiShareHelper.UploadCallback uploadListener = new KwaiShareHelper.UploadCallback() {
        @Override
        public void onSuccess() {
            // If the upload was cancelled but still completed, the flag and the task are cleared
            // and the state is left unchanged.
            if (isCanceled()) {
                setCanceled(false);
                uploadTask = null;
                return;
            }
            updateState(1);
            uploadTask = null;

        }

        @Override
        public void onProgress(int percent) {
            // Each progress report sets state 2 again, which keeps capture disabled.
            updateState(2);
            progress.set(percent);
        }

        @Override
        public void onError(int errCode, String message) {
            // The task is cleared first so that the guard in onShare lets a retry start.
            uploadTask = null;
            // 上传任务已取消
            if (errCode == -1) {
                if (isCanceled()) {
                    setCanceled(false);
                    return;
                }
                startShare();
                return;
            }
            updateState(3);
            // For known codes, the cached login and account fields are cleared and the message
            // comes from the token callback's table.
            if (KuaiShouErrorUtils.isKnownError(errCode)) {
                resetLogin();
                showErrorMessage(KwaiTokenCallback.getErrorMessage(context, errCode));
            } else {
                showErrorMessage(KuaiShouErrorUtils.getErrorMessage(context, errCode));
            }

        }

    };


    /**
     * Crops a centred strip whose width is 9/16 of the height, keeps the full height, scales it to
     * 1280 pixels high and saves it at quality 100. For example, a 1920x1080 bitmap gives
     * coverWidth 607, x 656 and scale about 1.185, which is roughly 719x1280. The file is returned
     * whether or not saving worked.
     */
    public final File createCoverImage(Bitmap bitmap, File file) {
        if (file.exists()) {
            file.delete();
        }
        try {
            int coverheight = bitmap.getHeight();
            int coverWidth = coverheight * 9 / 16;
            int x = (bitmap.getWidth() - coverWidth) / 2;
            LogHelper.d(TAG10, "handleCover h=" + coverheight + ",w=" + coverWidth + ",x=" + x);
            Bitmap tmpBitmap = ImageUtils.cropBitmap(bitmap, x, 0, coverWidth, coverheight);
            float scale = (float) 1280 / coverheight;
            Bitmap scaledBitmap = ImageUtils.scaleBitmap(tmpBitmap, scale);
            tmpBitmap.recycle();
            ImageUtils.saveBitmap(scaledBitmap, file, 100);
            scaledBitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }


    public void resetLogin() {
        hasAccount.set(false);
        userName.set("");
        KwaiCacheHelper.clearCache();
    }

    public void loginAndFetchUser() {
        // If the signature check fails, the view shows the error and no login is attempted.
        if (PackageUtil.isInvalidSignature(context)) {
            if (getView() != null) {
                getView().onError(context.getString(R.string.signature_error_tip));
            }
            return;
        }
        // The context is cast to Activity, so login needs a model constructed with an Activity
        // context.
        KwaiAuthHelper.getInstance().login((Activity) context, new KwaiAuthHelper.LoginCallback() {

            @Override
            public void onLoginFailed(int errorCode, String errorMsg) {
                showErrorMessage(KwaiTokenCallback.getErrorMessage(context, errorCode));
            }

            @Override
            public void onLoginSuccess(KwaiToken token) {
                // The user info is fetched with the new token; userName and hasAccount are set
                // only when that fetch succeeds.
                KwaiUserServiceHelper.getUserInfo(token.getAccess_token(), new KwaiUserCallback() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        showErrorMessage(KwaiUserCallback.getErrorMessage(context, errCode));
                    }

                    @Override
                    public void onSuccess(KwaiUser user) {
                        userName.set(user.getUser_info().getName());
                        hasAccount.set(true);
                    }
                });
            }
        });
    }

    public void hideLoading() {
        if (getView() != null) {
            getView().onDone();
        }
    }


    public void launchKwai() {
        KwaiShareHelper.openClient(context, KwaiCacheHelper.getUserName());
    }


    public void finishView() {
        if (getView() != null) {
            getView().handleBackPress();
        }
    }

    public final void showErrorMessage(String message) {
        if (getView() != null) {
            getView().onError(message);
        }
    }


    @Override
    public void onNetworkChanged(boolean connected) {
        super.onNetworkChanged(connected);
        // The base call may start a pending share first; after that, the view's loading state is
        // dismissed.
        if (connected) {
            notifyVideoReady();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped, which lets the onShare guard pass again; no method is
        // called on the helper.
        uploadTask = null;
    }


}
