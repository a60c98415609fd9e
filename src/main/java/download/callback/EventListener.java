package download.callback;

/**
 * Receives an event of a download task with its error.
 */
public interface EventListener {
    void onEvent(com.ss.android.socialbase.downloader.l.DownloadInfo task, com.ss.android.socialbase.downloader.h.DownloadException e, int event);
}
