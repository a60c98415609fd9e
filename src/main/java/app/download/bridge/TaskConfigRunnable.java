package app.download.bridge;

import com.ss.android.socialbase.downloader.l.DownloadInfo;

/**
 * Keeps the task and its config together, so that configureTask on the dispatcher's target
 * receives both when this runs.
 */
public final class TaskConfigRunnable implements Runnable {
    public DownloadInfo task;
    public com.ss.android.socialbase.downloader.h.DownloadException config;
    public TaskEventDispatcher service;

    public TaskConfigRunnable(TaskEventDispatcher service, DownloadInfo task, com.ss.android.socialbase.downloader.h.DownloadException config) {
        this.service = service;
        this.task = task;
        this.config = config;
    }

    @Override
    public final void run() {
        this.service.target.onConfig(this.task, this.config);
    }
}
