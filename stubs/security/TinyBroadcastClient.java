// Stand-in for a client of ByteDance's request-signing security SDK (MetaSec), used by the Douyin
// live SDK and not served here: the type the registry hands out, with the members its callers use.
// Without the SDK's signing keys it adds no signature headers, and its reports only go to the log.
package security;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TinyBroadcastClient {
    private static final String TAG = "TinyBroadcastClient";

    private String deviceId;
    private String installId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public void reportScene(String scene) {
        Log.d(TAG, "scene " + scene + " (device " + deviceId + ", install " + installId + ")");
    }

    public void report(String event) {
        Log.d(TAG, "report " + event + " (device " + deviceId + ", install " + installId + ")");
    }

    public Map<String, String> signRequest(String url, byte[] body) {
        return new HashMap<>();
    }
}
