/*
 * Lets local code call a remote RemoteCallback through the CallbackListener interface. Every
 * method forwards its arguments across the binder and catches RemoteException, logging it instead
 * of throwing.
 */
package app.download.bridge;

import android.os.RemoteException;

import ipc.CallbackListener;
import ipc.RemoteCallback;

public final class RemoteCallbackProxy implements CallbackListener {

    public RemoteCallback target;

    public RemoteCallbackProxy(RemoteCallback target) {
        this.target = target;
    }

    @Override
    public void onEvent(int n, com.ss.android.socialbase.downloader.l.DownloadInfo task, String a, String b) {
        try {
            target.onEvent(n, task, a, b);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName(){
        try {
          return target.getName();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // On failure getName yields null, so callers must handle a missing name.
        return null;
    }

    @Override
    public boolean apply(boolean b){
        try {
            return target.apply(b);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed apply reports false whatever value was passed in.
        return false;
    }

}
