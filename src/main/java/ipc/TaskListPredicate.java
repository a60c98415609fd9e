package ipc;

/**
 * A test on a task list.
 */
public interface TaskListPredicate {
    boolean test(TaskList tasks);
}
