/*
 * Reports whether the device's Wi-Fi hotspot is on by calling WifiManager's isWifiApEnabled
 * through reflection; a null WifiManager or any reflection exception gives false.
 */
package com.pi.basic.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

public class WifiApUtils {

    public static boolean isWifiApOn(Context context) {
        WifiManager wifimanager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);

        if (wifimanager != null) {
            try {
                Method method = wifimanager.getClass().getMethod("isWifiApEnabled");
                method.setAccessible(true);
                return (Boolean) method.invoke(wifimanager);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        return false;
    }
}
