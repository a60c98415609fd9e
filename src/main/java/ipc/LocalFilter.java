package ipc;

/**
 * Accepts a byte range, with a call to make when done.
 */
public interface LocalFilter {
    boolean accept(long one, long two, VoidCall call);
}
