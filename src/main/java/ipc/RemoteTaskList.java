package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

/**
 * The binder form of TaskList, for handing it to the download service.
 */
public interface RemoteTaskList extends IInterface {
    boolean isReady() throws RemoteException;

    void setNames(List<String> names) throws RemoteException;

    /**
     * The service side: a subclass implements the methods. Calls stay in this process, so a
     * binder of another process gives null.
     */
    abstract class Stub extends Binder implements RemoteTaskList {
        public static final String DESCRIPTOR = "ipc.RemoteTaskList";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteTaskList asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteTaskList ? (RemoteTaskList) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
