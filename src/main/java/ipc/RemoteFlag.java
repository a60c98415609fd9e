package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder form of LocalFlag, for handing it to the download service.
 */
public interface RemoteFlag extends IInterface {
    boolean isEnabled() throws RemoteException;

    /**
     * The service side: a subclass implements the methods. Calls stay in this process, so a
     * binder of another process gives null.
     */
    abstract class Stub extends Binder implements RemoteFlag {
        public static final String DESCRIPTOR = "ipc.RemoteFlag";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteFlag asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteFlag ? (RemoteFlag) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
