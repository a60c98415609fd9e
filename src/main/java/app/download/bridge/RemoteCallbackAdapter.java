/*
 * Turns a remote void callback into a local VoidCall. invoke prints and swallows any
 * RemoteException, so the caller cannot tell a failed call from a completed one.
 */
package app.download.bridge;

import android.os.RemoteException;

import ipc.RemoteVoidCall;
import ipc.VoidCall;

public final class RemoteCallbackAdapter implements VoidCall {
    public RemoteVoidCall callback;

    public RemoteCallbackAdapter(RemoteVoidCall callback) {
        this.callback = callback;
    }

    @Override
    public final void invoke() {
        try {
            this.callback.invoke();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
