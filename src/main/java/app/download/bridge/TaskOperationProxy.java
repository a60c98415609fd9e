/*
 * Calls a remote RemoteTaskActions through the local TaskActions interface. Its two methods treat
 * binder failure differently: execute turns it into a DownloadException, while canExecute logs it
 * and reports false.
 */
package app.download.bridge;

import android.os.RemoteException;

import ipc.RemoteTaskActions;
import ipc.TaskActions;

public final class TaskOperationProxy implements TaskActions {

    public RemoteTaskActions target;

    public TaskOperationProxy(RemoteTaskActions target) {
        this.target = target;
    }

    @Override
    public void execute(com.ss.android.socialbase.downloader.l.DownloadInfo task) throws com.ss.android.socialbase.downloader.h.DownloadException {
        try {
            target.execute(task);
        } catch (RemoteException e) {
            // execute must surface remote failure, so the RemoteException is rethrown as DownloadException with
            // code 1008, keeping it as the cause.
            throw new com.ss.android.socialbase.downloader.h.DownloadException(1008, e);
        }
    }

    @Override
    public boolean canExecute(com.ss.android.socialbase.downloader.l.DownloadInfo task){
        try {
            return target.canExecute(task);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Returning false on failure means a broken binder reads the same as the task not being
        // executable.
        return false;
    }


}
