/*
 * Holds Wi-Fi credentials and renders them in the WIFI: text form used by network QR codes. For
 * example, ssid Home, password pw and type WPA give WIFI:S:Home;P:pw;T:WPA;;.
 */
package com.pi.pilot.go.event;

import org.jetbrains.annotations.NotNull;

public class WifiBean {

    public String ssid;
    public String password;
    public String securityType;

    @NotNull
    @Override
    public String toString() {
        return "WIFI:S:" +
                ssid  +
                ";P:" +
                password  +
                ";T:" +
                securityType  +
                ";;";
    }
}
