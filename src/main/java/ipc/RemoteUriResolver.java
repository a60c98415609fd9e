package ipc;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The binder form of UriResolver, for handing it to the download service.
 */
public interface RemoteUriResolver extends IInterface {
    Uri resolve(String one, String two) throws RemoteException;

    /**
     * The service side: a subclass implements the methods. Calls stay in this process, so a
     * binder of another process gives null.
     */
    abstract class Stub extends Binder implements RemoteUriResolver {
        public static final String DESCRIPTOR = "ipc.RemoteUriResolver";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteUriResolver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof RemoteUriResolver ? (RemoteUriResolver) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
