/*
 * Carries a task and its DownloadException from TaskEventDispatcher.onFailure to the main handler.
 */
package app.download.bridge;

public final class TaskFailureRunnable implements Runnable {

    public TaskEventDispatcher owner;
    public com.ss.android.socialbase.downloader.h.DownloadException error;
    public com.ss.android.socialbase.downloader.l.DownloadInfo task;

    public TaskFailureRunnable(TaskEventDispatcher owner, com.ss.android.socialbase.downloader.l.DownloadInfo task , com.ss.android.socialbase.downloader.h.DownloadException e){
        this.owner = owner;
        this.task = task;
        this.error = e;
    }

    @Override
    public void run() {
        // Delivers both captured values to the listener's onFailure, the same call the synchronous
        // path makes.
        owner.target.onFailure(task, error);
    }
}
