package ipc;

/**
 * Task data that also has segments.
 */
public interface SegmentedTaskInfo extends TaskInfo {
    int[] getSegments();
}
