package listener;

/**
 * Registered with NetworkQualityMonitor to follow changes of the network quality level.
 */
public interface NetworkQualityListener {
}
