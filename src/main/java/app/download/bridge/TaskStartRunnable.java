/*
 * Deferred form of TaskEventDispatcher.onStart, posted to the main handler.
 */
package app.download.bridge;

public final class TaskStartRunnable implements Runnable {

    public TaskEventDispatcher owner;
    public com.ss.android.socialbase.downloader.l.DownloadInfo task;

    public TaskStartRunnable(TaskEventDispatcher owner, com.ss.android.socialbase.downloader.l.DownloadInfo task){
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        // Calls the listener's onCancel, the same method the dispatcher's synchronous onStart
        // branch calls.
        owner.target.onCancel(task);
    }
}
