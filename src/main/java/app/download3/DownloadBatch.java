/*
 * Collects url-to-local-path pairs and turns them into one TaskManager run that shares a single
 * listener. startDownload builds a new task from the current map on each call, so urls added or
 * removed before the call decide what the next run fetches. pauseTask gives the running task an
 * extra listener and then forgets that task.
 */
package app.download3;

import com.pi.pilot.go.utils.TaskManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.pi.pilot.core.media.util.LogHelper;

/**
 *      下载一组文件
 */
public class DownloadBatch {
    public static final String TAG = "a";
    public FileDownloadListener listener;
    /**
     * A LinkedHashMap keeps insertion order, so items reach the task in the order they were added.
     * Putting the same url again replaces its path instead of adding a second entry.
     */
    public volatile LinkedHashMap<String, String> urls = new LinkedHashMap<>();
    public TaskManager task;


    public void addUrl(String url, String localPath) {
        LogHelper.debug(TAG, "addUrl url="+url+" localPath="+localPath);
        urls.put(url, localPath);
    }
    public void removeUrl(String url){
        urls.remove(url);
    }

    public void setListener(FileDownloadListener listener) {
        this.listener = listener;
    }

    public void startDownload(){
        // With no urls, no task is built and the field keeps whatever task it held before.
        if (urls.isEmpty()) {
            LogHelper.debug(TAG, "startDownload() loadList isEmpty()");
            return;
        }
        task = buildTask();
        task.startTasks();
    }

    public final TaskManager buildTask() {
        List<TaskManager.TaskItem> items = new ArrayList<>();

        // One TaskItem is made for each url, in map order. Each item pairs the url with its local
        // path.
        for (String url: urls.keySet()){
            items.add(new TaskManager.TaskItem(url, urls.get(url)));
        }

        return new TaskManager.TaskBuilder()
                .setItems(items)
                .setListener(listener)
                .setSerial(true)
                .build();

    }

    public int size(){
        return urls.size();
    }

    /**
     * The listener is added to the current task and the reference is then dropped, so the next
     * startDownload builds a fresh task.
     */
    public void pauseTask(FileDownloadListener downloadListener) {
        LogHelper.debug(TAG, "pauseTask downloadListener = "+downloadListener);
        if (task!=null){
            task.addListener(downloadListener);
            task = null;
        }
    }


}
