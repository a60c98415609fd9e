/*
 * Static logging helpers that send Android Log calls only when one shared, mutable threshold
 * allows, and that prefix the tag; a null message skips logging.
 */
package app.downloader.log;

import android.text.TextUtils;
import android.util.Log;

public class DownloadLogger {
    /**
     * Shared by every caller; a call logs only when this is at or below its level, so the default
     * INFO hides debug and verbose output.
     */
    public static int logLevel = Log.INFO;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * A null or empty tag yields the fixed default tag; otherwise, for example, "net" becomes
     * "Downloader-net".
     */
    public static String buildTag(String info) {
        if (!TextUtils.isEmpty(info)) {
            return "Downloader-" + info;
        }
        return "DownloaderLogger";
    }

    public static void debug(String tag, String message) {
        if (message == null) return;
        if (logLevel <= Log.DEBUG) Log.d(buildTag(tag), message);
    }

    public static void debugDefault(String message) {
        // The default tag is non-empty, so buildTag still prefixes it.
        debug("DownloaderLogger", message);
    }

    public static boolean isDebugEnabled() {
        return logLevel <= Log.DEBUG;
    }

    public static void verbose(String tag, String message) {
        if (message == null) return;
        // Unlike the other levels, the tag goes to Log without the prefix.
        if (logLevel <= Log.VERBOSE) Log.v(tag, message);
    }

    public static void info(String tag, String message) {
        if (message == null) return;
        if (logLevel <= Log.INFO) Log.i(buildTag(tag), message);
    }

    public static void warnDefault(String message) {
        warn("DownloaderLogger", message);
    }

    public static void warn(String tag, String message) {
        if (message == null) return;
        if (logLevel <= Log.WARN) Log.w(buildTag(tag), message);
    }

    public static void error(String tag, String message) {
        if (message == null) return;
        if (logLevel <= Log.ERROR) Log.e(buildTag(tag), message);
    }

    public static void errorWithThrowable(String tag, String message, Throwable e) {
        // Logs when either the message or the throwable is present.
        if (message == null && e == null) return;
        if (logLevel <= Log.ERROR) Log.e(buildTag(tag), message, e);
    }
}
