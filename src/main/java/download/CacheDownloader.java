/*
 * A lazily created singleton that downloads only the head of its queue into app-local paths: a
 * thumbnail and, for non-video entities, the full file. It reports through a DownloadCallback.
 * addEntities replaces the whole queue, so each call targets one new entity. setLinker must be
 * called before startDownload, because prepareBeforeBuildTask throws without a linker. The
 * per-task listener tells thumbnail events from file events by comparing the task URL with the
 * linker's real URL for fileUrl, and it clears the queue when the final item finishes or fails.
 */
package download;

import android.text.TextUtils;

import com.pi.basic.utils.AppUtils;
import app.files.FilePaths;
import com.pi.pilot.go.utils.ArithUtils;
import com.pi.pilot.go.utils.TaskManager;
import com.pi.pilot.open.client.PiCameraLinker;
import com.pi.pilot.open.client.model.PiCameraDevice;
import com.pi.pilot.open.core.entity.PiFileEntries;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.pi.pilot.core.media.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CacheDownloader extends AbstractDownloader {

    public static volatile CacheDownloader instance;

    /**
     * Double-checked lazy creation; the volatile field makes the published instance visible to
     * other threads.
     */
    public static CacheDownloader getInstance() {
        if (instance == null) {
            synchronized (CacheDownloader.class) {
                if (instance == null) {
                    instance = new CacheDownloader();
                }
            }
        }
        return instance;
    }

    public DownloadCallback listener;
    public PiCameraLinker linker;
    /**
     * This is the current task's listener, kept so addEntities can hand it to pauseTask before the
     * queue is replaced.
     */
    public FileDownloadLargeFileListener downloadListener;

    @Override
    public void addEntities(PiFileEntries.PiFileEntity... fileEntities) {
        // This runs before the clear, so any current task is detached first; afterwards task is
        // null.
        pauseTask(downloadListener);
        loadList.clear();
        super.addEntities(fileEntities);
    }

    @Override
    public TaskManager buildDownloadTask() {
        PiFileEntries.PiFileEntity fileEntity = getFirstEntity();
        downloadListener = createListener(fileEntity);
        return new TaskManager.TaskBuilder()
                .setItems(buildTaskItems(linker, fileEntity))
                .setListener(downloadListener)
                .setSerial(false).build();
    }

    /**
     * Returns an empty list when the entity has no thumbnail, so nothing is fetched for it.
     * Otherwise the thumbnail item comes first, and the file item is added only for non-video
     * entities, so videos get the thumbnail alone.
     */
    public final List<TaskManager.TaskItem> buildTaskItems(PiCameraLinker linker, PiFileEntries.PiFileEntity fileEntity) {
        List<TaskManager.TaskItem> taskItems = new ArrayList<>();
        if (!TextUtils.isEmpty(fileEntity.thumbnail)) {
            String thumbPath = FilePaths.getThumbPath(AppUtils.getContext(), FilePaths.getFileName(fileEntity.thumbnail));
            String filePath = FilePaths.getFilePath(AppUtils.getContext(), fileEntity.name);
            taskItems.add(new TaskManager.TaskItem(linker.obtainRealUrl(fileEntity.thumbnail), thumbPath));
            if (!fileEntity.isVideo) {
                taskItems.add(new TaskManager.TaskItem(linker.obtainRealUrl(fileEntity.fileUrl), filePath));
            }
        }
        return taskItems;
    }

    @NotNull
    public FileDownloadLargeFileListener createListener(PiFileEntries.PiFileEntity fileEntity) {
        return new FileDownloadLargeFileListener() {
            @Override
            public void warn(BaseDownloadTask task) {
                LogHelper.log(TAG, "createListener warn");

            }

            @Override
            public void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                LogHelper.log(TAG, "startCache createListener pending getTargetFilePath = " + task.getTargetFilePath());
            }

            @Override
            public void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                LogHelper.log(TAG, "startCache createListener progress soFarBytes = " + soFarBytes + " totalBytes = " + totalBytes);
                if (listener != null) {
                    if (fileEntity.isVideo) {
                        listener.onProgress(fileEntity, fileEntity.downloadState, 0.0);
                    } else if (TextUtils.equals(linker.obtainRealUrl(fileEntity.fileUrl), task.getUrl())) {
                        // When the server gives no size, the entity's own size is used instead
                        // (tourSize for tour entities). Example: 512 of 2048 bytes gives
                        // 512*100/2048 = 25.0.
                        if (totalBytes <= 0) {
                            totalBytes = fileEntity.isTour ? fileEntity.tourSize : fileEntity.size;
                        }
                        double downloadProgress = ArithUtils.divide(ArithUtils.multiply(soFarBytes, 100.0), totalBytes);
                        listener.onProgress(fileEntity, fileEntity.downloadState, downloadProgress);
                    }
                }
            }

            @Override
            public void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                LogHelper.log(TAG, "startCache createListener paused soFarBytes = " + soFarBytes + " totalBytes = " + (totalBytes / 1000) + " task = " + task.getId());
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                LogHelper.log(TAG, "startCache createListener error e = " + e);
                // Thumbnail errors of non-video entities go unreported. For videos the thumbnail
                // is the only item, so its error ends the download.
                if (listener != null && (fileEntity.isVideo || TextUtils.equals(linker.obtainRealUrl(fileEntity.fileUrl), task.getUrl()))) {
                    listener.onDownloadError(fileEntity, fileEntity.downloadState, e);
                    loadList.clear();
                }
            }

            @Override
            public void completed(BaseDownloadTask task) {
                LogHelper.log(TAG, "startCache createListener completed task = " + task.getTargetFilePath());
                if (listener != null) {
                    // For a video, thumbnail completion is the final event. For other entities it
                    // only updates the title, and the file's completion finishes the download.
                    if (fileEntity.isVideo || TextUtils.equals(linker.obtainRealUrl(fileEntity.fileUrl), task.getUrl())) {
                        listener.onDownloadFinished(fileEntity, fileEntity.downloadState, task.getTargetFilePath());
                        loadList.clear();
                    } else {
                        listener.onTitleUpdated(fileEntity, task.getTargetFilePath());
                    }
                }
            }
        };
    }

    @Override
    public void prepareBeforeBuildTask() {
        LogHelper.log(TAG, "prepareBeforeBuildTask() loadList=" + loadList);
        if (linker == null) {
            // The check comes before the empty test, so startDownload throws without a linker even
            // on an empty queue.
            throw new IllegalStateException("should use  'setLinker()' first!");
        }
        if (loadList.isEmpty()) {
            return;
        }
        PiFileEntries.PiFileEntity fileEntity = getFirstEntity();
        LogHelper.log(TAG, "startCache() loadList.size=" + loadList.size() + ",fileEntity=" + fileEntity);
        if (listener != null) {
            PiCameraDevice pcDevice = linker.mCameraDevice;
            // Copies the connected device's model onto the entity, or an empty string when there
            // is no device, before the state is announced.
            fileEntity.mode = pcDevice == null ? "" : pcDevice.model;
            listener.onStateUpdated(fileEntity, fileEntity.downloadState);
        }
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
