package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the install-tracking flags in their own preferences file.
 */
public class InstallTracker {
    public static final InstallTracker shared = new InstallTracker();

    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("install_tracker", Context.MODE_PRIVATE);
    }
}
