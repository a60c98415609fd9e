package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder form of api.LongValue, for handing it to the download service.
 */
public interface RemoteLongValue extends IInterface {
    long compute(int one, int two) throws RemoteException;

    /**
     * The service side: a subclass implements the methods. Calls stay in this process, so a
     * binder of another process gives null.
     */
    abstract class Stub extends Binder implements RemoteLongValue {
        public static final String DESCRIPTOR = "ipc.RemoteLongValue";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteLongValue asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteLongValue ? (RemoteLongValue) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
