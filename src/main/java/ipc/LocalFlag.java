package ipc;

/**
 * A switch that is on or off.
 */
public interface LocalFlag {
    boolean isEnabled();
}
