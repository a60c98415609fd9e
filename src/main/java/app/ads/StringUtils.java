/*
 * Two small helpers: start a StringBuilder seeded with a key, and store one string preference,
 * written in the background by apply().
 */
package app.ads;

import android.content.SharedPreferences;

public class StringUtils {
    
    public static StringBuilder newBuilder(String key) {
        return new StringBuilder().append(key);
    }

    public static void putPreference(SharedPreferences scope, String key, String value) {
        scope.edit().putString(key, value).apply();
    }
}
