/*
 * Defines a Binder interface through which another process can read one download task: a
 * DownloadInfo snapshot, listener and action counts, and binder handles to the task's many remote
 * helper objects. The Stub is the serving side: an implementation extends it, and onTransact maps
 * transaction codes 1 to 16 onto the getters and writes each result into the reply. The Proxy is
 * the calling side: it writes the interface token and any int arguments, calls transact with the
 * matching code, and unpacks the reply. Both sides must agree on every code, argument order and
 * reply layout.
 */
package download.task;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.l.DownloadInfo;

import download.callback.RemoteEventListener;
import ipc.ByteRangeBinder;
import ipc.RemoteCallback;
import ipc.RemoteFilter;
import ipc.RemoteFlag;
import ipc.RemoteLongValue;
import ipc.RemotePredicate;
import ipc.RemoteTaskActions;
import ipc.RemoteTaskEvents;
import ipc.RemoteTaskFilter;
import ipc.RemoteTaskInfo;
import ipc.RemoteUriResolver;

/**
 * Every getter may throw RemoteException when reached through the proxy, for example when the
 * serving process has died; a caller holding the local implementation calls it directly with no
 * marshalling.
 */
public interface DownloadTaskAidl extends IInterface {
    RemotePredicate getPredicate() throws RemoteException;

    /**
     * Unlike the other getters this returns a parceled value rather than a binder, so a proxy
     * caller receives a newly unmarshalled object, not a live handle to the serving side's
     * DownloadInfo.
     */
    DownloadInfo getDownloadInfo() throws RemoteException;

    ByteRangeBinder getByteRanges() throws RemoteException;

    RemoteCallback getCallbackListener() throws RemoteException;

    RemoteTaskFilter getTaskFilter() throws RemoteException;

    RemoteTaskEvents getListener(int listenerType, int index) throws RemoteException;

    RemoteEventListener getEventListener() throws RemoteException;

    int getListenerCount(int listenerType) throws RemoteException;

    RemoteFlag getFlag() throws RemoteException;

    RemoteFilter getLocalFilter() throws RemoteException;

    RemoteTaskEvents getFirstListener(int listenerType) throws RemoteException;

    RemoteTaskActions getAction(int index) throws RemoteException;

    RemoteUriResolver getUriResolver() throws RemoteException;

    int getActionCount() throws RemoteException;

    RemoteLongValue getLongValue() throws RemoteException;

    RemoteTaskInfo getTaskInfo() throws RemoteException;

    /**
     * Base for the serving side. Registering this object under the descriptor string in the
     * constructor is what lets queryLocalInterface find it later, so a caller in the same process
     * gets the implementation itself instead of a proxy.
     */
    abstract class DownloadTaskStub extends Binder implements DownloadTaskAidl {
        public DownloadTaskStub() {
            attachInterface(this, "com.ss.android.socialbase.downloader.model.DownloadAidlTask");
        }

        /**
         * Converts a binder received from elsewhere into the interface. A null binder gives null;
         * a local object registered under the same descriptor and implementing this interface is
         * returned as is, so its calls skip marshalling; anything else, such as a binder owned by
         * another process, is wrapped in a DownloadTaskProxy whose calls go through transact.
         */
        public static DownloadTaskAidl asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
            // The instanceof test keeps a different local interface that uses the same descriptor
            // from being cast here; such a binder is wrapped in a proxy instead of failing with
            // ClassCastException.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof DownloadTaskAidl)) {
                return new DownloadTaskProxy(iBinder);
            }
            return (DownloadTaskAidl) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Serving-side dispatcher: each known code checks the caller's interface token, calls the
         * matching getter on this implementation, writes the no-exception header and then the
         * result, and returns true. Codes 1 to 16 match the numbers the proxy sends; code 1
         * replies with a presence flag plus a parceled DownloadInfo, codes 3 and 15 with a plain
         * int, and the rest with a single binder that is null when the getter returned null.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Shared by every binder-returning case and left null when the getter returns null, so
            // writeStrongBinder then writes a null binder, which readStrongBinder on the calling
            // side returns as null.
            IBinder iBinder = null;
            // 1598968902 is the interface transaction: reply with the descriptor
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        // enforceInterface reads the token the proxy wrote with
                        // writeInterfaceToken and throws SecurityException if it names a different
                        // interface, so a request meant for another service never reaches a
                        // getter. It must be the first read, since the token sits at the start of
                        // the parcel.
                        data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                        DownloadInfo downloadInfo = getDownloadInfo();
                        // The header goes before the result because the proxy calls readException
                        // before reading anything else; writing the result first would misalign
                        // every later read.
                        reply.writeNoException();
                        // DownloadInfo is sent by value: an int 1 followed by its parceled fields,
                        // or an int 0 alone when there is none, which the proxy's getDownloadInfo
                        // checks before unmarshalling.
                        if (downloadInfo != null) {
                            reply.writeInt(1);
                            downloadInfo.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 2:
                        data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                        ByteRangeBinder byteRanges = getByteRanges();
                        reply.writeNoException();
                        if (byteRanges != null) {
                            iBinder = byteRanges.asBinder();
                        }
                        // Only the binder is sent, so the caller receives a handle to this object
                        // and its calls run in the serving process rather than on a copy.
                        reply.writeStrongBinder(iBinder);
                        return true;
                    case 3:
                        data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                        // One int argument, the listener type, is read from the request; the count
                        // goes back as a plain int with no presence flag.
                        int listenerCount = getListenerCount(data.readInt());
                        reply.writeNoException();
                        reply.writeInt(listenerCount);
                        return true;
                    case 4:
                        data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                        // Arguments are read in the order the proxy wrote them: listener type, then index.
                        // Swapping either side's order silently swaps the values.
                        RemoteTaskEvents listener = getListener(data.readInt(), data.readInt());
                        reply.writeNoException();
                        if (listener != null) {
                            iBinder = listener.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    case 5:
                        data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                        // Reads the single listener-type argument that the proxy's
                        // getFirstListener wrote after the token.
                        RemoteTaskEvents firstListener = getFirstListener(data.readInt());
                        reply.writeNoException();
                        if (firstListener != null) {
                            iBinder = firstListener.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    case 6:
                        data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                        RemoteCallback callbackListener = getCallbackListener();
                        reply.writeNoException();
                        if (callbackListener != null) {
                            iBinder = callbackListener.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    case 7:
                        data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                        RemoteTaskFilter taskFilter = getTaskFilter();
                        reply.writeNoException();
                        if (taskFilter != null) {
                            iBinder = taskFilter.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    case 8:
                        data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                        RemoteFlag flag = getFlag();
                        reply.writeNoException();
                        if (flag != null) {
                            iBinder = flag.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    case 9:
                        data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                        RemoteEventListener eventListener = getEventListener();
                        reply.writeNoException();
                        if (eventListener != null) {
                            iBinder = eventListener.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    case 10:
                        data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                        RemotePredicate predicate = getPredicate();
                        reply.writeNoException();
                        if (predicate != null) {
                            iBinder = predicate.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    case 11:
                        data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                        RemoteLongValue longValue = getLongValue();
                        reply.writeNoException();
                        if (longValue != null) {
                            iBinder = longValue.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    case 12:
                        data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                        RemoteFilter localFilter = getLocalFilter();
                        reply.writeNoException();
                        if (localFilter != null) {
                            iBinder = localFilter.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    case 13:
                        data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                        RemoteTaskInfo taskInfo = getTaskInfo();
                        reply.writeNoException();
                        if (taskInfo != null) {
                            iBinder = taskInfo.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    case 14:
                        data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                        RemoteUriResolver uriResolver = getUriResolver();
                        reply.writeNoException();
                        if (uriResolver != null) {
                            iBinder = uriResolver.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    case 15:
                        data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                        int actionCount = getActionCount();
                        reply.writeNoException();
                        // Code 15 takes no arguments and returns the action count as a bare int.
                        reply.writeInt(actionCount);
                        return true;
                    case 16:
                        data.enforceInterface("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                        // Reads the index written by the proxy's getAction; what an out-of-range
                        // index yields depends on the implementation's getAction.
                        RemoteTaskActions action = getAction(data.readInt());
                        reply.writeNoException();
                        if (action != null) {
                            iBinder = action.asBinder();
                        }
                        reply.writeStrongBinder(iBinder);
                        return true;
                    default:
                        // Unknown codes go to Binder.onTransact, which handles the standard system
                        // transactions and reports anything else as unhandled.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                return true;
            }
        }

        /**
         * Calling side used when asInterface finds no local implementation. It holds the remote
         * binder and turns each interface call into one synchronous transaction whose code must
         * equal the stub's case number for the same getter; a mismatch calls the wrong getter or
         * reads a reply in the wrong shape.
         */
        public static final class DownloadTaskProxy implements DownloadTaskAidl {
            /**
             * The binder all transactions go to; asBinder returns it, so passing this proxy on
             * hands over the remote object itself.
             */
            public IBinder binder;

            public DownloadTaskProxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            public final IBinder asBinder() {
                return this.binder;
            }

            public final RemoteLongValue getLongValue() throws RemoteException {
                // Both parcels come from Android's parcel pool and are returned to it in the
                // finally block, even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first so the stub's enforceInterface can check it before
                    // reading any argument.
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    // Flags 0 makes this a two-way call: the thread blocks until the serving side
                    // has filled the reply.
                    this.binder.transact(11, data, reply, 0);
                    // Rethrows any exception the serving side wrote into the reply; otherwise
                    // consumes the no-exception header so the next read lands on the result.
                    reply.readException();
                    // The returned binder is converted by RemoteLongValue.Stub.asInterface; the
                    // other binder getters below follow the same pattern with their own types.
                    return RemoteLongValue.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    // Recycling happens only after the result has been read, because the return
                    // value is fully built before the finally block runs.
                    reply.recycle();
                    data.recycle();
                }
            }

            public final RemoteTaskInfo getTaskInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    this.binder.transact(13, data, reply, 0);
                    reply.readException();
                    return RemoteTaskInfo.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final RemoteFlag getFlag() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    this.binder.transact(8, data, reply, 0);
                    reply.readException();
                    return RemoteFlag.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final RemoteEventListener getEventListener() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    this.binder.transact(9, data, reply, 0);
                    reply.readException();
                    return RemoteEventListener.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final RemoteUriResolver getUriResolver() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    this.binder.transact(14, data, reply, 0);
                    reply.readException();
                    return RemoteUriResolver.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final ByteRangeBinder getByteRanges() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    this.binder.transact(2, data, reply, 0);
                    reply.readException();
                    return ByteRangeBinder.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final RemotePredicate getPredicate() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    this.binder.transact(10, data, reply, 0);
                    reply.readException();
                    return RemotePredicate.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final RemoteTaskEvents getFirstListener(int listenerType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    data.writeInt(listenerType);
                    this.binder.transact(5, data, reply, 0);
                    reply.readException();
                    return RemoteTaskEvents.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final RemoteCallback getCallbackListener() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    this.binder.transact(6, data, reply, 0);
                    reply.readException();
                    return RemoteCallback.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final RemoteTaskFilter getTaskFilter() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    this.binder.transact(7, data, reply, 0);
                    reply.readException();
                    return RemoteTaskFilter.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final DownloadInfo getDownloadInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    this.binder.transact(1, data, reply, 0);
                    reply.readException();
                    // Reads the presence flag the stub wrote: 0 means no DownloadInfo and null is
                    // returned; otherwise the fields that follow are unmarshalled through
                    // DownloadInfo.PARCEL_CREATOR.
                    if (reply.readInt() != 0) {
                        return DownloadInfo.PARCEL_CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final RemoteFilter getLocalFilter() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    this.binder.transact(12, data, reply, 0);
                    reply.readException();
                    return RemoteFilter.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final int getListenerCount(int listenerType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    data.writeInt(listenerType);
                    this.binder.transact(3, data, reply, 0);
                    reply.readException();
                    // The count is a bare int following the header; any value the serving side
                    // computed, including 0, comes back unchanged.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final RemoteTaskEvents getListener(int listenerType, int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    // Same order the stub reads: listener type first, then index.
                    data.writeInt(listenerType);
                    data.writeInt(index);
                    // Code 4 is the stub case that reads these two ints; sending them under
                    // another code would hand them to a different getter.
                    this.binder.transact(4, data, reply, 0);
                    reply.readException();
                    return RemoteTaskEvents.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final int getActionCount() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    this.binder.transact(15, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final RemoteTaskActions getAction(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.model.DownloadAidlTask");
                    data.writeInt(index);
                    // Sends the index as the only argument under code 16, which the stub passes to
                    // its getAction.
                    this.binder.transact(16, data, reply, 0);
                    reply.readException();
                    return RemoteTaskActions.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
