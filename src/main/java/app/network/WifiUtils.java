/*
 * Stateless helpers over WifiManager. They read the current connection's SSID, classify the
 * security of a scanned network from its capability string, and test whether Wi-Fi has finished
 * associating. Each method fetches WifiManager from the application context on every call.
 * getSecurityForSsid passes the matched capability string to parseSecurityType.
 */
package app.network;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.pi.pilot.go.utils.StringUtils;

import com.pi.pilot.core.media.util.LogHelper;

/**
 * Wi-Fi工具类
 * 提供Wi-Fi相关的工具方法，包括获取SSID、检查Wi-Fi连接状态等
 */
public class WifiUtils {
    public static final String TAG = "b";

    /**
     * 获取当前连接的Wi-Fi SSID
     */
    public static String getSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiConfiguration = null;
        if (wifiManager != null) {
            wifiConfiguration = wifiManager.getConnectionInfo();
        }

        LogHelper.log(TAG, "getSSID info=" + wifiConfiguration);
        // Returns an empty string when the manager or the connection info is null; otherwise it
        // returns the platform SSID string as given, without trimming quotes here.
        return wifiConfiguration == null ? "" : wifiConfiguration.getSSID();
    }

    /**
     * 获取指定SSID的安全类型
     */
    public static String getSecurityForSsid(Context context, String ssid) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Walks the last cached scan results and stops at the first match. Only the scan result's
        // SSID has its quotes trimmed, so the ssid argument is compared exactly as passed.
        for (ScanResult scanResult : wifiManager.getScanResults()) {
            if (TextUtils.equals(StringUtils.trimQuotes(scanResult.SSID), ssid)) {
                LogHelper.log(TAG, "WifiConfiguration scanResult:" + scanResult);
                return parseSecurityType(scanResult.capabilities);
            }
        }
        // Returned when no scan result matches, which is distinct from "nopass" for an open
        // network.
        return "unknown";
    }

    /**
     * 解析Wi-Fi安全类型字符串
     */
    public static String parseSecurityType(String str) {
        if (TextUtils.isEmpty(str)) {
            return "nopass";
        }
        // WPA2 is tested before WPA because any string containing WPA2 also contains WPA. Example:
        // "[WPA2-PSK-CCMP][ESS]" gives WPA2, "[WPA-PSK-TKIP][ESS]" gives WPA, and "[ESS]" gives
        // nopass.
        if (str.contains("WPA2")) {
            return "WPA2";
        } else if (str.contains("WPA")) {
            return "WPA";
        } else if (str.contains("WEP")) {
            return "WEP";
        }
        return "nopass";
    }

    /**
     * 检查Wi-Fi是否已连接
     */
    public static boolean isWifiConnected(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return false;
        }
        if (!wifiManager.isWifiEnabled()) {
            return false;
        }
        WifiInfo wifiConfiguration = wifiManager.getConnectionInfo();
        if (wifiConfiguration == null) {
            return false;
        }

        LogHelper.log(TAG, "isWifiEnabled info=" + wifiConfiguration);
        // Wi-Fi being enabled is not enough: the result is true only when there is a non-empty
        // BSSID and the supplicant state is COMPLETED.
        return !TextUtils.isEmpty(wifiConfiguration.getBSSID()) && wifiConfiguration.getSupplicantState() == SupplicantState.COMPLETED;
    }
}
