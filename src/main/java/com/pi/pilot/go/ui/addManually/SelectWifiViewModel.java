/*
 * Tracks the current Wi-Fi name, the Wi-Fi connection, the location setting and the permission
 * state as observable fields, and builds a network description from the SSID and password.
 * refreshWifiState rereads all four values. It runs on each network change that NetworkMonitor
 * reports and on each location provider broadcast; both are registered in attachView and removed
 * in destroy. onNext escapes the entered values, picks a security type and passes the WifiBean's
 * string form to the bound MessageListener. The three settings methods open system screens and
 * catch any exception from startActivity.
 */
package com.pi.pilot.go.ui.addManually;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.pi.pilot.go.base.BaseViewModel;
import com.pi.pilot.go.event.WifiBean;
import com.pi.pilot.go.utils.LocationUtils;
import com.pi.pilot.go.utils.StringUtils;

import app.callback.MessageListener;
import com.pi.pilot.core.media.util.LogHelper;
import app.network.NetworkMonitor;
import app.network.WifiUtils;

import permission.PermissionConfig;
import permission.PermissionHelper;

/**
 * Description: viewModel for SelectWifiActivity
 */
public class SelectWifiViewModel extends BaseViewModel<MessageListener> implements NetworkMonitor.NetworkListener {
    public static final String TAG = SelectWifiViewModel.class.getSimpleName();
    public ObservableField<String> ssid = new ObservableField("");
    public ObservableField<String> password = new ObservableField<>("");
    /**
     * In onNext, 1 means an open network; any other value, including the default 0, looks the
     * security type up.
     */
    public ObservableField<Integer> securityMode = new ObservableField<>(0);

    /**
     * These three flags, like ssid, are written only by refreshWifiState.
     */
    public ObservableField<Boolean> wifiPermissionGranted = new ObservableField<>(false);
    public ObservableField<Boolean> locationEnabled = new ObservableField<>(false);
    public ObservableField<Boolean> wifiEnabled = new ObservableField<>(false);

    /**
     * The activity that creates this view model. It is used to register the receiver, start
     * settings screens and query Wi-Fi state.
     */
    public final Context context;

    @Override
    public void onNetworkChanged(boolean b) {
        LogHelper.debug(TAG, "onNetworkStateChanged() isAvailable=" + b);
        refreshWifiState();
    }

    /**
     * Registered in attachView for location provider changes, so toggling location refreshes the
     * flags.
     */
    public final BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogHelper.debug(getTag(), "locationReceiver onReceive()");
            SelectWifiViewModel.this.refreshWifiState();
        }
    };

    public SelectWifiViewModel(Context context) {
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        NetworkMonitor.getInstance().removeListener(this);
        // Throws if attachView never registered the receiver.
        context.unregisterReceiver(locationReceiver);
    }

    public void onNext() {
        WifiBean bean = new WifiBean();
        // The SSID goes through the same escaping as the password. For example, a;b becomes a\;b.
        bean.ssid = escapeSsid(ssid.get());
        int security = securityMode.get();
        // An open network carries no password, so any typed password is dropped.
        if (security == 1) {
            bean.securityType = "nopass";
            bean.password = "";
        } else {
            bean.securityType = WifiUtils.getSecurityForSsid(context, bean.ssid);
            bean.password = escapeSsid(password.get());
        }
        // The WifiBean's string form is the message the listener receives and passes on to the QR
        // screen.
        String json = bean.toString();
        LogHelper.debug(TAG, "onNext() ssid=" + bean.ssid + " securityType=" + bean.securityType);
        if (getView() != null) {
            getView().onMessage(json);
        }
    }

    public void attachView(MessageListener owner) {
        super.bind(owner);
        NetworkMonitor.getInstance().addListener(this);
        IntentFilter filter = new IntentFilter("android.location.PROVIDERS_CHANGED");
        context.registerReceiver(locationReceiver, filter);
    }

    public void setSecurityMode(int mode) {
        securityMode.set(mode);
    }

    public void openWifiSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            // NEW_TASK lets the start work from a non-activity context; the location and app
            // settings starts do not set it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openLocationSettings() {
        try {
            final String ACTION = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
            Intent intent = new Intent(ACTION);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openAppSettings() {
        try {
            final String ACTION = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
            Intent intent = new Intent();
            intent.setAction(ACTION);
            // The package: URI points the details screen at this app.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshWifiState() {
        String wifiName = WifiUtils.getSsid(context);
        // Android reports the placeholder "<unknown ssid>" when the name cannot be read. That
        // case, like an empty name, leaves ssid empty.
        if (!TextUtils.isEmpty(wifiName) && !TextUtils.equals("<unknown ssid>", wifiName)) {
            // Android wraps a UTF-8 SSID in double quotes, so the raw name can arrive as "Home"
            // with quotes included.
            String name = StringUtils.trimQuotes(wifiName);
            this.ssid.set(name);
        } else {
            this.ssid.set("");
        }

        boolean wifiConnected = WifiUtils.isWifiConnected(context);
        this.wifiEnabled.set(wifiConnected);
        boolean isLocationEnabled = LocationUtils.isLocationEnabled(context);
        locationEnabled.set(isLocationEnabled);

        String[] permissions = PermissionConfig.getRequiredPermissions();
        boolean permissionGranted = PermissionHelper.hasPermissions(context, permissions);
        wifiPermissionGranted.set(permissionGranted);
        LogHelper.debug(TAG, "refreshWifi() ssid=" + wifiName
                + " locationEnabled=" + isLocationEnabled
                + " wifiEnabled=" + wifiConnected
                + " hasPermission=" + permissionGranted);
    }

    public static String getTag() {
        return TAG;
    }

    // Escapes the characters that are special in the Wi-Fi QR code format
    public final String escapeSsid(String ssid) {
        // The backslash must be replaced first, or the backslashes added by the later replacements
        // would be doubled. For example, a;b\c becomes a;b\\c and then a\;b\\c, while the reverse
        // order would give a\\;b\\c.
        return ssid.replace("\\", "\\\\")
                .replace(";", "\\;")
                .replace(":", "\\:")
                .replace(",", "\\,")
                .replace("\"", "\\\"");
    }
}
