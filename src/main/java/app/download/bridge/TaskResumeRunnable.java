/*
 * Holds a dispatcher and a task so that, when run, the task goes to onResume on the dispatcher's
 * target.
 */
package app.download.bridge;

import com.ss.android.socialbase.downloader.l.DownloadInfo;

public final class TaskResumeRunnable implements Runnable {
    public TaskEventDispatcher service;
    public DownloadInfo task;

    public TaskResumeRunnable(TaskEventDispatcher service, DownloadInfo task) {
        this.service = service;
        this.task = task;
    }

    @Override
    public final void run() {
        this.service.target.onResume(this.task);
    }
}
