/*
 * Shows one gallery file, picked from a list that is either on the phone or on a connected camera,
 * and lets the user play, delete, download and share it. Images go straight to
 * panoramaView.loadImage. Videos are loaded into panoramaView first, and once its onInit fires a
 * StreamReceiver is opened whose frames are pushed into the view as textures. The activity is the
 * view for GalleryPreviewViewModel: onCreate creates and attaches it, onDestroy detaches it, and
 * the view model calls back into the dialog, progress and play/pause/stop methods here. The stream
 * callbacks and the seek bar listener share streamReceiver and duration.
 */
package com.pi.pilot.go.ui.control.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.pi.pano.SimpleUnStitchSurfaceViewEditorListener;
import com.pi.pano.UnStitchedSurfaceViewInitCallback;
import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityControlGalleryPreviewBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.service.ControlServiceMgr;
import com.pi.pilot.go.share.kwai.KwaiAuthHelper;
import com.pi.pilot.go.share.wechat.WeChatShare;
import com.pi.pilot.go.ui.control.gallery.share.ShareActivity;
import com.pi.pilot.go.utils.DensityUtils;
import com.pi.pilot.go.utils.ImageUtils;
import com.pi.pilot.go.utils.PackageUtil;
import com.pi.pilot.go.utils.TimeUtils;
import com.pi.pilot.go.utils.ToastUtils;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.core.entity.PiFileEntries;
import com.pi.pilot.receiver.StreamReceiver;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import share.ShareDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.share.facebook.FacebookAppChecker;
import apps.YoutubeAppChecker;

import app.ui.base.BaseDialogActivity;

import app.files.FileListView;

import download.DownloadFileUtils;

import org.jetbrains.annotations.NotNull;

import com.pi.pilot.core.media.util.LogHelper;

import prefs.FeatureSwitch;

/**
 * 图库详情页.支持连接设备，未连接设备两种模式。
 * 支持视图维度：
 * 1. 底部控件 显示/隐藏。
 * 2. 视频播放串流/正常模式
 */
public class GalleryPreviewActivity extends BaseDialogActivity implements FileListView {
    public static final String TAG = "GalleryPreviewActivity";

    /**
     * Assigned by setContentView in onCreate; every method that touches views goes through it, so
     * none of them may run before onCreate has set it.
     */
    public ActivityControlGalleryPreviewBinding binding;

    /**
     * Filled from the intent by readIntentExtras; they stay null or false when the intent carries
     * no extras.
     */
    public PiFileEntries.PiFileEntity fileEntity;
    public ArrayList<PiFileEntries.PiFileEntity> fileEntityList;
    public boolean isLocal;

    /**
     * Bound to the layout in onCreate and refreshed through showFileInfo.
     */
    public GalleryMoreViewModel moreViewModel;

    public GalleryPreviewViewModel viewModel;
    /**
     * Non-null while a stream is open. resetSurface sets it; onVideoStop and the error callback
     * clear it, and a null value makes onVideoPlay reload the video instead of resuming.
     */
    public StreamReceiver streamReceiver;

    /**
     * True between the start and the end of a touch drag on the progress seek bar.
     */
    public boolean isSeeking;

    /**
     * onVideoPause purges, cancels and clears this timer when one is present.
     */
    public Timer timer;
    /**
     * Length of the current stream in the same unit that setProgress and the seek bar use. It
     * stays 0 until the first onStartReceived, so any seek made before that maps to 0.
     */
    public int duration;

    /**
     * Target for runOnUiThread in hideProgress; it calls the superclass directly, so the thread
     * check in the override is not repeated.
     */
    private void runHideProgress() {
        super.hideProgress();
    }

    /**
     * Posted from onResume with a delay so the view model can redraw the surface.
     */
    private void refreshViewModelSurface() {
        viewModel.refreshSurface();
    }

    /**
     * The list is copied into an ArrayList because putParcelableArrayList needs one. The three
     * keys must match the ones readIntentExtras reads.
     */
    public static Intent createIntent(Context context, PiFileEntries.PiFileEntity fileEntity, List<PiFileEntries.PiFileEntity> fileLists, boolean isLocal) {
        ArrayList<PiFileEntries.PiFileEntity> fileEntityList = new ArrayList<>(fileLists);
        Intent intent = new Intent(context, GalleryPreviewActivity.class);
        Bundle bundle = new Bundle();
        // 是否为本地的图库
        bundle.putBoolean("IS_LOCAL_TAG", isLocal);
        bundle.putParcelable("FILE_ENTITY", fileEntity);
        bundle.putParcelableArrayList("FILE_ENTITY_LIST", fileEntityList);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void showFileInfo(PiFileEntries.PiFileEntity fileEntity) {
        moreViewModel.refreshData(fileEntity);
    }

    @Override
    public void showDownloadDialog() {
        // Only onNeutral is overridden, so the download starts only from that button; the other
        // button just closes the dialog.
        CommonDialogFragment dialogFragment = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.view_share_tips_download))
                .title(getString(R.string.file_download))
                .content(getString(R.string.file_cancel))
                .listener(new TagDialogListener() {
                    @Override
                    public void onNeutral(DialogModel model) {
                        super.onNeutral(model);
                        viewModel.startDownload();
                    }
                })
                .build();
        dialogFragment.show(getSupportFragmentManager());
    }

    /**
     * Must run before the view models are built in onCreate, because both of them take these
     * fields.
     */
    public final void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fileEntity = bundle.getParcelable("FILE_ENTITY");
            fileEntityList = bundle.getParcelableArrayList("FILE_ENTITY_LIST");
            isLocal = bundle.getBoolean("IS_LOCAL_TAG");
        }
    }

    @Override
    public void showShareDialog(@NotNull PiFileEntries.PiFileEntity fileEntity) {
        // The third argument of each item is the action id that onShareOptionSelected switches on.
        // YouTube (3) and Kwai (7) are offered only for videos; Facebook (1), WeChat (4), Moments
        // (5) and album (6) are always listed.
        List<ShareDialog.ShareItem> itemList = new ArrayList<>();
        itemList.add(new ShareDialog.ShareItem(getString(R.string.view_share_facebook), R.drawable.icon_share_facebook, 1));
        if (fileEntity.isVideo) {
            itemList.add(new ShareDialog.ShareItem(getString(R.string.view_share_youtube), R.drawable.icon_share_youtube, 3));
            itemList.add(new ShareDialog.ShareItem(getString(R.string.live_platform_kwai), R.drawable.platform_kwai, 7));
        }
        itemList.add(new ShareDialog.ShareItem(getString(R.string.view_share_wechat), R.drawable.icon_share_wechat, 4));
        itemList.add(new ShareDialog.ShareItem(getString(R.string.view_share_moments), R.drawable.icon_share_wechat_moments, 5));
        itemList.add(new ShareDialog.ShareItem(getString(R.string.view_share_album), R.drawable.icon_share_album, 6));
        new ShareDialog.Builder()
                .items(itemList)
                .setOnItemClickListener((view, action) -> {
                    onShareOptionSelected(fileEntity, view, action);
                })
                .build().show(getSupportFragmentManager(), "ShareDialog");
    }

    @Override
    public void loadPanoImage(@NotNull String cachePath) {
        // 显示图片
        LogHelper.log(TAG, "loadPanoImage cachePath = " + cachePath + " open = " + FeatureSwitch.isEnabled("gyroAlbum"));
        binding.panoramaView.loadImage(cachePath, false, false, true);
    }

    public final void resetSurface(@NotNull String url) {
        LogHelper.log(TAG, "resetSurface fileUrl=" + url);
        // Builds and opens a new receiver for the URL and stores it in the field the callbacks
        // below read. It is called from the onInit callback in onVideoPlay.
        streamReceiver = StreamReceiver.newInstance()
                .setUrl(url)
                .setStreamCallback(new StreamReceiver.StreamCallback() {

                    @Override
                    public void onEndReceived() {
                        // At the end of the stream this pauses and rewinds to 0, so a later
                        // onVideoPlay(true) resumes from the start on the same receiver.
                        onVideoPause();
                        viewModel.playing.set(false);
                        viewModel.setProgress(0);
                        seekTo(0);
                    }

                    @Override
                    public void onErrorCallBack(int what, int extra) {
                        // 播放出错
                        LogHelper.log(TAG, "resetSurface onErrorCallBack() error = " + extra);
                        viewModel.pausePlayback();
                        // Clearing the receiver makes the next onVideoPlay take the
                        // loadVideo path and open a new stream, instead of resuming a failed one.
                        streamReceiver = null;
                    }

                    @Override
                    public void onStartReceived() {
                        LogHelper.log(TAG, "resetSurface onStartReceived()");
                        // The field may already have been cleared by the error callback or by
                        // onVideoStop, hence the check.
                        if (streamReceiver != null) {
                            // The file duration is divided by 1000 into the unit the seek bar
                            // uses, e.g. 65000 gives 65. The view model is updated only when this
                            // value changes.
                            final int du = (int) (streamReceiver.getFileDuration() / 1000);
                            if (duration != du) {
                                duration = du;
                                viewModel.setDuration(duration);
                            }
                        }
                    }

                    @Override
                    public void onVideoUpdate(long data, int size, int w, int h, long timestamp) {
                        super.onVideoUpdate(data, size, w, h, timestamp);
                        LogHelper.log(TAG, "onVideoUpdate timestamp=" + timestamp);
                        // The texture gets the timestamp multiplied by 1000, while the progress
                        // gets it divided by 1000: a timestamp of 12345 shows progress 12.
                        binding.panoramaView.updateTexturePointer(data, w, h, timestamp * 1000, null);
                        final int currentPosition = (int) (timestamp / 1000);
                        if (viewModel != null) viewModel.setProgress(currentPosition);
                    }
                })
                .open();
    }

    /**
     * Passes the value on unchanged. Callers pass the progress times 1000, so the receiver works
     * in a unit 1000 times finer than the progress, and the call does nothing when no stream is
     * open.
     */
    public void seekTo(int progress) {
        if (streamReceiver != null) streamReceiver.seek(progress);
    }

    @Override
    public void onVideoStop() {
        // A receiver is closed and dropped only while it is running. The progress is reset to 0
        // either way. Both onPause and onBackPressed call this method.
        if (streamReceiver != null && streamReceiver.isRunning()) {
            streamReceiver.close();
            streamReceiver = null;
        }
        viewModel.setProgress(0);
    }

    /**
     * Facebook平台，支持分享图片
     *
     * @param file 文件
     */
    public final void shareImageToFacebook(File file) {
        Uri uri;
        // From Android N on, the file is exposed through a FileProvider whose authority is the
        // app's package name, so a provider with that authority has to be declared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName(), file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI built above.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Limits the send intent to the Facebook app package, although it is still wrapped in a
        // chooser.
        shareIntent.setPackage("com.facebook.katana");
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, getString(R.string.view_share_to)));
    }

    /**
     * 显示视频时长提示
     */
    public final void showVideoTimeTip() {
        // Information-only dialog with a plain listener. WeChat sharing shows it when a video is
        // longer than 20.
        CommonDialogFragment dialogFragment = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.view_share_tips_video_time))
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener())
                .build();
        dialogFragment.show(getSupportFragmentManager());
    }

    /**
     * Same information dialog as above, with caller-supplied text naming the missing app.
     */
    public final void showNotInstalledDialog(String tips) {
        CommonDialogFragment dialogFragment = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(tips)
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener())
                .build();
        dialogFragment.show(getSupportFragmentManager());
    }

    /**
     * 显示打开YouTube的应用
     */
    public final void showYoutubeOpenAppDialog() {
        CommonDialogFragment dialogFragment = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(String.format(getString(R.string.view_share_album_open_app), getString(R.string.view_share_youtube)))
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener() {
                    @Override
                    public void onNeutral(DialogModel model) {
                        super.onNeutral(model);
                        // Installation is checked again when the button is pressed; if the app is
                        // not installed, closing the dialog does nothing else.
                        if (YoutubeAppChecker.isInstalled(GalleryPreviewActivity.this)) {
                            PackageUtil.launchApp(GalleryPreviewActivity.this, "com.google.android.youtube");
                        }
                    }
                })
                .build();
        dialogFragment.show(getSupportFragmentManager());
    }

    @Override
    public void showDeleteDialog(boolean downloaded, boolean isLocalFile) {
        String tips;
        // The "delete together" wording is used only for a camera file that has also been
        // downloaded.
        if (!isLocalFile && downloaded) {
            tips = getString(R.string.view_warning_delete_together);
        } else {
            tips = getString(R.string.view_warning_delete);
        }
        CommonDialogFragment dialogFragment = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(tips)
                .subtitle(getString(R.string.view_warning_delete_btn_ok))
                .content(getString(R.string.file_cancel))
                .listener(new TagDialogListener() {
                    @Override
                    public void onPositive(DialogModel model) {
                        super.onPositive(model);
                        // A local file is removed and the next one is shown; a camera file is
                        // deleted asynchronously through the view model.
                        if (isLocalFile) {
                            viewModel.removeCurrentAndShowNext();
                        } else {
                            viewModel.deleteCurrentFileAsync();
                        }
                    }
                })
                .build();

        dialogFragment.show(getSupportFragmentManager());
    }

    @Override
    public void onVideoPause() {
        LogHelper.log(TAG, "onVideoPause()");
        // Pauses only a running receiver. Any timer is torn down so it can be recreated later.
        if (streamReceiver != null && streamReceiver.isRunning()) {
            streamReceiver.pause();
        }
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onVideoPlay(boolean isContinue) {
        LogHelper.log(TAG, "onVideoPlay isContinue=" + isContinue + ",streamReceiver=" + streamReceiver);

        // An existing receiver is resumed only when isContinue is true. Otherwise the video is
        // reloaded from getFileUrl, and a new receiver is opened once the surface reports onInit.
        if (streamReceiver != null && isContinue) {
            streamReceiver.resume();
        } else {
            // 播放视频
            binding.panoramaView.loadVideo(viewModel.getFileUrl(), false, false, true, new UnStitchedSurfaceViewInitCallback() {
                @Override
                public void onInit() {
                    LogHelper.log(TAG, "onInit");
                    // Guarded against a null view model; the stream URL is read again when onInit
                    // fires.
                    if (viewModel != null) resetSurface(viewModel.getFileUrl());
                }
            });
        }
    }

    @Override
    public void showRedownloadDialog() {
        // Only the neutral button starts the download again.
        CommonDialogFragment dialogFragment = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.view_warning_redownload))
                .title(getString(R.string.view_warning_redownload_btn_ok))
                .content(getString(R.string.file_cancel))
                .listener(new TagDialogListener() {
                    @Override
                    public void onNeutral(DialogModel model) {
                        super.onNeutral(model);
                        // 重新下载当前文件
                        viewModel.startDownload();
                    }
                })
                .build();
        dialogFragment.show(getSupportFragmentManager());
    }

    /**
     * 显示分享提示信息
     *
     * @param tips 提示信息
     */
    public final void showMessageDialog(String tips) {

        // Generic one-button notice, used for the share size limits in onShareOptionSelected.
        CommonDialogFragment dialogFragment = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(tips)
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener())
                .build();
        dialogFragment.show(getSupportFragmentManager());
    }

    @Override
    public void showFileNotFoundDialog() {
        CommonDialogFragment dialogFragment = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(getString(R.string.file_tip_title))
                .cancelText(getString(R.string.can_not_find_file))
                .title(getString(R.string.file_ok))
                .listener(new TagDialogListener())
                .build();
        dialogFragment.show(getSupportFragmentManager());
    }

    @Override
    public void showProgress() {
        // The view model may call this from a background thread, so off the main thread the call
        // is posted to the UI thread.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            super.showProgress();
        } else {
            runOnUiThread(this::runShowProgress);
        }
    }

    @Override
    public void showToast(int msgId) {
        // Only logs the resource id; nothing is shown to the user.
        LogHelper.log(TAG, "changeMode resId = " + msgId);
    }

    private void runShowProgress() {
        super.showProgress();
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK and stops the stream before finishing.
        setResult(Activity.RESULT_OK);
        onVideoStop();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntentExtras has to come before the view models are constructed below, because it
        // supplies fileEntity, fileEntityList and isLocal.
        initWindow(false);
        readIntentExtras();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_control_gallery_preview);
        applyTopMargin(binding.controlsLayout);
        // A single tap on the panorama shows or hides the controls through the view model.
        binding.panoramaView.setUnStitchedSurfaceViewEditorListener(new SimpleUnStitchSurfaceViewEditorListener() {
            @Override
            public void onSingleTapUp() {
                super.onSingleTapUp();
                viewModel.toggleControls();
            }
        });
        // No camera linker in local mode; the layout receives null.
        PiCameraLinker linker = isLocal ? null : ControlServiceMgr.getInstance(this).getSelectConnectDeviceLinker();
        viewModel = new GalleryPreviewViewModel(this, fileEntity, fileEntityList, isLocal);
        viewModel.attachView(this);
        binding.setPreviewViewModel(viewModel);
        moreViewModel = new GalleryMoreViewModel(fileEntity);
        binding.setMoreViewModel(moreViewModel);
        binding.setCameraLinker(linker);
        // Inflated without a parent and used as the seek bar's indicator content; onSeeking
        // rewrites its text while the user drags.
        TextView popupTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.gallery_popup_window, null);
        IndicatorSeekBar progressSeekBar = binding.progressSeekBar;
        // 进度显示
        progressSeekBar.getIndicator().setContentView(popupTextView);
        // 拖动
        binding.progressSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                LogHelper.log(TAG, "OnSeekChangeListener onStartTrackingTouch ");
                isSeeking = true;
                // Playback is paused for the whole drag and resumed in onStopTrackingTouch.
                GalleryPreviewActivity.this.onVideoPause();
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                LogHelper.log(TAG, "OnSeekChangeListener onStopTrackingTouch ");
                // Treats the bar position as a percentage of duration, multiplying before dividing
                // to keep integer precision: position 25 with duration 200 gives 50, and the seek
                // goes to 50000. onVideoPlay(true) then resumes the receiver, or reloads the video
                // if the receiver is gone.
                final int progress = seekBar.getProgress() * duration / 100;
                viewModel.setProgress(progress);
                seekTo(progress * 1000);
                isSeeking = false;
                GalleryPreviewActivity.this.onVideoPlay(true);
            }

            @Override
            public void onSeeking(SeekParams seekParams) {

                int progress = seekParams.progress;
                // Same percentage mapping as above, used only for the popup label.
                int total = duration * progress / 100;
                popupTextView.setText(TimeUtils.formatTime(total));
                LogHelper.log(TAG, "OnSeekChangeListener onSeeking progress = " + progress +
                        " TimeUtil.changeTime(content) = " + TimeUtils.formatTime(total));

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view so the view model stops calling back into this activity.
        if (viewModel != null) viewModel.detachView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The stream is closed when the activity leaves the foreground; onResume refreshes the
        // surface but does not restart playback.
        onVideoStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新渲染Surface.
        new Handler(Looper.getMainLooper()).postDelayed(this::refreshViewModelSurface, 500);
    }

    @Override
    public void hideProgress() {
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            super.hideProgress();
        } else {
            runOnUiThread(this::runHideProgress);
        }
    }

    @Override
    public void showMessage(@NotNull String message) {
        // Shows a styled toast on the root layout, offset by 90 dp converted to pixels.
        ToastUtils.showBlueStrokeToastAtXOffset(this, binding.rootLayout, message, DensityUtils.dpToPx(this, 90.0F));
    }

    private void onShareOptionSelected(PiFileEntries.PiFileEntity fileEntity, View view, int action) {

        // Each action matches the id given to a ShareItem in showShareDialog. For the app-based
        // targets, the install check runs before any size or duration check.
        switch (action) {
            case 6:
                ToastUtils.showToastFromRes(this, R.string.view_share_album_toast_ok);
                break;
            case 4:
            case 5: {
                // For app-based targets the install check comes first, so no duration or size
                // check runs when the app is missing.
                if (!WeChatShare.isWeChatInstalled(this)) {
                    showNotInstalledDialog(String.format(getString(R.string.view_share_not_install), getString(R.string.view_share_wechat)));
                    return;
                }
                int videoDuration;
                try {
                    // A numeric duration is divided by 1000 ("25000" becomes 25); a value that
                    // does not parse as a number goes through TimeUtils.parseTimeString instead.
                    videoDuration = Integer.parseInt(fileEntity.duration) / 1000;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    videoDuration = TimeUtils.parseTimeString(fileEntity.duration);
                }
                // Only videos longer than 20 are held back; images always go to ShareActivity.
                if (fileEntity.isVideo && videoDuration > 20) {
                    // 提示视频时长较长
                    showVideoTimeTip();
                } else {
                    // 分享
                    startActivity(ShareActivity.createIntent(this, action, fileEntity));
                }
            }
            break;
            case 2:
                // The pixel dimensions are checked first, then the byte size against 10 × 1024 ×
                // 1024 = 10485760.
                if (ImageUtils.isOversizedVideo(fileEntity.width, fileEntity.height)) {
                    showMessageDialog(getString(R.string.view_share_tips_weibo_image_size));
                } else if (fileEntity.size > 10 * 1024 * 1024) {
                    showMessageDialog(getString(R.string.view_share_tips_weibo_image_large));
                } else {
                    startActivity(ShareActivity.createIntent(this, action, fileEntity));
                }
                break;
            case 1:
                if (!FacebookAppChecker.isFacebookInstalled(this)) {
                    showNotInstalledDialog(String.format(getString(R.string.view_share_not_install), getString(R.string.view_share_facebook)));
                    return;
                }

                // Facebook gets the downloaded local copy; if no file exists at that path, nothing
                // happens.
                String path = DownloadFileUtils.getLocalPath(fileEntity);
                File file = new File(path);
                if (file.exists()) shareImageToFacebook(file);
                break;
            case 3:
                // YouTube only shows the open-app dialog; its button does the install check.
                showYoutubeOpenAppDialog();
                break;
            case 7: {
                if (!KwaiAuthHelper.getInstance().isKwaiAppInstalled(this)) {
                    showNotInstalledDialog(String.format(getString(R.string.view_share_not_install), getString(R.string.live_platform_kwai)));
                    return;
                }
                // 1024³ = 1073741824 still fits in an int before it is widened to long. A file of
                // exactly that size is already rejected, because the check is >=.
                long MAX_LENGTH = 1024 * 1024 * 1024;
                LogHelper.log(TAG, "MAX_LENGTH = " + MAX_LENGTH + ",fileEntity.size=" + fileEntity.size);
                if (fileEntity.size >= MAX_LENGTH) {
                    // 提示文件过大
                    showMessageDialog(getString(R.string.view_share_tips_kwai_video_size));
                    return;
                }

                startActivity(ShareActivity.createIntent(this, action, fileEntity));
            }
            break;
            default:
                break;
        }
    }

}
