/*
 * Deferred form of TaskEventDispatcher.onPause, posted to the main handler.
 */
package app.download.bridge;

public final class TaskPauseRunnable implements Runnable {

    public TaskEventDispatcher owner;
    public com.ss.android.socialbase.downloader.l.DownloadInfo task;

    public TaskPauseRunnable(TaskEventDispatcher owner, com.ss.android.socialbase.downloader.l.DownloadInfo task){
        this.owner = owner;
        this.task = task;
    }
    @Override
    public void run() {
        // Calls the listener's onServicePause, matching the dispatcher's synchronous onPause
        // branch.
        owner.target.onServicePause(task);
    }
}
