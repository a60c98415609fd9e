/*
 * Adapts a ByteRangeBinder to the local ByteRangeSource interface by forwarding indexOf across the
 * binder.
 */
package app.download.bridge;

import android.os.RemoteException;

import api.ByteRangeSource;
import ipc.ByteRangeBinder;

public final class ByteRangeProxy implements ByteRangeSource {

    public ByteRangeBinder target;

    public ByteRangeProxy(ByteRangeBinder target) {
        this.target = target;
    }

    @Override
    public int indexOf(long point){
        try {
          return target.indexOf(point);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only when the binder call threw: the exception is logged and 0 is returned in
        // place of an index.
        return 0;
    }

}
