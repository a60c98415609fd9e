// Stand-in for the socialbase downloader's network quality levels, which are
// not served.
package com.ss.android.socialbase.downloader.m;

public enum NetworkQuality {
    UNKNOWN, POOR, MODERATE, GOOD, EXCELLENT
}
