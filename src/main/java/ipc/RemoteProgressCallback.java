package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder form of ProgressCallback, for handing it to the download service.
 */
public interface RemoteProgressCallback extends IInterface {
    void onProgress(int one, int two) throws RemoteException;

    /**
     * The service side: a subclass implements the methods. Calls stay in this process, so a
     * binder of another process gives null.
     */
    abstract class Stub extends Binder implements RemoteProgressCallback {
        public static final String DESCRIPTOR = "ipc.RemoteProgressCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteProgressCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteProgressCallback ? (RemoteProgressCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
