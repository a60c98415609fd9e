/*
 * Reports whether location is turned on, choosing the check by Android version and logging the
 * result under the LocationManager class name.
 */
package com.pi.pilot.go.utils;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import com.pi.pilot.core.media.util.LogHelper;

@SuppressWarnings("WeakerAccess")
public class LocationUtils {
    public static final String tag = LocationManager.class.getSimpleName();

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean locationEnabled;
        // API 28 and later expose the system-wide location switch. On older versions, location
        // counts as on when either the GPS provider or the network provider is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationEnabled = locationManager.isLocationEnabled();
        } else {
            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            locationEnabled = gpsEnabled || networkEnabled;
        }
        LogHelper.d(tag, "isLocationEnabled enable=" + locationEnabled);
        return locationEnabled;
    }
}
