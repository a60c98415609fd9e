// Stand-in for the socialbase downloader's network quality levels (obfuscated m.d_2), which are
// not served.
package com.ss.android.socialbase.downloader.m;

public enum d_2 {
    UNKNOWN, POOR, MODERATE, GOOD, EXCELLENT
}
