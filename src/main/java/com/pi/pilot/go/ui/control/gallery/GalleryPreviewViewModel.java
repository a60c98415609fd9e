/*
 * Drives a preview screen for gallery entries from local storage or from a connected device
 * reached through the inherited linker. The constructor narrows the given list to previewable
 * entries and picks the current one. Navigation, deletion and sticky event-bus updates each change
 * currentIndex first, then currentEntity, then redraw through refreshSurface and showCurrentFile.
 * Device files are fetched in full by GalleryDownloader or as thumbnails by CacheDownloader, both
 * reporting to a listener from createDownloadListener. Actions that touch storage check
 * permissions first and, when any are missing, request them through the view.
 */
package com.pi.pilot.go.ui.control.gallery;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.pi.basic.utils.IoUtils;
import com.pi.basic.utils.SingleClick;
import com.pi.pi8895.R;
import com.pi.pilot.go.ui.control.ControlBaseViewModel;
import com.pi.pilot.go.ui.control2.gallery.GalleryEventPoster;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.go.utils.FileUtils;
import com.pi.pilot.go.utils.ImageUtils;
import com.pi.pilot.open.client.model.PiCameraDevice;
import com.pi.pilot.open.core.entity.PiFileEntries;
import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.open.entity.PiFileEntity;
import com.pi.pilot.open.exception.WorkException2;

import app.files.FileListView;
import app.files.FilePaths;

import download.CacheDownloader;
import download.DownloadCallback;
import download.DownloadFileUtils;
import download.FileDescriptorUtils;
import download.GalleryDownloader;

import permission.PermissionConfig;
import permission.PermissionHelper;

import org.greenrobot.eventbus.Subscribe;
import com.pi.pilot.core.media.util.LogHelper;
import annotation.Throttle;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 图片预览控制类
 */
public class GalleryPreviewViewModel extends ControlBaseViewModel<FileListView> {

    public static final String TAG = GalleryPreviewViewModel.class.getSimpleName();
    /**
     * The caller's list itself, not a copy, so removeCurrentFromList changes the list the caller
     * holds as well.
     */
    public final ArrayList<PiFileEntries.PiFileEntity> allEntities;
    /**
     * currentIndex points into this list; deletions remove from it, and refreshData swaps in
     * posted objects by matching name.
     */
    public final ArrayList<PiFileEntries.PiFileEntity> previewEntities;//过滤预览文件列表
    /**
     * Despite the note above, true selects the local path: bindView drops the linker, and
     * setCurrentEntity keeps the entry's own mode.
     */
    public final boolean isLocalSource;//是否是云端文件或者是本地文件
    /**
     * Kept by setCurrentEntity at exactly one element, the current name, and passed to
     * linker.pi_delete when deleting.
     */
    public final ArrayList<String> fileNames = new ArrayList<>();
    /**
     * Starts on view_immerse (index 2 of previewModeIcons) while previewModeIndex starts at 0, so
     * the first click shows index 1, view_planet.
     */
    public ObservableField<Integer> previewModeIcon = new ObservableField<>(R.drawable.view_immerse);
    public int currentIndex;
    public int duration;
    public int progress;
    public int previewModeIndex;
    /**
     * Set only by refreshSurface after its first request; once true, refreshSurface goes on to
     * load even if permission is still missing.
     */
    public boolean permissionRequested = false;
    /**
     * Null after detachView; most methods read its fields directly, so they need a fresh
     * setCurrentEntity first.
     */
    public PiFileEntries.PiFileEntity currentEntity;
    public final Integer[] previewModeIcons = {R.drawable.view_flat, R.drawable.view_planet, R.drawable.view_immerse, R.drawable.view_fisheye};
    /**
     * Flipped on every startPlayback, not only on taps.
     */
    public boolean controlsVisible = true;
    public ObservableField<Boolean> playing = new ObservableField<>(false);


    /**
     * Order matters: previewEntities must exist and currentEntity must be set before
     * findCurrentIndex scans for it. If the entry is not found, the index becomes 0.
     */
    public GalleryPreviewViewModel(Context context, PiFileEntries.PiFileEntity fileEntity, ArrayList<PiFileEntries.PiFileEntity> ids, boolean isLocal) {
        super(context);
        this.isLocalSource = isLocal;
        allEntities = ids;
        previewEntities = filterPreviewable(ids);
        setCurrentEntity(fileEntity);
        setCurrentIndex(findCurrentIndex());
    }

    /**
     * Local files need no device connection: the linker is cleared, the view is held and this
     * object registers on the event bus directly.
     */
    public void bindView(FileListView view) {
        if (!isLocalSource) {
            // Device sources go through the base attach; the linker is kept for downloads, URLs
            // and deletion.
            super.attachView(view);
        } else {
            linker = null;
            setView(view);
            EventPoster.registerIfNotRegistered(this);
        }
    }

    /**
     * With isOnlyPreview false the callbacks serve a full download: toasts, then a reload of the
     * stored record and file info. With true they serve a thumbnail fetch: a loading indicator and
     * the fetched path shown as the preview.
     */
    @NotNull
    public final DownloadCallback createDownloadListener(boolean isOnlyPreview) {
        return new DownloadCallback() {

            @Override
            public void onDownloadFinished(PiFileEntries.PiFileEntity fileEntity, int code, String localPath) {
                LogHelper.log(TAG, "downLoad onDownloadSuccess localPath = " + localPath);
                // Results for an entry the user has already left are dropped, so a late download
                // cannot replace what is on screen.
                if (!fileEntity.equals(currentEntity)) {
                    return;
                }
                if (!isOnlyPreview) {
                    if (getView() != null) {
                        getView().showMessage(context.getString(R.string.view_tips_download_ok));
                    }
                    // The reload fills absolutePath from the stored record if it is still empty,
                    // so later isLocalAvailable checks can succeed.
                    refreshCurrentFileEntity();
                    showCurrentFile();
                } else {
                    showPreviewPath(localPath);
                    hideLoading();
                }
            }

            @Override
            public void onTitleUpdated(PiFileEntries.PiFileEntity fileEntity, String path) {
                LogHelper.log(TAG, "downLoad onDownloadThumbSuccess thumbPath = " + path);
                if (!fileEntity.equals(currentEntity)) {
                    return;
                }
                showPreviewPath(path);
            }

            @Override
            public void onStateUpdated(PiFileEntries.PiFileEntity fileEntity, int code) {
                // Unlike the finish and title callbacks, this one does not check which entry it
                // belongs to.
                LogHelper.log(TAG, "downLoad onDownloadStart ");
                if (!isOnlyPreview) {
                    if (getView() != null) {
                        getView().showMessage(context.getString(R.string.view_tips_download_start));
                    }
                } else {
                    showLoading();
                }
            }

            @Override
            public void onProgress(PiFileEntries.PiFileEntity fileEntity, int code, double v) {

            }

            @Override
            public void onDownloadError(PiFileEntries.PiFileEntity fileEntity, int s, Throwable e) {
                LogHelper.log(TAG, "downLoad onDownloadError piFileEntity = " + fileEntity + " state=" + s);
                // Hides loading for any entry's error, current or not.
                hideLoading();
            }

        };
    }


    @SingleClick
    @Throttle(1000)
    public void onDelete() {
        // The request goes through the view with request code 1000; the dialog opens only once
        // every permission is held.
        String[] permissions = PermissionConfig.getPermissions();
        if (!PermissionHelper.hasPermissions(context, permissions)) {
            PermissionHelper.requestPermissions(getView(), context.getString(R.string.tip_permission), 1000, permissions);
        } else {
            if (getView() != null) {
                // The dialog is told whether downloadState is 3 and whether the source is local.
                getView().showDeleteDialog(currentEntity.downloadState == 3, isLocalSource);
            }
        }
    }


    public void deleteCurrentFileAsync() {
        List<PiFileEntries.PiFileEntity> list = new ArrayList<>();
        list.add(currentEntity);
        // Takes the entry out of the shared download queue before the device delete starts.
        GalleryDownloader.getInstance().removeEntities(list);
        // onStart shows loading and onEnd hides it; the list is updated in onComplete only, after
        // the delete succeeds.
        AsyncWork.execute(GalleryPreviewViewModel.this::deleteCurrentFile, new AsyncWork.ToastWorkCallback<Void>() {
            @Override
            public void onComplete(Void acceptable) {
                super.onComplete(acceptable);
                removeCurrentAndShowNext();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                hideLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

        });
    }

    /**
     * Runs off the main thread through AsyncWork; fileNames holds only the current name, so
     * exactly one file is named to the device.
     */
    private Void deleteCurrentFile() throws WorkException, WorkException2 {
        linker.pi_delete(fileNames, new ArrayList<>());
        return null;
    }

    /**
     * The lookup runs on a worker thread. A stored record counts as the same file when it is equal or its
     * name starts with the current name minus its extension, e.g. current "VID_7.mp4" matches
     * stored "VID_7.mp4". Fields are copied on the main thread into the existing object so list
     * entries sharing it see the update.
     */
    private void reloadCurrentEntity() {
        // Kept in a local so the main-thread step can tell whether the user has since moved to
        // another entry.
        PiFileEntries.PiFileEntity current = currentEntity;
        if (current == null) {
            return;
        }
        // Blocking store lookup by id, which is why refreshCurrentFileEntity runs this on a worker
        // thread.
        PiFileEntries.PiFileEntity entity = DownloadFileUtils.getEntityById(context, current.id);
        String s = FilePaths.stripExtension(current.name);
        boolean isDownload = entity.name.startsWith(s);
        LogHelper.log(TAG, "refreshCurrentFileEntity entity:" + entity + " isDownload=" + isDownload);
        if (entity.equals(current) || isDownload) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // Applied only while the same file is still shown.
                if (current != currentEntity) {
                    return;
                }
                current.downloadState = entity.downloadState;
                current.mediaUri = entity.mediaUri;
                current.name = entity.name;
                current.absolutePath = entity.absolutePath;
                current.id = entity.id;
                // Re-run so bindings are notified and fileNames picks up a name that may have
                // changed.
                setCurrentEntity(current);
            });
        }
    }

    /**
     * Deletes the stored record, posts the pruned full list, then drops the entry at currentIndex.
     * Example with 3 entries: deleting index 2 leaves size 2, 2 is not below 2, so the index
     * becomes 1; deleting index 0 keeps 0, which now holds the former second entry.
     */
    public void removeCurrentAndShowNext() {
        DownloadFileUtils.deleteFileEntity(context, currentEntity);
        EventPoster.postIfNotNull(removeCurrentFromList());
        previewEntities.remove(currentIndex);
        if (previewEntities.size() > 0) {
            if (currentIndex < previewEntities.size()) {
                setCurrentIndex(currentIndex);
            } else {
                setCurrentIndex(currentIndex - 1);
            }
            setCurrentEntity(previewEntities.get(currentIndex));
            refreshSurface();
        } else {
            // When nothing previewable is left, a delete event carrying only the name is posted
            // and the view refreshed.
            PiFileEntity.Entity imageEntity = new PiFileEntity.Entity();
            imageEntity.name = currentEntity.name;
            GalleryEventPoster.postDeleteItem(imageEntity);
            refreshView();
        }

    }


    @SingleClick
    @Throttle(1000)
    public void onDownload() {
        String[] permissions = PermissionConfig.getPermissions();
        if (!PermissionHelper.hasPermissions(context, permissions)) {
            PermissionHelper.requestPermissions(getView(), context.getString(R.string.tip_permission), 1000, permissions);
        } else {
            // Entries in downloadState 3 get the redownload dialog; every other state starts a new
            // download.
            if (currentEntity.downloadState == 3) {
                openDownloadedFile();
            } else {
                startDownload();
            }
        }
    }

    /**
     * Does nothing until the linker is ready. Resets progress, sets downloadState to 1 and posts
     * the entry on the bus before queuing. The shared singleton gets this object's linker and a
     * full-download listener first.
     */
    public void startDownload() {
        if (isLinkerReady()) {
            currentEntity.downloadProgress = 0;
            currentEntity.downloadState = 1;
            EventPoster.postIfNotNull(currentEntity);
            GalleryDownloader downloader = GalleryDownloader.getInstance();
            downloader.setLinker(linker);
            downloader.setListener(createDownloadListener(false));
            downloader.addEntities(currentEntity);
            downloader.startDownload();
        }
    }

    /**
     * Same pattern as startDownload, but with the thumbnail cache downloader and a preview
     * listener; refreshSurface calls it when no cached thumbnail exists.
     */
    public void downloadThumbnail() {
        if (isLinkerReady()) {
            CacheDownloader downloader = CacheDownloader.getInstance();
            downloader.setLinker(linker);
            downloader.setListener(createDownloadListener(true));
            downloader.addEntities(currentEntity);
            downloader.startDownload();
        }
    }


    /**
     * Writes isVideo and canPreview onto every input entry, kept or not. A video is a name ending
     * in ".mp4" or ".sti", case-sensitive, so "A.MP4" is not one. An entry is kept only if it is
     * not a tour, is stitched, and is not an oversized video.
     */
    public final ArrayList<PiFileEntries.PiFileEntity> filterPreviewable(List<PiFileEntries.PiFileEntity> list) {
        ArrayList<PiFileEntries.PiFileEntity> filterEntities = new ArrayList<>();
        for (PiFileEntries.PiFileEntity entity : list) {
            LogHelper.log(TAG, "filterList entity.isTour = " + entity.isTour + " height = " + entity.height + " width = " + entity.width + " id=" + entity.id);
            entity.isVideo = !TextUtils.isEmpty(entity.name)
                    && (entity.name.endsWith(".mp4") || entity.name.endsWith(".sti"));
            entity.canPreview = !(entity.isTour || !entity.stitch
                    || (entity.isVideo && ImageUtils.isOversizedVideo(entity.width, entity.height)));
            if (entity.canPreview) {
                filterEntities.add(entity);
            }
        }
        return filterEntities;
    }

    /**
     * Matches by equals and copies the flags computed by filterPreviewable onto currentEntity,
     * which may be a separate object that never passed through the filter. Returns 0 when there is
     * no match.
     */
    public final int findCurrentIndex() {
        if (previewEntities != null) {
            for (int i = 0; i < previewEntities.size(); i++) {
                PiFileEntries.PiFileEntity entity = previewEntities.get(i);
                if (entity.equals(currentEntity)) {
                    currentEntity.canPreview = entity.canPreview;
                    currentEntity.isVideo = entity.isVideo;
                    return i;
                }
            }
        }
        return 0;
    }

    public String getFileUrl() {
        String uri;
        if (isLocalAvailable()) {
            String absolutePath = DownloadFileUtils.getLocalPath(currentEntity);
            uri = "file://" + absolutePath;
            LogHelper.log(TAG, "getFileUrl url=" + uri + " absolutePath=" + absolutePath);
        } else {
            uri = linker.obtainRealUrl(currentEntity.fileUrl);
        }
        return uri;
    }

    /**
     * With 3 entries, index 1 gives true and index 2 gives false.
     */
    public boolean hasNext() {
        LogHelper.log(TAG, "getHasNext currentIndex = " + currentIndex);
        return currentIndex < previewEntities.size() - 1;
    }

    public boolean hasPrevious() {
        LogHelper.log(TAG, "getHasPre currentIndex = " + currentIndex);
        return currentIndex > 0;
    }

    /**
     * Sticky and delivered on the main thread. Matching is by name, not equals, and every preview
     * entry with that name is replaced by the posted object; allEntities is left unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshData(PiFileEntries.PiFileEntity fileEntity) {
        LogHelper.log(TAG, "refreshData");
        if (TextUtils.equals(fileEntity.name, currentEntity.name)) {
            setCurrentEntity(fileEntity);
        }
        for (int i = 0; i < previewEntities.size(); i++) {
            PiFileEntries.PiFileEntity entity = previewEntities.get(i);
            if (TextUtils.equals(fileEntity.name, entity.name)) {
                previewEntities.set(i, fileEntity);
            }
        }
    }

    @SingleClick
    public void onPre() {
        // Assumes hasPrevious was true; the index is not range-checked before get. Does nothing
        // while no view is attached.
        hideLoading();
        if (getView() != null) {
            // Playback state is cleared before switching, so the next video's startPlayback sees 0
            // of 0 and starts from the beginning.
            if (currentEntity.isVideo) {
                setProgress(0);
                setDuration(0);
                getView().onVideoStop();
                playing.set(false);
            }
            setCurrentIndex(currentIndex - 1);
            setCurrentEntity(previewEntities.get(currentIndex));
            refreshSurface();
            showCurrentFile();
        }
    }


    @SingleClick
    public void onNext() {
        // Same as onPre in the other direction; assumes hasNext was true.
        hideLoading();
        if (getView() != null) {
            if (currentEntity.isVideo) {
                setProgress(0);
                setDuration(0);
                getView().onVideoStop();
                playing.set(false);
            }
            setCurrentIndex(currentIndex + 1);
            setCurrentEntity(previewEntities.get(currentIndex));
            refreshSurface();
            showCurrentFile();
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(14);
    }

    public void setDuration(int duration) {
        this.duration = duration;
        notifyPropertyChanged(114);
    }


    @SingleClick
    public void previewModeClick() {
        // Cycles through the four icons: from index 3 it wraps back to 0.
        previewModeIndex = previewModeIndex + 1;
        if (previewModeIndex > previewModeIcons.length - 1) {
            previewModeIndex = 0;
        }
        previewModeIcon.set(previewModeIcons[previewModeIndex]);
        if (getView() != null) {
            getView().showToast(previewModeIcon.get());
        }
    }

    @Override
    public void refreshView() {
        // Boolean.TRUE.equals also guards against a null value in the field.
        if (Boolean.TRUE.equals(playing.get())) {
            pausePlayback();
        }
        super.refreshView();
    }

    @SingleClick
    public void changeState() {
        if (playing.get()) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }


    @Override
    public void detachView() {
        // After this currentEntity is null and fileNames is empty until the next setCurrentEntity.
        super.detachView();
        LogHelper.log(TAG, "detachView");
        fileNames.clear();
        hideLoading();
        currentEntity = null;
    }

    @SingleClick
    @Throttle(1000)
    public void onShare() {
        String[] permissions = PermissionConfig.getPermissions();
        if (!PermissionHelper.hasPermissions(context, permissions)) {
            PermissionHelper.requestPermissions(getView(), context.getString(R.string.tip_permission), 1000, permissions);
        } else {
            // Shares only if the file exists on disk right now; the reload started just before
            // runs in the background and cannot help this call.
            if (currentEntity.downloadState == 3 || isLocalSource) {
                refreshCurrentFileEntity();
                showCurrentFile();
                if (isLocalAvailable()) {
                    shareLocalFile(currentEntity);
                } else {
                    shareRemoteFile();
                }
            } else {
                // Device files that are not in downloadState 3 get the download prompt instead.
                promptDownload();
            }
        }

    }


    /**
     * Three paths: a local video has its first frame saved as a JPEG and shown; a local image
     * shows its local path; a device file shows a cached thumbnail or fetches one.
     */
    @Throttle(1000)
    public void refreshSurface() {
        LogHelper.log(TAG, "refreshSurface fileEntity=" + currentEntity);
        String[] permissions = PermissionConfig.getPermissions();
        if (!permissionRequested && !PermissionHelper.hasPermissions(context, permissions)) {
            PermissionHelper.requestPermissions(getView(), context.getString(R.string.tip_permission), 1000, permissions);
            permissionRequested = true;
        } else {
            refreshCurrentFileEntity();
            if (isLocalAvailable()) {
                if (currentEntity.isVideo) {
                    Uri uri;
                    ContentResolver resolver = context.getContentResolver();
                    String tempFilePath;
                    // A stored media URI is preferred over the raw path when both exist.
                    if (!TextUtils.isEmpty(currentEntity.mediaUri)) {
                        uri = Uri.parse(currentEntity.mediaUri);
                    } else {
                        uri = Uri.fromFile(new File(currentEntity.absolutePath));
                    }
                    FileDescriptor fileDescriptor = null;
                    FileInputStream fileInputStream = null;
                    // If no descriptor can be opened, nothing is shown and only the cleanup in
                    // finally runs.
                    ParcelFileDescriptor parcelFileDescriptor = FileDescriptorUtils.openDescriptor(resolver, uri.toString());
                    Bitmap frameAtTime = null;
                    MediaMetadataRetriever retriever = null;
                    try {
                        if (parcelFileDescriptor != null) {
                            fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                            fileInputStream = new FileInputStream(fileDescriptor);
                            retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(fileInputStream.getFD());
                            frameAtTime = retriever.getFrameAtTime();
                            if (null != frameAtTime) {
                                LogHelper.log(TAG, "refreshSurface bitmap size=" + frameAtTime.getByteCount() + " height=" + frameAtTime.getHeight() + " width=" + frameAtTime.getWidth());
                                String tempPath = FilePaths.getThumbCacheDir(context);
                                File tempDir = new File(tempPath);
                                if (!tempDir.exists() && !tempDir.mkdirs()) {
                                    // The early return still runs the finally block, so the
                                    // descriptor and retriever are closed.
                                    return;
                                }
                                tempFilePath = tempPath + FilePaths.stripExtension(currentEntity.name) + ".jpg";
                                File tempFile = new File(tempFilePath);
                                // A stale JPEG is deleted and recreated; if either step fails,
                                // nothing is saved or shown.
                                if ((!tempFile.exists() || tempFile.delete()) && tempFile.createNewFile()) {
                                    ImageUtils.saveBitmap(frameAtTime, tempFile, 720, 360);
                                    // The frame is recycled right after saving; only the file path
                                    // is used from here on.
                                    frameAtTime.recycle();
                                    LogHelper.log(TAG, "refreshSurface tempFile path=" + tempFile.getAbsolutePath() + " name=" + tempFile.getName() + " size=" + tempFile.length());
                                    showPreviewPath(tempFile.getAbsolutePath());
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Closed in order stream, descriptor, retriever; release has its own try
                        // so a failure there does not escape refreshSurface.
                        IoUtils.closeQuietly(fileInputStream);
                        FileDescriptorUtils.closeQuietly(parcelFileDescriptor);
                        if (retriever != null) {
                            try {
                                retriever.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    String localFilePath = DownloadFileUtils.getLocalPath(currentEntity);
                    showPreviewPath(localFilePath);
                }
            } else {
                if (hasThumbnail()) {
                    if (currentEntity.isVideo) {
                        // Videos show the thumbnail file; images show the full file saved under
                        // the entry's name.
                        String thumbPath = FilePaths.getThumbPath(context, FilePaths.getFileName(currentEntity.thumbnail));
                        showPreviewPath(thumbPath);
                    } else {
                        String targetPath = FilePaths.getFilePath(context, currentEntity.name);
                        showPreviewPath(targetPath);
                    }
                } else {
                    downloadThumbnail();
                }
            }
        }
    }

    /**
     * An empty thumbnail field always means no thumbnail. Videos need only the thumbnail file;
     * images need both the named file and the thumbnail.
     */
    public final boolean hasThumbnail() {
        if (TextUtils.isEmpty(currentEntity.thumbnail)) {
            return false;
        } else if (currentEntity.isVideo) {
            String targetPath = FilePaths.getThumbPath(context, FilePaths.getFileName(currentEntity.thumbnail));
            return FileUtils.fileExists(targetPath);
        }
        String tempPath = FilePaths.getFilePath(context, currentEntity.name);
        String targetPath = FilePaths.getThumbPath(context, FilePaths.getFileName(currentEntity.thumbnail));
        return FileUtils.fileExists(tempPath) && FileUtils.fileExists(targetPath);
    }

    /**
     * Requires a non-empty absolutePath that also exists on disk.
     */
    public final boolean isLocalAvailable() {
        return !TextUtils.isEmpty(currentEntity.absolutePath) && FileUtils.fileExists(currentEntity.absolutePath);
    }

    public final void showPreviewPath(String key) {
        if (getView() != null) {
            getView().loadPanoImage(key);
        }
    }

    public void pausePlayback() {
        LogHelper.log(TAG, "onPause");
        playing.set(false);
        if (getView() != null) {
            getView().onVideoPause();
        }
    }

    /**
     * hasMore tells the view whether to resume: progress 5000 of 10000 resumes; 10000 of 10000, or
     * 0 of 0, resets progress to 0 and passes false.
     */
    public final void startPlayback() {
        LogHelper.log(TAG, "onPlay");
        playing.set(true);
        toggleControls();
        boolean hasMore = progress < duration;
        if (!hasMore) {
            setProgress(0);
        }
        notifyPlaybackChanged(hasMore);
    }

    public final void promptDownload() {
        if (getView() != null) {
            getView().showDownloadDialog();
        }
    }

    public final void shareRemoteFile() {
        if (getView() != null) {
            getView().showFileNotFoundDialog();
        }
    }

    public final void shareLocalFile(PiFileEntries.PiFileEntity entity) {
        if (getView() != null) {
            getView().showShareDialog(entity);
        }
    }

    public final void notifyPlaybackChanged(boolean has) {
        if (getView() != null) {
            getView().onVideoPlay(has);
        }
    }

    /**
     * Skipped when a path is already known or the id is -1. Otherwise a new cached pool runs the
     * reload on each call.
     */
    @NotNull
    public final void refreshCurrentFileEntity() {
        LogHelper.log(TAG, "refreshCurrentFileEntity fileEntity:" + currentEntity);
        if (!TextUtils.isEmpty(currentEntity.absolutePath) || currentEntity.id == -1) {
            return;
        } else {
            ExecutorService executorService = Executors.newCachedThreadPool();
            executorService.submit(this::reloadCurrentEntity);
        }
    }

    public void showCurrentFile() {
        if (getView() != null) {
            getView().showFileInfo(currentEntity);
        }
    }

    public final List<PiFileEntries.PiFileEntity> removeCurrentFromList() {
        // Works on a copy so removing does not disturb the loop. Every equal element is removed,
        // then the original list is refilled in place and returned.
        List<PiFileEntries.PiFileEntity> tempAll = new ArrayList<>(allEntities);
        for (PiFileEntries.PiFileEntity entity : allEntities) {
            if (entity.equals(currentEntity)) {
                tempAll.remove(entity);
            }
        }

        allEntities.clear();
        allEntities.addAll(tempAll);
        LogHelper.log(TAG, "refreshData removeFileEntity list" + allEntities);
        return allEntities;
    }

    /**
     * Assigns without a range check; callers clamp the value first.
     */
    public void setCurrentIndex(int index) {
        currentIndex = index;
        LogHelper.log(TAG, "setCurrentIndex currentIndex = " + currentIndex);
        notifyPropertyChanged(38);
        notifyPropertyChanged(37);
    }

    /**
     * Local entries keep their own mode. Device entries get the connected camera's model, or ""
     * when there is no linker or device. fileNames is rebuilt to just this name.
     */
    public final void setCurrentEntity(PiFileEntries.PiFileEntity entity) {
        String mode;
        if (isLocalSource) {
            mode = entity.mode;
        } else {
            PiCameraDevice cameraDevice = linker != null ? linker.mCameraDevice : null;
            mode = cameraDevice != null ? cameraDevice.model : "";
        }
        entity.mode = mode;
        currentEntity = entity;
        notifyPropertyChanged(30);
        fileNames.clear();
        fileNames.add(entity.name);
    }

    public void toggleControls() {
        controlsVisible = !controlsVisible;
        notifyPropertyChanged(102);
    }


    /**
     * onDownload routes here when downloadState is 3; it only opens the redownload dialog.
     */
    public final void openDownloadedFile() {
        if (getView() != null) {
            getView().showRedownloadDialog();
        }
    }


}
