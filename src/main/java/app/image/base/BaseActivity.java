/*
 * Base for screens that applies LanguageHelper to the activity context, recreates the activity on
 * a ChangeLanguage event, sends permission results through PermissionHelper with a dialog on
 * denial, and offsets a view below a display cutout or the status bar. The language subscriber is
 * registered in onCreate and unregistered in onDestroy, and those two calls must stay paired.
 */
package app.image.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.pi.pi8895.R;
import com.pi.pilot.go.event.ChangeLanguage;
import com.pi.pilot.go.utils.LanguageHelper;
import com.pi.pilot.go.utils.NotchDetector;
import analytics.AnalyticsHelper;
import com.pi.pilot.core.media.util.LogHelper;

import java.util.List;

import permission.PermissionHelper;

public abstract class BaseActivity extends TrackedActivity
        implements LanguageChangeSubscriber.LanguageChangeListener, PermissionHelper.PermissionCallbacks,
        BackPressHandler {

    public static final String TAG = "h";

    public AlertDialog permissionDialog;
    public LanguageChangeSubscriber languageSubscriber;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageHelper.hookActivity(newBase));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.init(this);

        languageSubscriber = new LanguageChangeSubscriber(this);
        // This runs again after every recreate(), so the unregister in onDestroy is what stops
        // events from reaching destroyed instances.
        languageSubscriber.register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (languageSubscriber != null) {
            languageSubscriber.unregister();
            languageSubscriber = null;
        }

        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here; a dialog that is not showing keeps its reference.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    /**
     * Handles back press on the UI thread.
     */
    @Override
    public void handleBackPress() {
        // runOnUiThread lets callers on any thread trigger onBackPressed; on the UI thread it runs
        // at once.
        runOnUiThread(this::onBackPressed);
    }

    /**
     * Pushes the view down by the top cutout inset on API 28+, or by the status bar height on
     * older devices that NotchDetector reports as notched; other older devices and a null view are
     * left unchanged.
     */
    public void applyTopMargin(View view) {
        if (view == null) {
            return;
        }

        View decorView = getWindow().getDecorView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            enableShortEdgeCutoutMode();
            // Posting defers the read until the decor view is attached, since getRootWindowInsets
            // returns null before that.
            decorView.post(() -> applyCutoutMargin(decorView, view));

        } else {
            if (NotchDetector.hasNotch(this)) {
                decorView.post(() -> applyStatusBarMargin(view));
            }
        }
    }

    /**
     * Android 9+：使用 CutoutMargin
     */
    private void applyCutoutMargin(View decorView, View view) {
        WindowInsets insets = decorView.getRootWindowInsets();
        if (insets == null) return;

        DisplayCutout cutout = insets.getDisplayCutout();
        // With no cutout reported, the margin is left untouched.
        if (cutout != null) {
            int top = cutout.getSafeInsetTop();
            // A cutout with a safe top inset of 0 falls back to the status bar height, for example
            // 72 px, so the view still clears the status bar.
            if (top == 0) {
                top = getStatusBarHeight(this);
            }
            setTopMargin(view, top);
        }
    }

    /**
     * Android 9-：使用 getStatusBarHeight
     */
    private void applyStatusBarMargin(View view) {
        int top = getStatusBarHeight(this);
        setTopMargin(view, top);
    }

    /**
     * Same flow as applyTopMargin but with padding; on API 28+ the left, right and bottom padding
     * take the cutout's safe insets, while the older path sets them to 0.
     */
    public void applyTopPadding(View view) {
        if (view == null) {
            return;
        }

        View decorView = getWindow().getDecorView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            enableShortEdgeCutoutMode();
            decorView.post(() -> applyCutoutPadding(decorView, view));

        } else {
            if (NotchDetector.hasNotch(this)) {
                decorView.post(() -> applyStatusBarPadding(view));
            }
        }
    }

    /**
     * Android 9+：使用 CutoutPadding
     */
    private void applyCutoutPadding(View decorView, View view) {
        WindowInsets insets = decorView.getRootWindowInsets();
        if (insets == null) return;

        DisplayCutout cutout = insets.getDisplayCutout();
        if (cutout != null) {
            int top = cutout.getSafeInsetTop();
            if (top == 0) {
                top = getStatusBarHeight(this);
            }
            view.setPadding(
                cutout.getSafeInsetLeft(),
                top,
                cutout.getSafeInsetRight(),
                cutout.getSafeInsetBottom()
            );
        }
    }

    /**
     * Android 9-：使用 StatusBarPadding
     */
    private void applyStatusBarPadding(View view) {
        int top = getStatusBarHeight(this);
        view.setPadding(0, top, 0, 0);
    }

    /**
     * The window changes only on API 30+, where cutout mode becomes ALWAYS; on API 28 and 29 this
     * does nothing and the window keeps its current cutout mode.
     */
    public final void enableShortEdgeCutoutMode() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
            getWindow().setAttributes(lp);
        }
    }

    public final void setTopMargin(View view, int top) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // Views whose layout params cannot hold margins are skipped silently.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutParams;
        // The left, right and bottom margins are reset to 0, not preserved.
        lp.setMargins(0, top, 0, 0);
        view.setLayoutParams(lp);
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;

        // getIdentifier returns 0 when the system dimension is missing, and the method then
        // returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    @Override
    public void onLanguageChanged(ChangeLanguage event) {
        recreate();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogHelper.log(TAG, "EasyPermissions onPermissionsGranted");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogHelper.log(TAG, "EasyPermissions onPermissionsDenied " + perms);

        showPermissionDeniedDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handleRequestResult(requestCode, permissions, grantResults, this);
    }

    public void showPermissionDeniedDialog() {
        // Each call builds a new dialog and overwrites permissionDialog, so onDestroy can only
        // dismiss the latest one.
        permissionDialog =
            new AlertDialog.Builder(this)
                .setMessage(R.string.tip_permission_permanently_denied)
                .setPositiveButton(R.string.pi_btn_sure, BaseActivity::dismissDialog)
                .create();
        permissionDialog.show();
    }

    /**
     * The signature matches DialogInterface.OnClickListener so this can serve as a method
     * reference; which is ignored.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
