package ipc;

/**
 * Runs an action on a download task.
 */
public interface TaskActions {
    void execute(com.ss.android.socialbase.downloader.l.DownloadInfo task) throws com.ss.android.socialbase.downloader.h.DownloadException;

    boolean canExecute(com.ss.android.socialbase.downloader.l.DownloadInfo task);
}
