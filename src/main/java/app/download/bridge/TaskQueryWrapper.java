/*
 * Serves a local TaskFilter as a RemoteTaskFilter stub. accepts, rejects and isValid each return
 * the wrapped filter's answer directly, and any exception it throws is not caught here.
 */
package app.download.bridge;

import ipc.RemoteTaskFilter;
import ipc.TaskFilter;

public final class TaskQueryWrapper extends RemoteTaskFilter.Stub {

    public TaskFilter target;

    public TaskQueryWrapper(TaskFilter listener) {
        this.target = listener;
    }

    @Override
    public boolean accepts(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        return target.accepts(task);
    }

    @Override
    public boolean rejects(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        return target.rejects(task);
    }

    @Override
    public boolean isValid(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        return target.isValid(task);
    }


}
