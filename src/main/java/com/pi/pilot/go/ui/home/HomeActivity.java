/*
 * Drives the home screen. It binds the activity_connect layout to a HomeViewModel and serves as
 * that model's HomeView, showing the update dialog, the no-camera tip dialog and the device list
 * when the model asks. An update offer that arrives while the screen is inactive is kept in
 * pendingVersion and shown again on resume. The back key needs two presses within 2 s before it
 * toggles the connection and falls through to default handling. Pausing hides the model and stops
 * searching. Resuming unhides it and refreshes its token.
 */
package com.pi.pilot.go.ui.home;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityConnectBinding;
import com.pi.pilot.go.dialog.CommonDialogFragment;
import com.pi.pilot.go.dialog.DialogModel;
import com.pi.pilot.go.dialog.TagDialogListener;
import com.pi.pilot.go.event.VersionBean;
import com.pi.pilot.go.service.PiSearchServiceMgr;
import com.pi.pilot.go.utils.NotificationUtil;
import com.pi.pilot.go.utils.ToastUtils;
import com.pi.pilot.go.widget.UpdateDialog;

import dialogs.DialogHelper;

import com.pi.pilot.core.media.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomeActivity extends ConnectTipFragment implements HomeView {
    public static final String TAG = HomeActivity.class.getSimpleName();
    public HomeViewModel viewModel;
    public VersionBean pendingVersion;

    public long lastBackPressTime;
    /**
     * Static, so it is shared across instances for the process. Any key event except a consumed
     * first back press sets it back to true.
     */
    public static boolean isFirstLaunch = true;
    public UpdateDialog updateDialog;

     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        applyBarStyle(false);
        ActivityConnectBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_connect);
        applyTopMargin(binding.tipText);

        viewModel = new HomeViewModel(this);
        viewModel.bindView(this);
        binding.setViewModel(viewModel);

        // init runs only while the static flag is true, so recreating this activity, for example
        // on rotation, binds a new model without initialising it again.
        if (isFirstLaunch) {
            viewModel.init();
            isFirstLaunch = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDetach();
        }
        // dismissAllowingStateLoss lets the dialog close even after the state has been saved,
        // which a plain dismiss would reject.
        if (updateDialog != null) {
            updateDialog.dismissAllowingStateLoss();
            updateDialog = null;
        }

    }

    @Override
    public void showVersion(@NotNull VersionBean version) {
        LogHelper.debug(TAG, "showUpdateDialog ");
        // Only one update dialog at a time. Further versions are dropped while one is showing.
        if (updateDialog != null) {
            return;
        }
        // Deferred offers are replayed from onResume, which also requires isUpdate() to be true.
        if (!isInActiveState()) {
            pendingVersion = version;
            return;
        }

        updateDialog = UpdateDialog.getInstance()
                .setContent(version.getDesc())
                .setTitle(version.getVersion()).setHideClose(TextUtils.equals(version.getForce(), "1"))
                .setListener(new UpdateDialog.UpdateListener() {
                    @Override
                    public void onConfirm() {
                        LogHelper.debug(TAG, "showUpdateDialog BuildConfig.CHANNEL = webside");
                        openUpdateUrl(version.getUrl());
                    }

                    @Override
                    public void onCancel() {
                        // Cancel clears the deferred offer and the dialog reference, so a later
                        // showVersion can open a new one.
                        pendingVersion = null;
                        updateDialog.dismissAllowingStateLoss();
                        updateDialog = null;
                    }
                });

        updateDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void showUpdateDialog() {
        if (isInActiveState()) {
            // Opens the device list, but only while the screen is active.
            startActivity(new Intent(this, DevicesActivity.class));
        }
    }

    @Override
    public void dismissUpdateDialog() {
        String title = getString(R.string.file_tip_title);
        String leftDesc = getString(R.string.connect_tips_no_camera);
        String rightDesc = getString(R.string.connect_tip_wifi);
        String subtitle = getString(R.string.connect_tip_manual);
        String content = getString(R.string.file_cancel);

        // Shows the no-camera tip. Positive goes to device selection and neutral opens Wi-Fi
        // settings, each only while the view model exists.
        DialogHelper.show(this, new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(title)
                .cancelText(leftDesc)
                .cancelable(true)
                .title(rightDesc)
                .redDrawable(R.drawable.common_blue)
                .subtitle(subtitle)
                .content(content)
                .listener(new TagDialogListener() {
                    @Override
                    public void onPositive(DialogModel tag) {
                        super.onPositive(tag);
                        if (viewModel != null) {
                            viewModel.goChooseDevice();
                        }
                    }

                    @Override
                    public void onNeutral(DialogModel tag) {
                        super.onNeutral(tag);
                        if (viewModel != null) {
                            viewModel.openWifiSettings();
                        }
                    }
                })
                .build());

    }

    public void openUpdateUrl(@NotNull String url) {
        LogHelper.debug(TAG, "update()");
        try {

            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            // The fixed channel literal picks how the VIEW intent is targeted: "google" pins it to
            // the Play Store package, "system_store" picks a system app, and any other value
            // leaves the target open.
            if (TextUtils.equals("webside", "google")) {
                intent.setPackage("com.android.vending");
            } else if (TextUtils.equals("webside", "system_store")) {
                String pkgName = null;
                List<ResolveInfo> resolveInfoList = getPackageManager().queryIntentActivities(intent,
                        PackageManager.MATCH_ALL);
                List<String> installedPkgNames = new ArrayList<>();
                for (ResolveInfo resolveInfo : resolveInfoList) {
                    ApplicationInfo resolveApplicationInfo = resolveInfo.activityInfo.applicationInfo;
                    String packageName = resolveInfo.activityInfo.packageName;
                    if (!TextUtils.isEmpty(packageName)) {
                        if (resolveApplicationInfo != null && (resolveApplicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {// 系统应用
                            LogHelper.debug(TAG, "update() packageName=" + packageName);
                            // Non-store system apps are inserted at the front and the Play Store
                            // package is appended. For example, system handlers A, then the store,
                            // then B give [B, A, store], so B is chosen, and the store is chosen
                            // only if it is the sole candidate.
                            if (!TextUtils.equals("com.android.vending", packageName)) {
                                installedPkgNames.add(0, packageName);
                            } else {
                                installedPkgNames.add(packageName);
                            }
                        }
                    }
                }

                // If no system app matched, no package is set and any handler may open the URL.
                if (!installedPkgNames.isEmpty()) {
                    pkgName = installedPkgNames.get(0);
                    LogHelper.debug(TAG, "update() first packageName=" + pkgName);
                    intent.setPackage(pkgName);
                }

            }
            startActivity(intent);

        } catch (Exception e) {
            LogHelper.error(TAG, "Market Intent not found");
            ToastUtils.showNoop(HomeActivity.this, "Target Market not found");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long now = System.currentTimeMillis();
            // The first back press, or one more than 2000 ms after the previous one, shows the
            // exit tip and consumes the key, e.g. a press at t=0 shows the tip.
            if (now - lastBackPressTime > 2000) {
                ToastUtils.showToastFromRes(HomeActivity.this, R.string.exit_tip);
                lastBackPressTime = now;
                return true;
            } else {
                // A second press within 2000 ms, e.g. at t=1500, toggles the connection and then
                // reaches the default key handling.
                viewModel.toggleConnect();
            }
        }
        // Resetting the static flag here means the next HomeActivity created will run
        // viewModel.init again.
        isFirstLaunch = true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // viewModel is set in onCreate and is assumed non-null here and in onResume.
        viewModel.setHidden(true);
        PiSearchServiceMgr.getInstance(this).stopSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.setHidden(false);
        // Replays an update offer that was deferred while the screen was inactive. It still goes
        // through showVersion's single-dialog guard.
        if (pendingVersion != null && pendingVersion.isUpdate() && isInActiveState()) {
            showVersion(pendingVersion);
        }
        // The token is refreshed on every resume, not only the first.
        viewModel.refreshToken();
    }

    public static String getTag() {
        return TAG;
    }



    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        LogHelper.debug(TAG, "EasyPermissions onPermissionsGranted");
        // After any permission grant, the notification prompt appears only when notifications are
        // disabled for the app.
        if (!NotificationUtil.isNotificationEnabled(this)) {
            showPermissionDialog();
        }
    }

    public final void showPermissionDialog() {
        String title = getString(R.string.file_tip_title);
        String leftDesc = getString(R.string.push_request_tips);
        String rightDesc = getString(R.string.file_ok);
        String content = getString(R.string.file_cancel);
        CommonDialogFragment.CommonDialogBuilder builder = new CommonDialogFragment.CommonDialogBuilder(47)
                .confirmText(title)
                .cancelText(leftDesc)
                .title(rightDesc)
                .content(content)
                .listener(new TagDialogListener() {
                    @Override
                    public void onNeutral(DialogModel tag) {
                        super.onNeutral(tag);
                        NotificationUtil.openAppSettings(HomeActivity.this);
                    }
                });
        CommonDialogFragment fragment = builder.build();
        DialogHelper.show(this, fragment);
    }
}
