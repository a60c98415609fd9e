/*
 * Lists the callbacks for the stages of a download task, each receiving the task's DownloadInfo;
 * none returns a value or declares a checked exception.
 */
package ipc;

/**
 * Receives the events of a download task.
 */
public interface TaskEventListener {
    void onStart(com.ss.android.socialbase.downloader.l.DownloadInfo task);

    void onRestart(com.ss.android.socialbase.downloader.l.DownloadInfo task);

    void onPause(com.ss.android.socialbase.downloader.l.DownloadInfo task);

    void onPauseNow(com.ss.android.socialbase.downloader.l.DownloadInfo task);

    void onStop(com.ss.android.socialbase.downloader.l.DownloadInfo task);

    void onCancel(com.ss.android.socialbase.downloader.l.DownloadInfo task);

    void onServicePause(com.ss.android.socialbase.downloader.l.DownloadInfo task);

    void onResume(com.ss.android.socialbase.downloader.l.DownloadInfo task);

    /**
     * These three also receive the DownloadException behind the event, and RemoteTaskEvents
     * declares the same three with RemoteException added.
     */
    void onFailure(com.ss.android.socialbase.downloader.l.DownloadInfo task, com.ss.android.socialbase.downloader.h.DownloadException e);

    void onError(com.ss.android.socialbase.downloader.l.DownloadInfo task, com.ss.android.socialbase.downloader.h.DownloadException e);

    void onConfig(com.ss.android.socialbase.downloader.l.DownloadInfo task, com.ss.android.socialbase.downloader.h.DownloadException e);
}
