/*
 * Deferred form of TaskEventDispatcher.onCancel, posted to the main handler.
 */
package app.download.bridge;

public final class TaskCancelRunnable implements Runnable {

    public TaskEventDispatcher owner;
    public com.ss.android.socialbase.downloader.l.DownloadInfo task;

    public TaskCancelRunnable(TaskEventDispatcher owner, com.ss.android.socialbase.downloader.l.DownloadInfo task){
        this.owner = owner;
        this.task = task;
    }
    @Override
    public void run() {
        // Calls the listener's onStop, the same method the dispatcher's synchronous onCancel
        // branch calls.
        owner.target.onStop(task);
    }
}
