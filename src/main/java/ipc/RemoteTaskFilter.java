package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder form of TaskFilter, for handing it to the download service.
 */
public interface RemoteTaskFilter extends IInterface {
    boolean accepts(com.ss.android.socialbase.downloader.l.DownloadInfo task) throws RemoteException;

    boolean rejects(com.ss.android.socialbase.downloader.l.DownloadInfo task) throws RemoteException;

    boolean isValid(com.ss.android.socialbase.downloader.l.DownloadInfo task) throws RemoteException;

    /**
     * The service side: a subclass implements the methods. Calls stay in this process, so a
     * binder of another process gives null.
     */
    abstract class Stub extends Binder implements RemoteTaskFilter {
        public static final String DESCRIPTOR = "ipc.RemoteTaskFilter";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteTaskFilter asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteTaskFilter ? (RemoteTaskFilter) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
