package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import com.pi.pilot.core.media.util.LogHelper;

public class AdvertisingIdProvider {
    public static volatile String advertisingId;

    /**
     * Returns the advertising id and caches the first non-empty result in a static field. A null
     * or empty result is not cached, so the next call queries again.
     */
    public static String getAdvertisingId(Context context, AppContext appContext) {
        if (TextUtils.isEmpty(advertisingId)) {
            synchronized (AdvertisingIdProvider.class) {
                // Checked again under the lock so that callers arriving together trigger only one
                // query.
                if (!TextUtils.isEmpty(advertisingId)) {
                    return advertisingId;
                }
                String aid = null;
                try {
                    // Attempt to get Google Ad Id
                    // To prevent crash if google play service dependency was not added to the app.
                    AdvertisingIdClient.Info gaid = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (gaid != null) {
                        aid = gaid.getId();
                    }
                } catch (Throwable e) {
                    // Missing Play services classes are expected and not logged. Any failure
                    // leaves aid empty, so the stored value is used instead.
                    if (!(e instanceof ClassNotFoundException) && 
                            !(e instanceof NoClassDefFoundError)) {
                        LogHelper.e("AdvertisingIdProvider", "Query Gaid failed", e);
                    }
                }
                
                if (TextUtils.isEmpty(aid)) {
                    // fallback to the cached value.
                    aid = appContext.preferences.getString("google_aid", null);
                } else {
                    // we got a valid value. put it into the preferences for later use.
                    if (!TextUtils.equals(appContext.preferences.getString("google_aid", null), aid) && !TextUtils.isEmpty(aid)) {
                        appContext.preferences.edit().putString("google_aid", aid).apply();
                    }
                }
                advertisingId = aid;
            }
        }
        return advertisingId;
    }
}
