/*
 * Defines a Binder interface that carries two maps across processes once a SQL cache has finished
 * loading. Proxy is the caller's side: it writes an interface descriptor token and then both maps
 * into a parcel, and sends them as transaction code 1. Stub is the receiver's side: onTransact
 * checks the same token, reads the maps back in the same order and calls the concrete
 * onSqlCacheLoaded.
 */
package app.download.db;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * <p>描述：sql缓存加载完毕之后需回调的接口(跨进程传输)</p>
 */
public interface SqlCacheLoadCallback extends IInterface {

    /**
     * 加载完缓存数据的回调函数
     */
    void onSqlCacheLoaded(Map downloadMap, Map failedResumeMap) throws RemoteException;

    abstract class Stub extends Binder implements SqlCacheLoadCallback {

        public Stub() {
            // Registering under the descriptor lets Binder return this object directly to callers
            // in the same process instead of wrapping it in a Proxy.
            this.attachInterface(this, "com.ss.android.socialbase.downloader.db.ISqlCacheLoadCompleteCallbackAidl");
        }


        /**
         * Code 1 is the only custom transaction; Proxy.onSqlCacheLoaded sends it.
         */
        public boolean onTransact(int pCode, Parcel pParcel, Parcel pParcel1, int pI) throws RemoteException {
            switch (pCode) {
                case 1: {
                    pParcel.enforceInterface("com.ss.android.socialbase.downloader.db.ISqlCacheLoadCompleteCallbackAidl");
                    // The stub's own class loader is used so map values of app classes can be
                    // rebuilt when the maps are read.
                    ClassLoader classLoader = this.getClass().getClassLoader();
                    // Maps must be read in the order Proxy wrote them (download map first), or
                    // each argument gets the other's contents.
                    Map downloadMap = pParcel.readHashMap(classLoader);
                    Map failedResumeMap = pParcel.readHashMap(classLoader);
                    this.onSqlCacheLoaded(downloadMap, failedResumeMap);
                    pParcel1.writeNoException();
                    return true;
                }
                // Answers the system's descriptor query with the same string that onTransact
                // checks.
                case INTERFACE_TRANSACTION: {
                    pParcel1.writeString("com.ss.android.socialbase.downloader.db.ISqlCacheLoadCompleteCallbackAidl");
                    return true;
                }
                default: {
                    return super.onTransact(pCode, pParcel, pParcel1, pI);
                }
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public static final class Proxy implements SqlCacheLoadCallback {
            public IBinder remote;

            public Proxy(IBinder pIBinder) {
                remote = pIBinder;
            }


            public final IBinder asBinder() {
                return remote;
            }


            public final void onSqlCacheLoaded(Map pDownloadMap, Map pFailedResumeMap) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.ss.android.socialbase.downloader.db.ISqlCacheLoadCompleteCallbackAidl");
                    parcel.writeMap(pDownloadMap);
                    parcel.writeMap(pFailedResumeMap);
                    // Flags 0 make the call synchronous, so readException can rethrow any
                    // exception the remote side reported.
                    remote.transact(1, parcel, parcel1, 0);
                    parcel1.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    parcel1.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
