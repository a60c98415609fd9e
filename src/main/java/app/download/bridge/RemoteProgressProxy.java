/*
 * Forwards progress updates from the local ProgressCallback interface to a remote binder callback.
 */
package app.download.bridge;

import android.os.RemoteException;

import ipc.ProgressCallback;
import ipc.RemoteProgressCallback;

public final class RemoteProgressProxy implements ProgressCallback {

    public RemoteProgressCallback target;

    public RemoteProgressProxy(RemoteProgressCallback target) {
        this.target = target;
    }

    @Override
    public void onProgress(int one,int two){
        try {
            target.onProgress(one, two);
        } catch (RemoteException e) {
            // A RemoteException is only logged, so the caller is never told that an update was
            // lost.
            e.printStackTrace();
        }
    }
}
