/*
 * Holds a dispatcher and a task so that, when run, the task goes to onStart on the dispatcher's
 * target.
 */
package app.download.bridge;

import com.ss.android.socialbase.downloader.l.DownloadInfo;

public final class TaskStopRunnable implements Runnable {
    public TaskEventDispatcher service;
    public DownloadInfo task;

    public TaskStopRunnable(TaskEventDispatcher service, DownloadInfo task) {
        this.service = service;
        this.task = task;
    }

    @Override
    public final void run() {
        this.service.target.onStart(this.task);
    }
}
