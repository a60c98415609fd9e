// Stand-in for the client registry of ByteDance's request-signing security SDK (MetaSec), used by
// the Douyin live SDK and not served here: one client per SDK id, made by init.
package security;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TinyBroadcastRegistry {
    private static final Map<String, TinyBroadcastClient> clients = new HashMap<>();

    public static synchronized void init(Context context, SecConfig config) {
        clients.put(config.sdkId, new TinyBroadcastClient(config));
    }

    public static synchronized TinyBroadcastClient get(String sdkId) {
        return clients.get(sdkId);
    }
}
