package live.douyin.bridge;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Values the Douyin SDK is started with that come from the app itself.
 */
public class SdkConfigFactory {

    /**
     * The app's version code, or 0 when the package cannot be read.
     */
    public static long create(Application application) {
        try {
            android.content.pm.PackageInfo info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
