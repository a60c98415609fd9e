/*
 * Adapts a RemoteTaskList binder to the local TaskList interface.
 */
package app.download.bridge;

import android.os.RemoteException;

import java.util.List;

import ipc.RemoteTaskList;
import ipc.TaskList;

public final class TaskListProxy implements TaskList {

    public RemoteTaskList target;

    public TaskListProxy(RemoteTaskList target) {
        this.target = target;
    }

    @Override
    public boolean isReady(){
        try {
            return target.isReady();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // isReady reports false when the binder call fails.
        return false;
    }

    @Override
    public void setNames(List<String> names){
        try {
            target.setNames(names);
        } catch (RemoteException e) {
            // A failed setNames is only logged, so the caller cannot tell whether the names
            // arrived.
            e.printStackTrace();
        }
    }

}
