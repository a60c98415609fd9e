package ipc;

/**
 * Receives progress as two ints.
 */
public interface ProgressCallback {
    void onProgress(int one, int two);
}
