package ipc;

/**
 * Receives a download task's events, names itself and answers a yes/no question.
 */
public interface CallbackListener {
    void onEvent(int key, com.ss.android.socialbase.downloader.l.DownloadInfo task, String value, String errMsg);

    String getName();

    boolean apply(boolean value);
}
