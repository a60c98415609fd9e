/*
 * Adapts a remote predicate to the local TaskListPredicate interface. Each TaskList is wrapped
 * through TypeAdapters before the Binder call, and a RemoteException gives false.
 */
package app.download.bridge;

import android.os.RemoteException;

import ipc.RemotePredicate;
import ipc.TaskList;
import ipc.TaskListPredicate;

public final class BooleanCallbackAdapter implements TaskListPredicate {
    public RemotePredicate callback;

    public BooleanCallbackAdapter(RemotePredicate callback) {
        this.callback = callback;
    }

    @Override
    public final boolean test(TaskList outcome) {
        try {
            return this.callback.test(TypeAdapters.wrapTaskList(outcome));
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
