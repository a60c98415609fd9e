package analytics;

import android.app.Activity;

/**
 * Page analytics hook that every BaseActivity calls in onCreate. No analytics service is bundled,
 * so nothing is recorded or sent.
 */
public final class AnalyticsHelper {

    public static void init(Activity activity) {
    }
}
