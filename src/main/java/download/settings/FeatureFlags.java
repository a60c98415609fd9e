package download.settings;

/**
 * The downloader's switches, one bit each; all are off unless flags is set.
 */
public final class FeatureFlags {
    public static volatile int flags;

    public static boolean isEnabled(int flag) {
        return (flags & flag) != 0;
    }
}
