package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder form of VoidCall, for handing it to the download service.
 */
public interface RemoteVoidCall extends IInterface {
    void invoke() throws RemoteException;

    /**
     * The service side: a subclass implements the methods. Calls stay in this process, so a
     * binder of another process gives null.
     */
    abstract class Stub extends Binder implements RemoteVoidCall {
        public static final String DESCRIPTOR = "ipc.RemoteVoidCall";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteVoidCall asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteVoidCall ? (RemoteVoidCall) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
