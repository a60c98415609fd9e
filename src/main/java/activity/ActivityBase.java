package activity;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Root of the app's activities (TrackedActivity, BaseActivity, ProgressActivity...). It gives them
 * the AppCompat support fragment manager and theme handling.
 */
public abstract class ActivityBase extends AppCompatActivity {

    /**
     * Whether the swipe-back gesture may close the screen. The back key is not affected: screens
     * that must hold it handle onBackPressed themselves.
     */
    public boolean swipeBackCompatEnabled = true;

    public void setSwipeBackCompatEnable(boolean enable) {
        swipeBackCompatEnabled = enable;
    }

    /**
     * Lays the content out under a transparent status bar, so screens move their top views down
     * themselves (BaseActivity.applyTopMargin). lightBar asks for dark status bar icons.
     */
    public void applyBarStyle(boolean lightBar) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(lightBar);
    }

    public void initWindow(boolean lightBar) {
        applyBarStyle(lightBar);
    }

    public void setFullscreen(boolean lightBar) {
        applyBarStyle(lightBar);
    }

    public void setLightStatusBar(boolean lightBar) {
        applyBarStyle(lightBar);
    }

    public void setStatusBarLightMode(boolean lightBar) {
        applyBarStyle(lightBar);
    }

    public void setStatusBarEnabled(boolean lightBar) {
        applyBarStyle(lightBar);
    }
}
