/*
 * Stores and restores a Kuaishou upload token as JSON under a FeatureSwitch key, tagged with the
 * user it belongs to. Loading returns null for a missing or empty value, for JSON that parses to
 * null, or for a different user.
 */
package app.share.kuaishou;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pi.share.kuaishou.entity.KuaiShouCache;
import com.pi.share.kuaishou.entity.KuaiShouUploadToken;

import prefs.FeatureSwitch;
import com.pi.pilot.core.media.util.LogHelper;

public class KuaiShouTokenCache {

    public static KuaiShouUploadToken loadUploadToken(String key, String userId) {
        String gsonStr = FeatureSwitch.getString(key, "");
        if (TextUtils.isEmpty(gsonStr)) return null;
        KuaiShouCache cache = new Gson().fromJson(gsonStr, KuaiShouCache.class);
        if (cache == null) return null;
        // TextUtils.equals treats two nulls as equal, so a null userId matches a cache saved
        // without one.
        if (!TextUtils.equals(userId, cache.getUserId())) return null;
        return cache.getToken();
    }

    public static void saveUploadToken(String key, String userId, KuaiShouUploadToken token) {
        KuaiShouCache kuaiShouCache = new KuaiShouCache(userId, key, token);
        String gson = new Gson().toJson(kuaiShouCache);
        // the serialized cache holds the upload token, so it is not logged
        LogHelper.log("KwaiShareCacheHelper", "saveKwaiUploadToken");
        FeatureSwitch.putString(key, gson);
    }
}
