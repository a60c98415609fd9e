package ipc;

/**
 * Receives the events of a download task.
 */
public interface TaskEventListener {
    void onStart(com.ss.android.socialbase.downloader.l.a_2 task);

    void onRestart(com.ss.android.socialbase.downloader.l.a_2 task);

    void onPause(com.ss.android.socialbase.downloader.l.a_2 task);

    void onPauseNow(com.ss.android.socialbase.downloader.l.a_2 task);

    void onStop(com.ss.android.socialbase.downloader.l.a_2 task);

    void onCancel(com.ss.android.socialbase.downloader.l.a_2 task);

    void onServicePause(com.ss.android.socialbase.downloader.l.a_2 task);

    void onResume(com.ss.android.socialbase.downloader.l.a_2 task);

    void onFailure(com.ss.android.socialbase.downloader.l.a_2 task, com.ss.android.socialbase.downloader.h.DownloadException e);

    void onError(com.ss.android.socialbase.downloader.l.a_2 task, com.ss.android.socialbase.downloader.h.DownloadException e);

    void onConfig(com.ss.android.socialbase.downloader.l.a_2 task, com.ss.android.socialbase.downloader.h.DownloadException e);
}
