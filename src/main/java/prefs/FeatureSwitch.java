package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key/value switches kept in one SharedPreferences file. init must run first (the
 * Application does it in onCreate).
 */
public class FeatureSwitch {

    private static final String PREFS_NAME = "feature_switch";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public static boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public static boolean get(String key) {
        return getBoolean(key);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static String get(String key, String defValue) {
        return getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void setString(String key, String value) {
        putString(key, value);
    }

    /**
     * An Integer is stored as an int, so getInt reads it back; null removes the key; any other
     * value is stored as its string.
     */
    public static void put(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else {
            putString(key, String.valueOf(value));
        }
    }

    public static void set(String key, Object value) {
        put(key, value);
    }
}
