/*
 * Carries a task and its DownloadException from TaskEventDispatcher.onError to the main handler.
 */
package app.download.bridge;

public final class TaskErrorRunnable implements Runnable {

    public TaskEventDispatcher owner;
    public com.ss.android.socialbase.downloader.h.DownloadException error;
    public com.ss.android.socialbase.downloader.l.DownloadInfo task;

    public TaskErrorRunnable(TaskEventDispatcher owner, com.ss.android.socialbase.downloader.l.DownloadInfo task , com.ss.android.socialbase.downloader.h.DownloadException e){
        this.owner = owner;
        this.task = task;
        this.error = e;
    }

    @Override
    public void run() {
        // Delivers both captured values to the listener's onError, the same call the synchronous
        // path makes.
        owner.target.onError(task, error);
    }
}
