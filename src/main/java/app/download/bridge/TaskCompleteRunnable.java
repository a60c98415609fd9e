/*
 * Deferred form of TaskEventDispatcher.onComplete that runs on the main handler.
 */
package app.download.bridge;

import ipc.TaskEventSink;

public final class TaskCompleteRunnable implements Runnable {

    public TaskEventDispatcher owner;
    public com.ss.android.socialbase.downloader.l.DownloadInfo task;

    public TaskCompleteRunnable(TaskEventDispatcher owner, com.ss.android.socialbase.downloader.l.DownloadInfo task){
        this.owner = owner;
        this.task = task;
    }

    /**
     * The cast holds because the dispatcher posts this only after checking that its listener is a
     * TaskEventSink.
     */
    @Override
    public void run() {
        ((TaskEventSink) owner.target).onComplete(task);
    }
}
