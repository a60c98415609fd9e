package download.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder form of EventListener, for handing it to the download service.
 */
public interface RemoteEventListener extends IInterface {
    void onEvent(com.ss.android.socialbase.downloader.l.DownloadInfo task, com.ss.android.socialbase.downloader.h.DownloadException e, int event) throws RemoteException;

    /**
     * The service side: a subclass implements the methods. Calls stay in this process, so a
     * binder of another process gives null.
     */
    abstract class Stub extends Binder implements RemoteEventListener {
        public static final String DESCRIPTOR = "download.callback.RemoteEventListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteEventListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteEventListener ? (RemoteEventListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
