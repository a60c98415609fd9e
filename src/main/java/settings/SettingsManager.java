/*
 * All settings live in one JSONObject created empty with the class and shared by the instance and
 * getGlobal. Reads use opt lookups, so a missing key, or one whose value cannot be converted,
 * returns the default.
 */
package settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Global downloader settings as JSON; a key that is not set reads as the caller's default.
 */
public final class SettingsManager {
    public static final JSONObject global = new JSONObject();
    public static final SettingsManager instance = new SettingsManager();

    public static JSONObject getGlobal() {
        return global;
    }

    public static SettingsManager getInstance() {
        return instance;
    }

    public long getLong(String key, long defaultValue) {
        return global.optLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return global.optBoolean(key, defaultValue);
    }

    /**
     * A JSONException from put is swallowed, so a failed put leaves the settings unchanged and
     * reports nothing.
     */
    public void putInt(String key, int value) {
        try {
            global.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
