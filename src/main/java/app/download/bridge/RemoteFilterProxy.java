package app.download.bridge;

import android.os.RemoteException;

import ipc.LocalFilter;
import ipc.RemoteFilter;
import ipc.VoidCall;

public final class RemoteFilterProxy implements LocalFilter {

    public RemoteFilter target;

    public RemoteFilterProxy(RemoteFilter target) {
        this.target = target;
    }

    @Override
    public boolean accept(long one, long two, VoidCall three){
        try {
            // The local VoidCall is wrapped by TypeAdapters.wrapVoidCall so it can be passed
            // across the binder.
            return target.accept(one, two, TypeAdapters.wrapVoidCall(three));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException, which counts as not accepted.
        return false;
    }

}
