package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder form of SegmentedTaskInfo, for handing it to the download service.
 */
public interface RemoteTaskInfo extends IInterface {
    String getUrl() throws RemoteException;

    int[] getSegments() throws RemoteException;

    void loadJson(String json) throws RemoteException;

    /**
     * The service side: a subclass implements the methods. Calls stay in this process, so a
     * binder of another process gives null.
     */
    abstract class Stub extends Binder implements RemoteTaskInfo {
        public static final String DESCRIPTOR = "ipc.RemoteTaskInfo";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteTaskInfo asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteTaskInfo ? (RemoteTaskInfo) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
