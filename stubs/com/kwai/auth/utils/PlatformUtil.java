// Stand-in for the Kwai (Kuaishou) open-platform auth SDK (not served here): whether a Kwai app
// that can authorize is installed. "kwai_app" (or "") is the main app, "nebula_app" the lite app.
package com.kwai.auth.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PlatformUtil {

    public static String getPackageName(String platform) {
        return "nebula_app".equals(platform) ? "com.kuaishou.nebula" : "com.smile.gifmaker";
    }

    public static boolean isPlatformAppValidated(Context context, String platform) {
        try {
            context.getPackageManager().getPackageInfo(getPackageName(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
