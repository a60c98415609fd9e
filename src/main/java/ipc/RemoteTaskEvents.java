/*
 * Declares the task event callbacks as a binder interface, each able to throw RemoteException,
 * with a Stub base that a subclass fills in. The Stub constructor registers the object under
 * DESCRIPTOR, and asInterface later looks it up by that same string. A caller holding only the
 * IBinder therefore gets back the original callback object.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder form of TaskEventSink, for handing it to the download service.
 */
public interface RemoteTaskEvents extends IInterface {
    void onStart(com.ss.android.socialbase.downloader.l.DownloadInfo task) throws RemoteException;

    void onRestart(com.ss.android.socialbase.downloader.l.DownloadInfo task) throws RemoteException;

    void onPause(com.ss.android.socialbase.downloader.l.DownloadInfo task) throws RemoteException;

    void onPauseNow(com.ss.android.socialbase.downloader.l.DownloadInfo task) throws RemoteException;

    void onStop(com.ss.android.socialbase.downloader.l.DownloadInfo task) throws RemoteException;

    void onCancel(com.ss.android.socialbase.downloader.l.DownloadInfo task) throws RemoteException;

    void onServicePause(com.ss.android.socialbase.downloader.l.DownloadInfo task) throws RemoteException;

    void onResume(com.ss.android.socialbase.downloader.l.DownloadInfo task) throws RemoteException;

    void onComplete(com.ss.android.socialbase.downloader.l.DownloadInfo task) throws RemoteException;

    /**
     * The three events from here on also carry the DownloadException; the earlier events pass only
     * the task.
     */
    void onFailure(com.ss.android.socialbase.downloader.l.DownloadInfo task, com.ss.android.socialbase.downloader.h.DownloadException e) throws RemoteException;

    void onError(com.ss.android.socialbase.downloader.l.DownloadInfo task, com.ss.android.socialbase.downloader.h.DownloadException e) throws RemoteException;

    void onConfig(com.ss.android.socialbase.downloader.l.DownloadInfo task, com.ss.android.socialbase.downloader.h.DownloadException e) throws RemoteException;

    int getIdentity() throws RemoteException;

    /**
     * The service side: a subclass implements the methods. Calls stay in this process, so a
     * binder of another process gives null.
     */
    abstract class Stub extends Binder implements RemoteTaskEvents {
        public static final String DESCRIPTOR = "ipc.RemoteTaskEvents";

        public Stub() {
            // Without this registration, queryLocalInterface on this binder finds nothing, and
            // asInterface returns null even in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteTaskEvents asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A local object registered under this descriptor that is not a RemoteTaskEvents also
            // gives null rather than a failed cast.
            return local instanceof RemoteTaskEvents ? (RemoteTaskEvents) local : null;
        }

        @Override
        public IBinder asBinder() {
            // The binder and the interface are one object, so passing asBinder and calling
            // asInterface on it gives back this instance.
            return this;
        }
    }
}
