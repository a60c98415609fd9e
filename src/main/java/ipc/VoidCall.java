package ipc;

/**
 * A call without arguments or result.
 */
public interface VoidCall {
    void invoke();
}
