/*
 * Application base that reapplies LanguageHelper.hookApplication at creation and after every
 * configuration change, and overrides initialize with an empty body.
 */
package app.image.base;

import android.content.res.Configuration;

import com.pi.pilot.go.utils.LanguageHelper;
import application.AppContextHolder;

public abstract class BaseApplication extends AppContextHolder {

    // Intentionally left empty.
    @Deprecated
    @Override
    public void initialize() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This runs after super, so the hook is applied to the already updated configuration.
        LanguageHelper.hookApplication(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LanguageHelper.hookApplication(this);
    }
}
