package app.download.bridge;

import com.ss.android.socialbase.downloader.l.DownloadInfo;

/**
 * Keeps the task and its error together, so that onConfig on the dispatcher's target
 * receives both when this runs.
 */
public final class TaskConfigRunnable implements Runnable {
    public DownloadInfo task;
    public com.ss.android.socialbase.downloader.h.DownloadException error;
    public TaskEventDispatcher service;

    public TaskConfigRunnable(TaskEventDispatcher service, DownloadInfo task, com.ss.android.socialbase.downloader.h.DownloadException error) {
        this.service = service;
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        this.service.target.onConfig(this.task, this.error);
    }
}
