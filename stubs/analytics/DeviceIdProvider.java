// Stand-in for ByteDance's device-registration / analytics SDK (AppLog), which the Douyin live SDK
// needs and which is not served here. With no registration server, the device and install ids are
// made locally once per process, and registration listeners are kept but never called.
package analytics;

import android.app.Application;

import app.register.RegisterCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DeviceIdProvider {
    private static TrackerConfig config;
    private static String deviceId = "";
    private static String installId = "";
    private static final List<RegisterCallback> listeners = new ArrayList<>();

    public static synchronized void init(Application application, TrackerConfig trackerConfig) {
        config = trackerConfig;
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            installId = UUID.randomUUID().toString();
        }
    }

    public static synchronized void addListener(RegisterCallback callback) {
        listeners.add(callback);
    }

    public static synchronized String getDeviceId() {
        return deviceId;
    }

    public static synchronized String getInstallId() {
        return installId;
    }
}
