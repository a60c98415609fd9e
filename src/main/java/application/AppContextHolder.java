package application;

import android.app.Application;
import android.content.Context;

/**
 * Application base that keeps the application context in appContext for code without a context
 * of its own. onCreate runs initialize and then onInitComplete.
 */
public abstract class AppContextHolder extends Application {

    public static Context appContext;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        appContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        initialize();
        onInitComplete();
    }

    public abstract void initialize();

    public abstract void onInitComplete();
}
