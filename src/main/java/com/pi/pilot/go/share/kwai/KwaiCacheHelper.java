/*
 * Keeps the Kwai session in FeatureSwitch string settings under three keys: the token as Gson
 * JSON, plus the user name and live stream name. Callbacks write entries as responses arrive, and
 * readers deserialize the token on each call, returning empty strings when nothing is stored.
 * clearCache blanks all three entries at once.
 */
package com.pi.pilot.go.share.kwai;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pi.pilot.go.share.kwai.entity.KwaiToken;

import org.jetbrains.annotations.NotNull;

import com.pi.pilot.core.media.util.LogHelper;
import prefs.FeatureSwitch;

public class KwaiCacheHelper {
    public static String tokenKey = "";
    public static String userNameKey = "";
    public static String liveStreamNameKey = "";

    public static void clearCache() {
        // Writing empty strings rather than removing keys works because getCachedToken treats an
        // empty value as no token.
        FeatureSwitch.putString(tokenKey, "");
        FeatureSwitch.putString(userNameKey, "");
        FeatureSwitch.putString(liveStreamNameKey, "");
    }

    public static String getAccessToken() {
        KwaiToken token = getCachedToken();
        if (token == null) {
            return "";
        }
        return token.getAccess_token();
    }

    public static String getLiveStreamName() {
        return FeatureSwitch.getString(liveStreamNameKey, "");
    }

    public static String getRefreshToken() {
        KwaiToken token = getCachedToken();
        if (token == null) {
            return "";
        }
        return token.getRefresh_token();
    }

    public static String getOpenId() {
        KwaiToken token = getCachedToken();
        if (token == null) {
            return "";
        }
        return token.getOpen_id();
    }

    public static String getUserName() {
        return FeatureSwitch.getString(userNameKey, "");
    }

    /**
     * Compares now with the deadline saveToken wrote; for example, a deadline of 3,610,000 ms
     * counts as expired once elapsedRealtime passes it. With no cached token it reports false, so
     * callers go straight to getAccessToken.
     */
    public static boolean isTokenExpired() {
        KwaiToken token = getCachedToken();
        if (token == null) {
           return false;
        }
        LogHelper.log("KwaiCacheHelper", "needRefresh=" + (SystemClock.elapsedRealtime() - token.getExpires_in()));
        return SystemClock.elapsedRealtime() - token.getExpires_in() > 0;
    }

    public static KwaiToken getCachedToken() {
        String tokenString = FeatureSwitch.getString(tokenKey, "");
        if (TextUtils.isEmpty(tokenString)) {
            return null;
        }
        return new Gson().fromJson(tokenString, KwaiToken.class);
    }

    public static void saveToken(@NotNull KwaiToken tokenEntity) {
        // Example: expires_in of 3600 seconds becomes 3,600,000 ms; with elapsedRealtime at 10,000
        // the stored value is 3,610,000. The passed object itself is modified, so its caller sees
        // the converted value afterwards.
        long entity = tokenEntity.getExpires_in();
        long gson = entity * 1000L;
        LogHelper.log("KwaiCacheHelper", "saveUserInfo gson=" + gson);
        // expires_in is stored as an absolute elapsedRealtime deadline in milliseconds
        tokenEntity.setExpires_in(gson + SystemClock.elapsedRealtime());
        String gs = new Gson().toJson(tokenEntity);
        FeatureSwitch.putString(tokenKey, gs);
    }

    public static void saveLiveStreamName(String liveStreamName) {
        FeatureSwitch.putString(liveStreamNameKey, liveStreamName);
    }

    public static void saveUserName(String userName) {
        FeatureSwitch.putString(userNameKey, userName);
    }
}
