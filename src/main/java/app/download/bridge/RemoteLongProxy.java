/*
 * Presents a RemoteLongValue binder as a local LongValue, forwarding both ints to compute.
 */
package app.download.bridge;

import android.os.RemoteException;

import api.LongValue;
import ipc.RemoteLongValue;

public final class RemoteLongProxy implements LongValue {

    public RemoteLongValue target;

    public RemoteLongProxy(RemoteLongValue target) {
        this.target = target;
    }

    @Override
    public long compute(int one, int two){
        try {
            return target.compute(one, two);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only when the binder call threw; compute then yields 0.
        return 0;
    }

}
