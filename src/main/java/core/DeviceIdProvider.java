package core;

public final class DeviceIdProvider {
    /** The first instance created, or null before any. */
    public static volatile AppInfo defaultInstance;

    public static AppInfo getDefaultInstance() {
        return defaultInstance;
    }
}
