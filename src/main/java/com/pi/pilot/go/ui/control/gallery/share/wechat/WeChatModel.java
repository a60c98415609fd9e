/*
 * Shares one gallery file through WeChatShare. onShare runs its checks and hands the file to
 * uploadAndShare, passing this model as the callback. The upload callbacks then write the shared
 * progress value and state codes from BaseShareModel: 2 while uploading, 1 on success and 3 on
 * failure. On success, a pool thread loads and compresses a thumbnail and then posts back to the
 * main looper, which shares a web page built from the uploaded URL. The cancel flag swallows
 * exactly one late callback and is then reset.
 */
package com.pi.pilot.go.ui.control.gallery.share.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pi.pi8895.R;
import com.pi.pilot.go.share.wechat.PiUploader;
import com.pi.pilot.go.share.wechat.WeChatShare;
import com.pi.pilot.go.share.wechat.entity.ShareBean;
import com.pi.pilot.go.ui.control.gallery.share.BaseShareModel;
import com.pi.pilot.go.utils.ImageLoaderKt;
import com.pi.pilot.go.utils.ImageUtils;
import com.pi.pilot.go.utils.PackageUtil;
import com.pi.pilot.go.utils.StringUtils;
import com.pi.pilot.go.utils.ToastUtils;
import com.pi.pilot.open.core.entity.PiFileEntries;
import app.messaging.MessageListener;
import app.network.NetworkMonitor;
import com.pi.pilot.core.media.util.LogHelper;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WeChatModel extends BaseShareModel<MessageListener>
        implements PiUploader.ShareCallback {
    public static final String TAG = "WeChatModel";

    public WeChatModel(Context context, int platformId, PiFileEntries.PiFileEntity piFileEntity) {
        super(context, platformId, piFileEntity);
    }

    /**
     * Called only when onShare finds no network connection; it shows the no-network dialog if a
     * view is attached.
     */
    public final void requestLogin() {
        if (getView() != null) {
            getView().showNoNetworkDialog();
        }
    }

    @Override
    public void onError(int errorCode, String arg) {
        LogHelper.log(TAG, "onUploadFailure errorCode = " + errorCode + " , message = " + arg);
        // An errorCode of -1 that arrives after a cancel is treated as the cancel's own result:
        // the flag is cleared and no failure is shown. Any other code, or -1 without a cancel,
        // sets state 3 and shows the failure message.
        if (errorCode == -1 && isCanceled()) {
            setCanceled(false);
            return;
        }
        updateState(3);
        if (getView() != null) {
            getView().showMessage(context.getString(R.string.view_share_fail));
        }
    }

    @Override
    public void onShareSuccess(ShareBean shareBean) {
        LogHelper.log(TAG, "onUploadSuccess shareBean:" + shareBean);
        LogHelper.log(TAG, "onUploadSuccess fileEntity:" + fileEntity);
        // A success that arrives after a cancel is dropped the same way, so a canceled share never
        // reaches the share step and the flag is ready for the next attempt.
        if (isCanceled()) {
            setCanceled(false);
            return;
        }
        // Progress is forced to 100 because the last onProgress value may have been lower.
        progress.set(100);
        updateState(1);
        // The thumbnail work runs on a pool thread rather than the thread that delivered this
        // callback.
        ExecutorService threadPool = Executors.newCachedThreadPool();
        threadPool.submit(() -> prepareThumbnailAndShare(shareBean));
    }

    private void prepareThumbnailAndShare(ShareBean shareBean) {
        LogHelper.log(TAG, "onUploadSuccess create bitmap");
        String mediaUri = fileEntity.mediaUri;
        if (TextUtils.isEmpty(mediaUri)) {
            mediaUri = Uri.fromFile(new File(filePath.get())).toString();
        }
        Bitmap bitmap = ImageLoaderKt.loadResizedBitmap(context, mediaUri, R.drawable.defualt_thumbnail, 240, 120);
        LogHelper.log(TAG, "onUploadSuccess bitmap=" + bitmap.getByteCount() + " height=" + bitmap.getHeight() +
                " width=" + bitmap.getWidth());
        // The limit passed is 32 * 1024 = 32768; the L suffix makes it a long.
        Bitmap temBitmap = ImageUtils.compressBitmap(bitmap, 32*1024L);
        LogHelper.log(TAG, "onUploadSuccess temBitmap=" + temBitmap.getByteCount() + " height=" + temBitmap.getHeight() +
                " width=" + temBitmap.getWidth());
        // The share call is posted to the main looper, so WeChatShare is called on the UI thread
        // rather than the pool thread.
        new Handler(Looper.getMainLooper()).post(() -> sendShare(shareBean, temBitmap));
    }

    private void sendShare(ShareBean shareBean, Bitmap bitmap) {
        // The share title fills both the title and the description arguments. The link is the URL
        // returned by the upload, and platformType picks the target passed to shareWebpage.
        WeChatShare.getInstance(context).shareWebpage(getShareTitle(), getShareTitle(), shareBean.getUrl(), bitmap,  platformType.get());
    }

    @Override
    public void onProgress(int percentage) {
        LogHelper.log(TAG, "onUploadProgress progress = " + percentage);
        // Each progress callback stores the percentage and sets state 2 again.
        progress.set(percentage);
        updateState(2);
    }

    @Override
    public void onShare() {
        // The checks run in a fixed order: signature, network, title width, file path, then the
        // file itself. The first one that fails ends the share attempt.
        if (PackageUtil.isInvalidSignature(context)) {
            if (getView() != null) {
                getView().showMessage(context.getString(R.string.signature_error_tip));
            }
            return;
        }
        if (!NetworkMonitor.getInstance().isConnected()) {
            requestLogin();
            return;
        }

        // A title whose width is over 120 closes the view without uploading and without a message.
        // A width of 121 dismisses; a width of 120 goes on to the upload.
        int stringWidth = StringUtils.getStringWidth(getShareTitle());
        if(stringWidth > 120){
            // share title is too long
            if (getView() != null) {
                getView().dismiss();
            }
            return;
        }

        String filePathStr = filePath.get();
        // An empty path returns silently, with no toast and no state change.
        if (TextUtils.isEmpty(filePathStr)) {
            return;
        }
        File sourceFile = new File(filePathStr);
        LogHelper.log(TAG, "sourceFile=" + sourceFile.canRead() + " size=" + sourceFile.length() + " path=" + filePathStr);
        // Only an existing regular file is uploaded, and state 2 is set once it has been handed
        // over. A directory or a missing path shows the can't-find-file toast instead.
        if (sourceFile.exists() && sourceFile.isFile()) {
            WeChatShare.getInstance(context).uploadAndShare(sourceFile, getShareTitle(), isVideo.get(), this);
            updateState(2);
        } else {
            ToastUtils.showToast(context, context.getString(R.string.can_not_find_file));
        }
    }
}
