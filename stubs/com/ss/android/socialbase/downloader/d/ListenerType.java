// Stand-in for the socialbase downloader's listener types, which are not served.
package com.ss.android.socialbase.downloader.d;

public enum ListenerType {
    MAIN, SUB, NOTIFICATION
}
