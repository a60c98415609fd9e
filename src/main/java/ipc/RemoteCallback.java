package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder form of CallbackListener, for handing it to the download service.
 */
public interface RemoteCallback extends IInterface {
    void onEvent(int key, com.ss.android.socialbase.downloader.l.DownloadInfo task, String value, String errMsg) throws RemoteException;

    String getName() throws RemoteException;

    boolean apply(boolean value) throws RemoteException;

    /**
     * The service side: a subclass implements the methods. Calls stay in this process, so a
     * binder of another process gives null.
     */
    abstract class Stub extends Binder implements RemoteCallback {
        public static final String DESCRIPTOR = "ipc.RemoteCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteCallback ? (RemoteCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
