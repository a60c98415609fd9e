package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder form of LocalFilter, for handing it to the download service.
 */
public interface RemoteFilter extends IInterface {
    boolean accept(long one, long two, RemoteVoidCall call) throws RemoteException;

    /**
     * The service side: a subclass implements the methods. Calls stay in this process, so a
     * binder of another process gives null.
     */
    abstract class Stub extends Binder implements RemoteFilter {
        public static final String DESCRIPTOR = "ipc.RemoteFilter";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteFilter asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteFilter ? (RemoteFilter) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
