/*
 * Holds a dispatcher and a task so that, when run, the task goes to onPause on the dispatcher's
 * target.
 */
package app.download.bridge;

import com.ss.android.socialbase.downloader.l.DownloadInfo;

public final class TaskPauseRunnable2 implements Runnable {
    public DownloadInfo task;
    public TaskEventDispatcher service;

    public TaskPauseRunnable2(TaskEventDispatcher service, DownloadInfo task) {
        this.service = service;
        this.task = task;
    }

    @Override
    public final void run() {
        this.service.target.onPause(this.task);
    }
}
