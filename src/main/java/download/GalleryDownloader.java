/*
 * A lazily created singleton that downloads queued entities one at a time into the app file path,
 * then publishes each to the device gallery. startDownload prepares the head: it deletes any
 * earlier copy, marks the head state 1 and persists the queue. It then builds a single-item task
 * for the head's fileUrl. When that item completes, or fails with the queue non-empty, the head
 * leaves memory and DownloadListStore and startDownload runs again, so the queue drains itself.
 * Gallery insertion runs on a background thread, and its result reaches the listener on the main
 * thread a second later.
 */
package download;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pi.basic.utils.AppUtils;
import app.files.FilePaths;
import com.pi.pilot.go.utils.ArithUtils;
import com.pi.pilot.go.utils.EventPoster;
import com.pi.pilot.go.utils.FileUtils;
import com.pi.pilot.go.utils.TaskManager;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.client.model.PiCameraDevice;
import com.pi.pilot.open.core.entity.PiFileEntries;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.pi.pilot.core.media.util.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

public class GalleryDownloader extends AbstractDownloader {
    public static volatile GalleryDownloader instance;

    /**
     * Double-checked lazy creation; the volatile field publishes the instance to other threads.
     */
    public static GalleryDownloader getInstance() {
        if (instance == null) {
            synchronized (CacheDownloader.class) {
                if (instance == null) {
                    instance = new GalleryDownloader();
                }
            }
        }
        return instance;
    }

    public DownloadCallback listener;
    public PiCameraLinker linker;

    @Override
    public synchronized TaskManager buildDownloadTask() {
        PiFileEntries.PiFileEntity fileEntity = getFirstEntity();
        LogHelper.log("GalleryDownload", "buildLoadTask fileEntity=" + fileEntity);
        return new TaskManager.TaskBuilder()
                .setItems(buildTaskItems(linker, fileEntity))
                .setListener(createListener(fileEntity)).build();
    }

    /**
     * Builds one item per entity: the real URL of fileUrl saved under the app file path for its
     * name, the same path refreshAndFinish later deletes.
     */
    public final List<TaskManager.TaskItem> buildTaskItems(PiCameraLinker linker, PiFileEntries.PiFileEntity fileEntity) {
        List<TaskManager.TaskItem> taskItems = new ArrayList<>();
        String appFilePath = FilePaths.getAppFilePath(fileEntity.name);
        taskItems.add(new TaskManager.TaskItem(linker.obtainRealUrl(fileEntity.fileUrl), appFilePath));
        return taskItems;
    }

    @NotNull
    public FileDownloadLargeFileListener createListener(PiFileEntries.PiFileEntity fileEntity) {
        return new FileDownloadLargeFileListener() {
            @Override
            public void warn(BaseDownloadTask task) {
                LogHelper.log("GalleryDownload", "createListener warn");

            }

            @Override
            public void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                LogHelper.log("GalleryDownload", "startDownload createListener pending getTargetFilePath = " + task.getTargetFilePath() + " url =" + task.getUrl());
            }

            @Override
            public void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                LogHelper.log("GalleryDownload", "startDownload createListener progress soFarBytes = " + soFarBytes + " totalBytes = " + totalBytes);
                if (listener != null) {
                    // Each file progress event also stores the entity and posts it, so persisted
                    // progress follows the download. The percentage is cut to an int, so 99.7
                    // becomes 99.
                    if (TextUtils.equals(linker.obtainRealUrl(fileEntity.fileUrl), task.getUrl())) {
                        // Without a server size the entity's size is used, so 300 of 1200 bytes
                        // gives 25.0.
                        if (totalBytes <= 0) {
                            totalBytes = fileEntity.isTour ? fileEntity.tourSize : fileEntity.size;
                        }
                        double downloadProgress = ArithUtils.divide(ArithUtils.multiply(soFarBytes, 100.0), totalBytes);
                        fileEntity.downloadProgress = (int) downloadProgress;
                        fileEntity.downloadState = 1;
                        DownloadListStore.saveEntity(fileEntity);
                        EventPoster.postIfNotNull(fileEntity);
                        listener.onProgress(fileEntity, fileEntity.downloadState, downloadProgress);
                    }
                }
            }

            @Override
            public void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                LogHelper.log("GalleryDownload", "startDownload createListener paused soFarBytes = " + soFarBytes + " totalBytes = " + (totalBytes / 1000));
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                LogHelper.log("GalleryDownload", "startDownload createListener error e=" + e);
                if (listener != null) {
                    // Any error marks the entity state 4 with progress 0 and pauses the task. The
                    // queue moves on only when the failing task is this entity's file and the
                    // queue is not empty.
                    fileEntity.downloadState = 4;
                    fileEntity.downloadProgress = 0;
                    EventPoster.postIfNotNull(fileEntity);
                    listener.onDownloadError(fileEntity, fileEntity.downloadState, e);
                    task.pause();
                    if (TextUtils.equals(linker.obtainRealUrl(fileEntity.fileUrl), task.getUrl()) && loadList.size() > 0) {
                        removeEntity(fileEntity);
                        startDownload();
                    }
                }
            }

            @Override
            public void completed(BaseDownloadTask task) {
                LogHelper.log("GalleryDownload", "startDownload createListener completed task = " + task.getTargetFilePath());
                if (listener != null && TextUtils.equals(linker.obtainRealUrl(fileEntity.fileUrl), task.getUrl())) {
                    // Gallery insertion runs on a new pool thread, while the queue advances at
                    // once without waiting for it.
                    Executors.newCachedThreadPool().submit(() -> {
                        refreshAndFinish(fileEntity, task);
                    });
                    removeEntity(fileEntity);
                    startDownload();
                }
            }

            private void refreshAndFinish(final PiFileEntries.PiFileEntity fileEntity, BaseDownloadTask task) {
                final Uri uri = GalleryHelper.refreshToGallery(AppUtils.getContext(), fileEntity);
                // Except on API 29, the app copy is deleted after the gallery refresh, whatever
                // its result. On API 29 the copy stays, and DownloadFileUtils looks for local
                // files there.
                if (Build.VERSION.SDK_INT != 29) {
                    FileUtils.deleteFileIfExists(FilePaths.getAppFilePath(fileEntity.name));
                }
                // The result is handed to the main thread after 1000 ms.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    finishDownload(uri, fileEntity, task);
                }, 1000L);
            }

            private void finishDownload(Uri uri, final PiFileEntries.PiFileEntity fileEntity, BaseDownloadTask task) {
                // A null uri from the gallery refresh is reported as an error with no throwable
                // and resets progress to 0.
                if (uri == null) {
                    fileEntity.downloadState = 4;
                    fileEntity.downloadProgress = 0;
                    listener.onDownloadError(fileEntity, fileEntity.downloadState, null);
                } else {
                    fileEntity.downloadProgress = 100;
                    fileEntity.downloadState = 3;
                    fileEntity.mediaUri = uri.toString();
                    // the media id is the last path segment of the uri
                    String uriString = uri.toString();
                    // The media id is the text after the last slash, so ".../media/42" sets id 42.
                    // A non-numeric tail leaves id unchanged.
                    int lastIndex = uriString.lastIndexOf("/");
                    if (lastIndex != -1) {
                        String idStr = uriString.substring(lastIndex + 1);
                        try {
                            fileEntity.id = Integer.parseInt(idStr);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    listener.onDownloadFinished(fileEntity, fileEntity.downloadState, task.getTargetFilePath());
                }
                EventPoster.postIfNotNull(fileEntity);
                LogHelper.log("GalleryDownload", "startDownload completed piFileEntity:" + fileEntity);
            }
        };
    }

    @Override
    public void prepareBeforeBuildTask() {
        LogHelper.log("GalleryDownload", "prepareBeforeBuildTask()");
        if (linker == null) {
            throw new IllegalStateException("should use  'setLinker()' first!");
        }
        if (loadList.isEmpty()) {
            return;
        }
        PiFileEntries.PiFileEntity fileEntity = getFirstEntity();
        // The head's earlier gallery entry and local file are deleted on a background thread. The
        // task is built without waiting for this.
        Executors.newCachedThreadPool().submit(() -> {
            deleteEntity(fileEntity);
        });
        if (listener != null) {
            fileEntity.downloadProgress = 0;
            PiCameraDevice pcDevice = linker.mCameraDevice;
            fileEntity.mode = pcDevice == null ? "" : pcDevice.model;
            fileEntity.downloadState = 1;
            EventPoster.postIfNotNull(fileEntity);
            listener.onStateUpdated(fileEntity, fileEntity.downloadState);
        }
        // The whole in-memory queue is persisted each time a download starts, overwriting the
        // stored list.
        DownloadListStore.saveEntities(loadList);
    }

    public static void deleteEntity(PiFileEntries.PiFileEntity fileEntity) {
        DownloadFileUtils.deleteFileEntity(AppUtils.getContext(), fileEntity);
    }

    /**
     * Entities other than the head are only dropped from memory and the store. If the head is
     * among them, all its tasks are cancelled, and after all removals startDownload picks the new
     * head, or returns if none remains.
     */
    public synchronized void removeEntities(List<PiFileEntries.PiFileEntity> piFileEntities) {
        if (loadList.isEmpty()) return;
        boolean restart = false;
        for (PiFileEntries.PiFileEntity fileEntity : piFileEntities) {
            if (loadList.isEmpty()) {
                removeEntity(fileEntity);
                continue;
            }
            PiFileEntries.PiFileEntity targetEntity = getFirstEntity();
            LogHelper.log("GalleryDownload", "removeFileEntity pauseAllTasks entity name = " + fileEntity.name + " piFileEntity[0] = " + targetEntity.name);
            if (fileEntity.equals(targetEntity)) {
                pauseAllTasks();
                LogHelper.log("GalleryDownload", "removeFileEntity pauseAllTasks entity = " + fileEntity);
                restart = true;
            }
            removeEntity(fileEntity);
        }
        if (restart) {
            startDownload();
        }
    }

    /**
     * The store is updated even when the in-memory queue is already empty, so persisted entries
     * can still be removed after the queue drains.
     */
    public final synchronized void removeEntity(PiFileEntries.PiFileEntity fileEntity) {
        DownloadListStore.removeEntity(fileEntity);
        if (loadList.isEmpty()) {
            return;
        }
        loadList.remove(fileEntity);
    }

    /**
     * Throws IndexOutOfBoundsException on an empty queue; callers test isEmpty first.
     */
    public final PiFileEntries.PiFileEntity getFirstEntity() {
        return loadList.get(0);
    }

    public void setLinker(PiCameraLinker linker) {
        this.linker = linker;
    }

    public void setListener(DownloadCallback listener) {
        this.listener = listener;
    }
}
