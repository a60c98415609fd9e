/*
 * Wraps FileDownloader tasks built from url/path pairs. With a list of items, the public
 * constructor puts every task into one FileDownloadQueueSet that shares a single listener and runs
 * serially or in parallel; startTasks then starts that set. With one item, the private constructor
 * builds just the single task field and leaves the queue set null. TaskBuilder chooses between the
 * two paths.
 */
package com.pi.pilot.go.utils;

import java.util.ArrayList;
import java.util.List;

import com.pi.pilot.core.media.util.LogHelper;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

public class TaskManager {
    public FileDownloadQueueSet taskManager;
    public BaseDownloadTask task;
    public static final String TAG = "j";

    /**
     * Only build() calls this constructor, when no item list was set; taskManager stays null here,
     * so startTasks logs and does nothing in this mode.
     */
    private TaskManager(TaskItem taskItem, FileDownloadListener listener) {
        task = buildTask(taskItem.url, taskItem.path).setListener(listener);
    }

    public final BaseDownloadTask buildTask(String url, String pathName) {
        // Every task is built with the same options: setForceReDownload(false),
        // setCallbackProgressTimes(50) and the given path.
        return FileDownloader.getImpl().create(url).setForceReDownload(false).setCallbackProgressTimes(50).setPath(pathName);
    }

    /**
     * pauseAll acts on the shared FileDownloader instance, so it pauses every running task in the
     * process, not only the tasks made here.
     */
    public void cancelAll() {
        FileDownloader.getImpl().pauseAll();
    }

    public void addListener(FileDownloadListener listener) {
        FileDownloader.getImpl().pause(listener);
    }

    public void startTasks() {
        LogHelper.d(TAG, "startTasks");
        if (taskManager != null)
            taskManager.start();
    }

    public TaskManager(boolean serial, List<TaskItem> taskItems, FileDownloadListener listener) {
        // The listener is given to the queue set rather than to each task, so all tasks in the
        // list report to the same listener and can be told apart by their tag.
        taskManager = new FileDownloadQueueSet(listener);
        List<BaseDownloadTask> list = new ArrayList<>();
        // Each task receives i + 1 through setTag, so numbering is 1-based in list order.
        for (int i = 0; i < taskItems.size(); i++) {
            TaskItem taskItem = taskItems.get(i);
            list.add(buildTask(taskItem.url, taskItem.path).setTag(i + 1));
        }
        taskManager.setForceReDownload(false);
        // true hands the list to downloadSequentially, false to downloadTogether, matching setSerial.
        if (serial) {
            // Calling downloadSequentially or downloadTogether only configures the set; nothing
            // downloads until startTasks calls start().
            taskManager.downloadSequentially(list);
        } else {
            taskManager.downloadTogether(list);
        }


    }

    /**
     * Plain holder for one download's url and target path; the constructor fills both through the
     * setters.
     */
    public static class TaskItem {
        public String url;
        public String path;

        public TaskItem(String url, String path) {
            setUrl(url);
            setPath2(path);
        }

        public void setPath2(String path) {
            this.path = path;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


    public static final class TaskBuilder {
        /**
         * Serial download is the default when setSerial is never called.
         */
        public boolean serial = true;
        public FileDownloadListener listener;
        public List<TaskItem> items;
        public TaskItem singleItem;

        public TaskManager build() {
            // A non-null items list wins even when it is empty, which gives a queue set with no
            // tasks; singleItem is used only when items is null.
            if (items != null) {
                return new TaskManager(serial, items, listener);
            } else {
                return new TaskManager(singleItem, listener);
            }
        }

        public TaskBuilder setListener(FileDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * true:串行;false:并行
         */
        public TaskBuilder setSerial(boolean serial) {
            this.serial = serial;
            return this;
        }

        public TaskBuilder setItems(List<TaskItem> items) {
            this.items = items;
            return this;
        }
    }

}
