package app.download.bridge;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.d.ListenerType;
import com.ss.android.socialbase.downloader.l.HttpHeader;

import java.io.Closeable;
import java.io.File;
import java.util.List;

import app.solmevan.HttpConnection;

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
    public static boolean compareHeaders(List<HttpHeader> first, List<HttpHeader> second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null || first.size() != second.size()) {
            return false;
        }
        for (HttpHeader header : first) {
            boolean found = false;
            for (HttpHeader other : second) {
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

    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * 206 (a partial answer) or an Accept-Ranges of bytes.
     */
    public static boolean supportsRanges(int statusCode, String acceptRanges) {
        return statusCode == 206 || "bytes".equalsIgnoreCase(acceptRanges);
    }

    public static String getHeaderValue(HttpConnection connection, String name) {
        return connection == null ? null : connection.getHeader(name);
    }

    /**
     * The Content-Length header, or -1 when it is missing or not a number.
     */
    public static long getContentLength(HttpConnection connection) {
        String value = getHeaderValue(connection, "Content-Length");
        if (TextUtils.isEmpty(value)) {
            return -1;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean isChunked(HttpConnection connection) {
        return "chunked".equalsIgnoreCase(getHeaderValue(connection, "Transfer-Encoding"));
    }

    /**
     * An unknown length (-1) means the body comes in chunks.
     */
    public static boolean isChunkedLength(long contentLength) {
        return contentLength == -1;
    }

    /**
     * The whole length after the slash of a Content-Range such as "bytes 0-99/1000", or -1 when
     * it is unknown ("*") or not a number.
     */
    public static long parseContentRangeLength(String contentRange) {
        int slash = contentRange.lastIndexOf('/');
        try {
            return Long.parseLong(contentRange.substring(slash + 1).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * A task that finished (status -3) but whose file is no longer there must be downloaded again.
     */
    public static boolean needsRedownload(int status, String savePath, String name) {
        return status == -3 && !new File(savePath, name).exists();
    }

    public static ListenerType toListenerType(int ordinal) {
        return ListenerType.values()[ordinal];
    }
}
