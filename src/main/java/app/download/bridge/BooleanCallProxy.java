/*
 * Exposes a remote binder flag as a local LocalFlag: isEnabled forwards the call and returns false
 * when the binder call throws RemoteException.
 */
package app.download.bridge;

import android.os.RemoteException;

import ipc.LocalFlag;
import ipc.RemoteFlag;

public final class BooleanCallProxy implements LocalFlag {

    public RemoteFlag target;

    public BooleanCallProxy(RemoteFlag target) {
        this.target = target;
    }

    @Override
    public boolean isEnabled(){
        try {
            return target.isEnabled();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

}
