package ipc;

/**
 * Tests a download task three ways.
 */
public interface TaskFilter {
    boolean accepts(com.ss.android.socialbase.downloader.l.DownloadInfo task);

    boolean rejects(com.ss.android.socialbase.downloader.l.DownloadInfo task);

    boolean isValid(com.ss.android.socialbase.downloader.l.DownloadInfo task);
}
