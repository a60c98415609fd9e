package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder form of TaskActions, for handing it to the download service.
 */
public interface RemoteTaskActions extends IInterface {
    void execute(com.ss.android.socialbase.downloader.l.DownloadInfo task) throws RemoteException;

    boolean canExecute(com.ss.android.socialbase.downloader.l.DownloadInfo task) throws RemoteException;

    /**
     * The service side: a subclass implements the methods. Calls stay in this process, so a
     * binder of another process gives null.
     */
    abstract class Stub extends Binder implements RemoteTaskActions {
        public static final String DESCRIPTOR = "ipc.RemoteTaskActions";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteTaskActions asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteTaskActions ? (RemoteTaskActions) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
