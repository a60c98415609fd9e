/*
 * Downloads an explicit url-to-path map with one DownloadBatch and reports each file through
 * LoadCallback. load works out each file's cache path from the last segment of its url, builds the
 * batch and a listener that forwards pending, complete and error events, and starts it.
 * pauseLoading gives that listener to the batch's current task. The batch and listener exist only
 * after load, so pauseLoading before then does nothing.
 */
package app.download3;

import android.text.TextUtils;

import java.io.File;
import java.util.LinkedHashMap;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.pi.pilot.core.media.util.LogHelper;

/**
 *      按 url 列表下载文件
 */
public class FileLoader {
    public static final String TAG = "c";
    public LoadCallback callback;
    public DownloadBatch batch;
    public FileDownloadListener listener;
    public volatile LinkedHashMap<String, String> urls = new LinkedHashMap<>();

    public static String getTag() {
        return TAG;
    }

    public static LoadCallback getCallback(FileLoader loader) {
        return loader.callback;
    }

    public static DownloadBatch getBatch(FileLoader loader) {
        return loader.batch;
    }

    public static FileLoader create() {
        return new FileLoader();
    }

    /**
     * Returns the text after the last "/". Example: "h/d/b.jpg" gives "b.jpg". A url with no "/",
     * or whose only "/" is at index 0, gives "".
     */
    public static String fileNameOf(String url) {
        int idx = url.lastIndexOf("/");
        String fileName = "";
        if (idx > 0) {
            fileName = url.substring(idx + 1);
        }
        return fileName;
    }

    public FileLoader addUrl(String url, String localPath) {
        urls.put(url, localPath);
        return this;
    }

    public void pauseLoading() {
        if (batch!=null&&listener!=null){
            batch.pauseTask(listener);
        }
    }
    public FileLoader setCallback(LoadCallback callback) {
        this.callback = callback;
        return this;
    }

    public void load() {
        batch = new DownloadBatch();
        for (String url : urls.keySet()) {
            String fileName = fileNameOf(url);

            // A url with no name after its last "/" is left out of the batch.
            if (TextUtils.isEmpty(fileName)) continue;

            String path = urls.get(url);

            // Names ending in these suffixes are kept. Any other file is saved as preview.mp4, so
            // "h/clip_01" is written as preview.mp4.
            if (fileName.endsWith(".jpg")
                    || fileName.endsWith(".dng")
                    || fileName.endsWith(".raw")
                    || fileName.endsWith("stabilization")
                    || fileName.endsWith("preview.mp4")) {
                // 保留原文件名
            } else {
                fileName = "preview.mp4";
            }

            // The name is appended unless the map value already equals it. Example: value "g" and
            // name "1.jpg" give "g/1.jpg", which is then placed under the cache directory.
            if (!TextUtils.equals(fileName, urls.get(url))) {
                path += File.separator + fileName;
            }

            LogHelper.debug(TAG, "startLoad url="+url+" path="+ FilePaths.cachePath(path));
            batch.addUrl(url, FilePaths.cachePath(path));
        }

        listener = new FileDownloadLargeFileListener() {

            @Override
            public void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                LogHelper.debug(TAG, "paused soFarBytes="+soFarBytes+" totalBytes="+totalBytes+" task="+task.getId()+" url="+task.getUrl());
                // A paused url is removed, so the next startDownload of this batch leaves it out.
                batch.removeUrl(task.getUrl());
            }

            @Override
            public void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                LogHelper.debug(TAG, "progress soFarBytes="+soFarBytes+" totalBytes="+totalBytes+" task="+task.getId()+" url="+task.getUrl());

            }

            @Override
            public void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                LogHelper.debug(TAG, "pending soFarBytes="+soFarBytes+" totalBytes="+totalBytes+" task="+task.getId()+" url="+task.getUrl());
                String url = task.getUrl();
                if (callback!=null){
                    // Passes the caller's map value, not the full cache path.
                    callback.onPending(url, urls.get(url));
                }
            }

            @Override
            public void completed(BaseDownloadTask task) {
                LogHelper.debug(TAG, "completed task="+task.getId()+" url="+task.getUrl());
                String url = task.getUrl();
                if (callback != null) {
                    // finalPath is the cache root, not the path of this file.
                    callback.onComplete(url, FilePaths.getCacheDir().getAbsolutePath(), urls.get(url));
                }
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                LogHelper.debug(TAG, "error="+e.getMessage()+" task=" + task.getId() + " url=" + task.getUrl());
                String url = task.getUrl();
                // A failed url is removed from the batch, so a restart does not try it again.
                batch.removeUrl(url);
                if (callback != null) {
                    callback.onError(url, urls.get(url), e);
                }
            }

            @Override
            public void warn(BaseDownloadTask task) {
                LogHelper.debug(TAG, "warn");
            }
        };

        batch.setListener(listener);
        batch.startDownload();
    }



    public interface LoadCallback {
        void onPending(String url, String localPath);
        void onComplete(String url, String finalPath, String localPath);
        void onError(String url, String localPath, Throwable e);

    }
}
