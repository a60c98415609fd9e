// Stand-in for the client registry of ByteDance's request-signing security SDK (MetaSec), used by
// the Douyin live SDK and not served here. The SDK registers a client only for a licence that its
// maker's server accepts; that server can't be had, so, as a licence server's stand-in, init always
// refuses and registers no client (the live API then sends its requests unsigned and reports it).
package security;

import android.content.Context;
import android.util.Log;

public class TinyBroadcastRegistry {
    private static final String TAG = "TinyBroadcastRegistry";

    public static synchronized void init(Context context, SecConfig config) {
        Log.w(TAG, "licence of sdk " + config.sdkId + " refused: no client registered");
    }

    /** The client registered for the SDK id: none, as every licence is refused. */
    public static synchronized TinyBroadcastClient get(String sdkId) {
        return null;
    }
}
