// Stand-in for the socialbase downloader's listener kinds (obfuscated d.h_2), which are not served.
package com.ss.android.socialbase.downloader.d;

public enum h_2 {
    MAIN, SUB, NOTIFICATION
}
