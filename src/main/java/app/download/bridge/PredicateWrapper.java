/*
 * Exposes a local TaskListPredicate through a RemotePredicate binder stub.
 */
package app.download.bridge;

import ipc.RemotePredicate;
import ipc.RemoteTaskList;
import ipc.TaskListPredicate;

public final class PredicateWrapper extends RemotePredicate.Stub {
    public TaskListPredicate target;


    public PredicateWrapper(TaskListPredicate filter) {
        this.target = filter;
    }

    @Override
    public final boolean test(RemoteTaskList bank) {
        // The incoming binder list is converted by TypeAdapters.unwrapTaskList before the local
        // predicate tests it.
        return target.test(TypeAdapters.unwrapTaskList(bank));
    }
}
