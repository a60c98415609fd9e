/*
 * Keeps an ordered queue of file entities and drives one TaskManager built from it. Entities are
 * added without duplicates, and the queue is re-sorted by their natural order, so the head is the
 * one subclasses download next. startDownload runs the subclass's preparation hook, then builds a
 * task through the subclass and starts it unless the queue is empty, keeping it in task so the
 * pause methods can reach it.
 */
package download;

import com.pi.pilot.go.utils.TaskManager;
import com.pi.pilot.open.core.entity.PiFileEntries;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.pi.pilot.core.media.util.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractDownloader {

    public static final String TAG = "a";

    public volatile List<PiFileEntries.PiFileEntity> loadList = new ArrayList<>();
    public TaskManager task;

    /**
     * Duplicates are judged by the entity's equals, and sorting after every call keeps the head in
     * line with the entities' compareTo.
     */
    public void addEntities(PiFileEntries.PiFileEntity... fileEntities) {
        for (PiFileEntries.PiFileEntity fileEntity : fileEntities) {
            if (!loadList.contains(fileEntity)) {
                loadList.add(fileEntity);
            }
        }
        Collections.sort(loadList);
    }

    public void pauseAllTasks() {
        LogHelper.log(TAG, "pauseAllTasks downloadTask = " + task);
        if (task != null) {
            task. cancelAll();
            task = null;
        }
    }

    public void pauseTask(FileDownloadListener downloadListener) {
        LogHelper.log(TAG, "pauseTask downloadListener = " + downloadListener);
        if (task != null) {
            task.addListener(downloadListener);
            task = null;
        }
    }

    /**
     * The hook runs before the empty check, so subclass validation happens even when nothing is
     * queued.
     */
    public void startDownload() {
        LogHelper.log(TAG, "startDownload() loadList=" + loadList);
        prepareBeforeBuildTask();
        if (loadList.isEmpty()) {
            LogHelper.log(TAG, "startDownload() loadList isEmpty()");
            return;
        }
        task = buildDownloadTask();
        task.startTasks();
    }

    public abstract TaskManager buildDownloadTask();

    public abstract void prepareBeforeBuildTask();
}
