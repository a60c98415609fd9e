package app.status;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pi.pilot.go.event.PitourTokenBean;

import prefs.FeatureSwitch;

/**
 * The Pi account's login state: its token and the user info the account server last sent, kept in
 * FeatureSwitch. Logged in means a non-empty token.
 */
public class TokenManager {

    private static final String KEY_TOKEN = "PI_TOKEN";
    private static final String KEY_USER_INFO = "PI_USER_INFO";

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return FeatureSwitch.getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        FeatureSwitch.putString(KEY_TOKEN, token);
    }

    public static void saveToken(String token) {
        setToken(token);
    }

    /**
     * Null when no user info is stored.
     */
    public static PitourTokenBean getTokenBean() {
        String json = FeatureSwitch.getString(KEY_USER_INFO, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, PitourTokenBean.class);
    }

    public static void saveUserInfo(PitourTokenBean tokenBean) {
        FeatureSwitch.putString(KEY_USER_INFO, new Gson().toJson(tokenBean));
    }

    public static void clear() {
        FeatureSwitch.put(KEY_TOKEN, null);
        FeatureSwitch.put(KEY_USER_INFO, null);
    }
}
