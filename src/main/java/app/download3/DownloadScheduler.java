/*
 * Keeps one static queue of file entities and downloads only its head at a time. enqueue adds
 * entities, skips duplicates and sorts the queue, and while a download runs it keeps the current
 * head at index 0. startQueue sets running and calls processQueue, which either fetches child file
 * names for group types or calls startDownload. The batch listener built in startDownload reports
 * to the callback, drops the entity and calls processQueue again, so each finished or failed
 * entity moves the queue on. activeTasks maps entity names to their batches so removeEntities and
 * resumeTask can reach them.
 */
package app.download3;

import android.text.TextUtils;

import com.pi.basic.utils.AppUtils;
import com.pi.pilot.go.ui.control2.gallery.MediaDataModel;
import com.pi.pilot.go.utils.AsyncWork;
import com.pi.pilot.go.utils.ArithUtils;
import com.pi.pilot.open.entity.PiFileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.pi.pilot.core.media.util.LogHelper;

/**
 *      对下载列表任务状态进行管理
 *
 *      串行下载，每次任务更新时，
 *                      需要 暂停当前任务，更新队列，
 *                      然后rebuilder TaskManager 来 启动下载
 */
public class DownloadScheduler {
    public static final String TAG = "b";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile DownloadScheduler instance;
    // 添加队列
    public static volatile List<PiFileEntity.Entity> pendingEntities
            = Collections.synchronizedList(new ArrayList<>());

    /**
     * Set by startQueue and reset only when an empty queue is seen. While it is true, startQueue
     * returns at once and enqueue holds the head in place.
     */
    public static volatile boolean running = false;
    /**
     * Keyed by entity.name, so a second batch put under the same name replaces the first.
     */
    public static final ConcurrentHashMap<String, DownloadBatch> activeTasks = new ConcurrentHashMap<>();
    /**
     * setCallback keeps the first non-null callback and ignores any later ones.
     */
    public DownloadCallback callback;         // 只设置一次


    public static String getTag() {
        return TAG;
    }

    public static DownloadCallback getCallback(DownloadScheduler ds) {
        return ds.callback;
    }

    public static void dropEntity(DownloadScheduler ds, PiFileEntity.Entity entity) {
        ds.removeEntity(entity);
    }
    public static ConcurrentHashMap getActiveTasks() {
        return activeTasks;
    }
    // 核心推进
    public static void continueQueue(DownloadScheduler ds) {
        ds.processQueue();
    }
    public static void startEntity(DownloadScheduler ds, PiFileEntity.Entity entity) {
        ds.startDownload(entity);
    }


    /**
     * The check is done twice: a second thread that waited on the lock finds the instance already
     * made and does not create another.
     */
    public static DownloadScheduler getInstance() {
        if (instance == null) {
            synchronized (DownloadScheduler.class) {
                if (instance == null) instance = new DownloadScheduler();
            }
        }
        return instance;
    }

    /**
     *   添加下载任务，把 Entity 添加到队列中
     */
    public DownloadScheduler enqueue(PiFileEntity.Entity... entities) {

        // Holds the head removed for the duration of the sort, or null when nothing is running.
        PiFileEntity.Entity entity = null;

        // 正在下载时， 对entities做 重叠清理
        if (!pendingEntities.isEmpty() && running) {
            // The head is the entity being downloaded, so it is taken out before sorting and put
            // back at index 0 afterwards. Example: with [B running, A], enqueue(C) removes B, adds
            // C, sorts to [A, C] and gives [B, A, C].
            entity = pendingEntities.remove(0);
        }

        for (PiFileEntity.Entity e : entities) {
            // contains uses equals, so an entity already queued, or repeated in the arguments, is
            // added only once.
            if (pendingEntities.contains(e)) {
                continue;
            }
            // Re-enqueuing the entity now downloading would queue it a second time, because it is
            // out of the list during this loop.
            if (entity != null && entity.equals(e)) {
                continue;
            }
            pendingEntities.add(e);
        }

        // Sorts by the entities' natural order.
        Collections.sort(pendingEntities);

        if (entity != null ) {
            // 下载过程中， 保持第0个 entity 不变
            pendingEntities.add(0, entity);
        }

        return this;
    }
    public DownloadScheduler setCallback(DownloadCallback cb) {
        if (this.callback!=null){
            return this;
        }
        this.callback = cb;
        return this;
    }
    public void startQueue() {
        // An empty queue also clears running, so a later enqueue followed by startQueue can start
        // again.
        if (pendingEntities.isEmpty()) {
            LogHelper.debug(TAG, "loadList is empty");
            running = false;
            return;
        }
        // After the first start, downloads are driven by the listener callbacks calling
        // processQueue, not by startQueue.
        if (running){
            // 只有第一次是 false，后续就是true
            return;
        }
        running = true;
        processQueue();
    }

    /**
     *  处理队列中的第0个 entity
     */
    public final synchronized void processQueue() {

        // Only the head is handled. It stays in the queue until its batch completes or fails, and
        // is then dropped before processQueue runs again.
        if (!pendingEntities.isEmpty()) {

            PiFileEntity.Entity entity = pendingEntities.get(0);
            if (entity == null) return;

            String fileType = entity.fileType;
            if (isListableType(fileType)) {
                // Group entities need child names to build their urls. When none are known,
                // fetchChildNames runs asynchronously and its callback starts or drops the entity,
                // so this call returns without downloading.
                int childSize = entity.childFilesNames == null ? 0 : entity.childFilesNames.length;
                if (childSize == 0) {
                    fetchChildNames(entity);
                    return;
                }
            }
            startDownload(entity);

        }else{
            // An empty queue ends the run, and the next startQueue starts it again.
            running = false;
        }

    }

    /**
     *    获取子文件名字
     * @param entity entity
     */
    public final synchronized void fetchChildNames(PiFileEntity.Entity entity) {
        // Asks for the group's file list using groupId, fileType and groupCount. The result
        // arrives in the callback below, after this method has returned.
        MediaDataModel.Companion.listGroupFilesAsync(AppUtils.getContext(), entity.groupId, entity.fileType, null,
                entity.groupCount, new AsyncWork.ToastWorkCallback<PiFileEntity>() {
                    @Override
                    public void onComplete(PiFileEntity piFileEntity) {
                        super.onComplete(piFileEntity);
                        LogHelper.debug(TAG, "piFileEntity = " + piFileEntity);
                        if (piFileEntity != null) {

                            List<PiFileEntity.Entity> entities = piFileEntity.entries;
                            if (entities != null && entities.size() > 0) {

                                // Entries with no name are skipped, so entries "a", "", "c"
                                // give ["a", "c"].
                                List<String> names = new ArrayList<>();

                                int size = entities.size();
                                for (int i = 0; i < size; i++) {
                                    PiFileEntity.Entity e = entities.get(i);
                                    if (e == null || TextUtils.isEmpty(e.name)) continue;
                                    names.add(e.name);
                                }
                                // The names are written onto the entity even if it is no longer
                                // the head. An empty result is stored as an empty array, which
                                // processQueue treats the same as having no names.
                                entity.childFilesNames = names.toArray(new String[0]);

                                // indexOf gives -1 when the entity was removed while the listing
                                // ran, and another index when it is no longer first. In both cases
                                // this callback leaves the queue alone.
                                if (pendingEntities.indexOf(entity) != 0) {
                                    // 已被移除，新的队首已由 removeEntities 启动
                                    return;
                                }
                                if (entity.childFilesNames.length > 0) {
                                    // Calls startDownload directly, because the names needed for
                                    // the urls are now set.
                                    startEntity(DownloadScheduler.this, entity);
                                } else {
                                    // A listing whose entries all lack names gives nothing to
                                    // download, so the entity is dropped and the next head is
                                    // processed.
                                    dropEntity(DownloadScheduler.this, entity);
                                    continueQueue(DownloadScheduler.this);
                                }
                            } else {
                                dropEntity(DownloadScheduler.this, entity);
                                continueQueue(DownloadScheduler.this);
                            }

                        } else {
                            dropEntity(DownloadScheduler.this, entity);
                            continueQueue(DownloadScheduler.this);
                        }

                    }

                    @Override
                    public void onError(String workName, String errorAction, String errorMessage) {
                        super.onError(workName, errorAction, errorMessage);

                        // On a listing failure the entity is dropped and the queue moves on, the
                        // same as for an empty result.
                        dropEntity(DownloadScheduler.this, entity);
                        continueQueue(DownloadScheduler.this);
                    }

                }
        );
    }
    public List<PiFileEntity.Entity> getQueue() {
        return pendingEntities;
    }

    public synchronized void removeEntities(List<PiFileEntity.Entity> entities) {
        // Clears running so the next startQueue is not blocked.
        if (pendingEntities.isEmpty()) {
            // 队列为空时，标记为未运行
            running = false;
            return;
        }

        boolean idServiceEntity = false;

        // Each entity is compared with the head as it stands at that moment. Removing the head
        // shifts the list, so a later entity in the argument list can match the new head too.
        for (PiFileEntity.Entity entity : entities) {
            if (pendingEntities.size() > 0) {
                PiFileEntity.Entity entity1 = pendingEntities.get(0);
                LogHelper.debug(TAG, "removeFileEntity pauseAllTasks entity name = " + entity.name + " piFileEntity[0] = " + entity1.name);
                // 如果需要移除的文件，就是下载服务中的文件，需要停止下载
                if (entity.equals(entity1)) {
                    idServiceEntity = true;
                    // The head's batch is forgotten, and pauseAll stops every task in the
                    // FileDownloader instance, not only this batch. processQueue then starts
                    // whatever is at the head afterwards.
                    activeTasks.remove(entity.name);
                    FileDownloader.getImpl().pauseAll();
                    LogHelper.debug(TAG, "removeFileEntity pauseAllTasks entity = " + entity);
                }
                removeEntity(entity);
            }
        }
        /*
            第一个entity 是正在下载的service服务，
            需要停止原先的下载服务动作
         */
        if (idServiceEntity) {
            // 继续下一个下载服务
            processQueue();
        }
    }

    /**
     *      删除一个entity
     * @param entity entity
     */
    public final synchronized void removeEntity(PiFileEntity.Entity entity) {
        // remove uses equals and removes only the first match. An entity that is not queued leaves
        // the list unchanged.
        if (!pendingEntities.isEmpty()){
            pendingEntities.remove(entity);
        }
    }
    public synchronized void resumeTask(String filename, String url) {
        // Looks up the batch by entity name and drops the url that could not download. It then
        // pauses everything and restarts the batch with its remaining urls. If that url was the
        // last one, the batch's startDownload returns without building a task.
        if (activeTasks.containsKey(filename)) {
            DownloadBatch task = activeTasks.get(filename);
            if (task!=null){
                task.removeUrl(url);
                // 重新启动无法下载的 task
                FileDownloader.getImpl().pauseAll();
                task.startDownload();
            }
        }
    }


    public final void startDownload(final PiFileEntity.Entity entity) {
        DownloadBatch batch = new DownloadBatch();

        // With no child names, the single fileUrl is cached under entity.name. Otherwise each
        // child becomes fileUrl/child, cached under name/child. Example: fileUrl ".../g", name
        // "g", children ["0.mp4"] gives url ".../g/0.mp4" and path cache/g/0.mp4.
        if (entity.childFilesNames == null) {
            batch.addUrl(entity.fileUrl, FilePaths.cachePath(entity.name));
        } else {
            for (String childName : entity.childFilesNames) {
                String httpUrl = entity.fileUrl + File.separator + childName;
                String path = FilePaths.cachePath(entity.name + File.separator + childName);
                batch.addUrl(httpUrl, path);
            }
        }

        // onStart is reported once per entity, with the parent fileUrl, before any file starts.
        if (callback != null) {
            callback.onStart(entity.fileUrl);
        }

        /*
            啟動後，記錄任務，然後更新pendingEntities
         */
        batch.setListener(new FileDownloadLargeFileListener() {
            // The URLs finished so far. The entity is done once every URL the batch still holds
            // is among them, so a URL that resumeTask drops is no longer waited for.
            private final Set<String> finished = new HashSet<>();
            // Total size of the file last reported by progress.
            private long totalBytes = 0;
            // Sum of the sizes of the files already finished. Progress adds it to the current
            // file's bytes.
            private long completedBytes = 0;
            // Makes sure only the first error in a batch reports and moves the queue on.
            private boolean failed = false;
            @Override
            public void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                LogHelper.debug(TAG, "paused soFarBytes = " + soFarBytes + " totalBytes = " + totalBytes + " task = " + task.getId() + " url = " + task.getUrl());
            }
            @Override
            public void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                LogHelper.debug(TAG, "progress soFarBytes = " + soFarBytes + " totalBytes = " + totalBytes + " task = " + task.getId() + " url = " + task.getUrl());
                // Remembered so completed can add this file's size to completedBytes.
                this.totalBytes = totalBytes;
                if (getCallback(DownloadScheduler.this) != null) {
                    // Percentage of the whole entity, using entity.size as the total. Example:
                    // entity.size 200, one finished file of 80 and 20 bytes of the current file
                    // give (20 + 80) × 100 / 200 = 50. The value is capped at 100.
                    double progress = ArithUtils.divide(ArithUtils.multiply(soFarBytes+completedBytes, 100.0), entity.size);
                    progress = Math.min(progress, 100.0);
                    getCallback(DownloadScheduler.this).onProgress(entity.fileUrl, progress);
                }

            }

            @Override
            public void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                LogHelper.debug(TAG, "pending soFarBytes = " + soFarBytes + " totalBytes = " + totalBytes + " task = " + task.getId() + " url = " + task.getUrl());

            }

            @Override
            public void completed(BaseDownloadTask task) {
                LogHelper.debug(TAG, "completed task = " + task.getId() + " url = " + task.getUrl() + " entity.size = " + entity.size);
                // A restarted batch reports the files it already holds as completed again; each
                // counts once.
                if (finished.add(task.getUrl())) {
                    // Adds the total last seen in progress, not a size taken from the completed
                    // task.
                    completedBytes += totalBytes;
                }
                LogHelper.info(TAG, "completed finished = " + finished.size() + " of " + batch.size());
                // Compares against the batch's urls at this moment, so the entity completes only
                // when every url still in the batch has finished.
                if (finished.containsAll(batch.urls.keySet())) {
                    if (getCallback(DownloadScheduler.this) != null) {
                        getCallback(DownloadScheduler.this).onComplete(entity.fileUrl, FilePaths.cachePath(entity.name));
                    }
                    // The callback is told first, then the entity leaves the queue and
                    // activeTasks, and only then does the next head start.
                    dropEntity(DownloadScheduler.this, entity);
                    getActiveTasks().remove(entity.name);
                    continueQueue(DownloadScheduler.this);
                }

            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                LogHelper.debug(TAG, "error = " + e.getMessage() + " task = " + task.getId() + " url = " + task.getUrl());
                if (failed) {
                    return;
                }
                failed = true;
                if (getCallback(DownloadScheduler.this) != null) {
                    getCallback(DownloadScheduler.this).onError(entity.fileUrl,e);
                }
                // Pauses the remaining tasks that use this listener, so the rest of the failed
                // batch stops before the queue moves on.
                FileDownloader.getImpl().pause(this);
                dropEntity(DownloadScheduler.this, entity);
                getActiveTasks().remove(entity.name);
                continueQueue(DownloadScheduler.this);
            }

            @Override
            public void warn(BaseDownloadTask task) {
                LogHelper.debug(TAG, "warn");
            }
        });

        // The batch starts before it is recorded in activeTasks under the entity name.
        batch.startDownload();
        /*
            记录正在下载的任务
         */
        activeTasks.put(entity.name, batch);

    }


    /**
     * These types are fetched as groups of child files. type must not be null, because a switch on a
     * null String throws NullPointerException.
     */
    public static boolean isListableType(String type) {
        switch (type) {
            case  "btp":
            case  "itp":
            case  "nv":
            case  "smv":
            case  "stv":
            case  "tlv":
            return true;
        }
        return false;
    }

}
