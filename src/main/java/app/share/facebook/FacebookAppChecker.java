/*
 * Asks the package manager whether the Facebook app package is installed; an app that is installed
 * but disabled, or missing entirely, counts as false.
 */
package app.share.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class FacebookAppChecker {

    public static boolean isFacebookInstalled(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
