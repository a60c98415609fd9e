/*
 * Downloads a URL into the app cache directory through FileDownloader, deleting any earlier copy
 * first. getCachePath builds the local path from the URL's last segment, and startDownload keeps
 * the newest task in a field of the shared singleton.
 */
package app.download2;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.pi.pilot.core.media.util.LogHelper;

public class DownloadCache {
    public static final String TAG = "a";

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile DownloadCache instance;

    public static DownloadCache getInstance() {
        if (instance == null) {
            synchronized (DownloadCache.class) {
                if (instance == null) {
                    instance = new DownloadCache();
                }
            }
        }
        return instance;
    }

    /**
     * Each startDownload call replaces this, so it holds only the latest task.
     */
    public BaseDownloadTask downloadTask;

    /**
     * Returns true when the file is already absent, otherwise whatever File.delete reports.
     */
    public boolean deleteFile(String localPath) {
        File file = new File(localPath);
        if (!file.exists()) {
            return true;
        }
        return file.delete();
    }

    public final String getFileName(String url) {
        if (!TextUtils.isEmpty(url)) {
            int lastIndex = url.lastIndexOf("/");
            if (lastIndex > 0) {
                return url.substring(lastIndex);
            }
        }
        return "";
    }

    public final String getCachePath(Context context, String url) {
        String path = ((context.getCacheDir().getAbsolutePath()) + getFileName(url));
        return path;
    }

    public void startDownload(Context context, String url, BaseDownloadTask.FinishListener listener) {
        downloadTask = FileDownloader.getImpl()
                .create(url);
        String localPath = getCachePath(context, url);
        LogHelper.d(TAG, "startDownload url=" + url + " localPath=" + localPath);
        deleteFile(localPath);
        // FileDownloader takes its connection timeouts once for all tasks, at setup.
        downloadTask.setForceReDownload(true)
                .setAutoRetryTimes(10)
                .setPath(localPath)
                .addFinishListener(listener)
                .start();
    }
}
