package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder form of ByteRangeSource, for handing it to the download service.
 */
public interface ByteRangeBinder extends IInterface {
    int indexOf(long point) throws RemoteException;

    /**
     * The service side: a subclass implements the methods. Calls stay in this process, so a
     * binder of another process gives null.
     */
    abstract class Stub extends Binder implements ByteRangeBinder {
        public static final String DESCRIPTOR = "ipc.ByteRangeBinder";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ByteRangeBinder asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ByteRangeBinder ? (ByteRangeBinder) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
