package app.download.bridge;

import android.os.RemoteException;

import download.callback.RemoteSettings;
import download.callback.RemoteTaskList;
import download.callback.Settings;

public final class BooleanCallbackAdapter implements Settings {
    public RemoteSettings callback;

    public BooleanCallbackAdapter(RemoteSettings callback) {
        this.callback = callback;
    }

    /**
     * Converts the task list to its local form before asking the remote predicate. A failed remote
     * call counts as false.
     */
    @Override
    public final boolean test(RemoteTaskList outcome) {
        try {
            return this.callback.test(TypeAdapters.wrapOutcome(outcome));
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
