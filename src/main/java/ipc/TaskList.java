package ipc;

import java.util.List;

/**
 * A list of task names that may be ready.
 */
public interface TaskList {
    boolean isReady();

    void setNames(List<String> names);
}
