/*
 * Adapts a RemoteTaskFilter binder to the local TaskFilter interface, forwarding accepts, rejects
 * and isValid with the task unchanged.
 */
package app.download.bridge;

import android.os.RemoteException;

import ipc.RemoteTaskFilter;
import ipc.TaskFilter;

public final class TaskQueryProxy implements TaskFilter {

    public RemoteTaskFilter target;

    public TaskQueryProxy(RemoteTaskFilter target) {
        this.target = target;
    }

    @Override
    public boolean accepts(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        try {
            return target.accepts(task);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // All three queries answer false when the binder call throws, so a failed call looks like
        // neither accepted, rejected nor valid.
        return false;
    }

    @Override
    public boolean rejects(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        try {
            return target.rejects(task);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isValid(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        try {
            return target.isValid(task);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

}
