/*
 * Exposes a local TaskList as a RemoteTaskList stub; isReady and setNames run directly on the
 * wrapped list, with the names list passed on as received.
 */
package app.download.bridge;

import java.util.List;

import ipc.RemoteTaskList;
import ipc.TaskList;

public final class TaskListWrapper extends RemoteTaskList.Stub {

    public TaskList target;

    public TaskListWrapper(TaskList target) {
        this.target = target;
    }

    @Override
    public final boolean isReady(){
        return target.isReady();
    }

    @Override
    public final void setNames(List<String> names){
        target.setNames(names);
    }

}
