package app.download.bridge;

import ipc.RemoteTaskActions;
import ipc.TaskActions;

public final class TaskOperationWrapper extends RemoteTaskActions.Stub {

    public TaskActions target;

    public TaskOperationWrapper(TaskActions listener) {
        this.target = listener;
    }

    @Override
    public void execute(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        try {
            target.execute(task);
        } catch (com.ss.android.socialbase.downloader.h.DownloadException e) {
            // The stub method declares no checked exception, so DownloadException leaves as an unchecked
            // IllegalArgumentException with it as the cause.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public boolean canExecute(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        return target.canExecute(task);
    }


}
