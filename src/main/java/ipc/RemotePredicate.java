package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder form of TaskListPredicate, for handing it to the download service.
 */
public interface RemotePredicate extends IInterface {
    boolean test(RemoteTaskList tasks) throws RemoteException;

    /**
     * The service side: a subclass implements the methods. Calls stay in this process, so a
     * binder of another process gives null.
     */
    abstract class Stub extends Binder implements RemotePredicate {
        public static final String DESCRIPTOR = "ipc.RemotePredicate";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemotePredicate asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemotePredicate ? (RemotePredicate) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
