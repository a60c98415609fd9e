// Stand-in for the start configuration of ByteDance's device-registration / analytics SDK (AppLog),
// which the Douyin live SDK needs and which is not served here. It only holds the values it is given.
package analytics;

/**
 * Carries the app id and channel fixed at construction, plus a version, URI setting and feature
 * switches set afterwards; DeviceIdProvider.init only stores the config it is given and reads none
 * of these values.
 */
public class TrackerConfig {
    public final String appId;
    public final String channel;
    public int uriConfig;
    public String version;
    public int versionCode;
    public boolean logEnabled;
    public boolean autoActive;
    public boolean autoStart;
    public boolean macEnabled;
    public boolean abEnabled;
    public boolean pageViewEnabled;
    public boolean imeiEnabled;
    public boolean autoTrackEnabled;
    public boolean oaidEnabled;
    public boolean h5BridgeEnabled;

    public TrackerConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setAutoActive(boolean autoActive) {
        this.autoActive = autoActive;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setMacEnabled(boolean macEnabled) {
        this.macEnabled = macEnabled;
    }

    public void setAbEnabled(boolean abEnabled) {
        this.abEnabled = abEnabled;
    }

    public void setPageViewEnabled(boolean pageViewEnabled) {
        this.pageViewEnabled = pageViewEnabled;
    }

    public void setImeiEnabled(boolean imeiEnabled) {
        this.imeiEnabled = imeiEnabled;
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
        this.autoTrackEnabled = autoTrackEnabled;
    }

    public void setOaidEnabled(boolean oaidEnabled) {
        this.oaidEnabled = oaidEnabled;
    }

    public void setH5BridgeEnabled(boolean h5BridgeEnabled) {
        this.h5BridgeEnabled = h5BridgeEnabled;
    }
}
