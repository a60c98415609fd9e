/*
 * Tells whether the YouTube app is on the device and enabled, by looking up its package with the
 * package manager.
 */
package apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class YoutubeAppChecker {

    public static boolean isInstalled(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.google.android.youtube", 0);
            // An installed but disabled app also gives false.
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
