package app.download.bridge;

import android.os.RemoteException;

import download.callback.Callback;
import download.callback.RemoteCallback;

public final class RemoteCallbackAdapter implements Callback {
    public RemoteCallback callback;

    public RemoteCallbackAdapter(RemoteCallback callback) {
        this.callback = callback;
    }

    /**
     * Forwards invoke across Binder. A RemoteException is printed and swallowed, so the caller
     * never sees the failure.
     */
    @Override
    public final void invoke() {
        try {
            this.callback.invoke();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
