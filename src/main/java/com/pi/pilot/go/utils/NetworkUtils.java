/*
 * Picks a broadcast address. It uses the camera.searchAddress system property when that is set,
 * otherwise the first broadcast address found among the local interfaces, otherwise
 * 255.255.255.255.
 */
package com.pi.pilot.go.utils;

import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

@SuppressWarnings("WeakerAccess")
public class NetworkUtils {
    public static String getBroadcastAddress() throws SocketException {
        if (System.getProperty("camera.searchAddress") != null) return System.getProperty("camera.searchAddress");
        Enumeration<NetworkInterface> temp=NetworkInterface.getNetworkInterfaces();
        InetAddress ip = null;
        while(temp.hasMoreElements()){
            NetworkInterface nif=temp.nextElement();

            // Only IPv4 interface addresses carry a broadcast address; IPv6 ones return null and
            // are skipped. Both loops stop at the first hit, in enumeration order.
            for (InterfaceAddress address : nif.getInterfaceAddresses()) {
                ip = address.getBroadcast();
                if (ip != null)
                    break;
            }
            if (ip !=null)
                break;
        }
        return ip == null ? "255.255.255.255" : ip.getHostAddress();
    }
}
