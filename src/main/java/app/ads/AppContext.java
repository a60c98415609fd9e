package app.ads;

import android.content.SharedPreferences;

/**
 * What a tracker instance works with: the instance itself and its preferences.
 */
public class AppContext {
    public final EventPoster instance;
    public final SharedPreferences preferences;

    public AppContext(EventPoster instance, SharedPreferences preferences) {
        this.instance = instance;
        this.preferences = preferences;
    }
}
