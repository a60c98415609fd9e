package ipc;

/**
 * A task event listener that is also told when the task completes.
 */
public interface TaskEventSink extends TaskEventListener {
    void onComplete(com.ss.android.socialbase.downloader.l.DownloadInfo task);
}
