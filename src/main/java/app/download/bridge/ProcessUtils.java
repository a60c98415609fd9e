package app.download.bridge;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.l.c_2;

import java.util.List;

public final class ProcessUtils {

    /**
     * True when the active network is Wi-Fi. A null context or any failure gives false.
     */
    public static boolean isWifi(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * True when both lists hold the same name/value pairs, in any order; two nulls count as equal.
     */
    public static boolean compareHeaders(List<c_2> first, List<c_2> second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null || first.size() != second.size()) {
            return false;
        }
        for (c_2 header : first) {
            boolean found = false;
            for (c_2 other : second) {
                if (TextUtils.equals(header.name, other.name) && TextUtils.equals(header.value, other.value)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
