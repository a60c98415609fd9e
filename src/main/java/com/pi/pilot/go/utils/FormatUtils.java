/*
 * Formats sizes, percentages, clock times and thousands counts as display strings; each method is
 * static, and all size output goes through formatSize.
 */
package com.pi.pilot.go.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {
    public static final String[] UNITS = new String[]{"B", "K", "M", "GB", "T", "P"};

    public static String formatSizeTwoDecimals(float value) {
        return formatSize(2, value);
    }

    public static String formatSizeNoDecimals(float value) {
        return formatSize(0, value);
    }

    public static int percent(long value, long total) {
        int percent = 0;
        // Integer division truncates, so percent(1, 3) gives 33; a zero or negative total gives 0.
        if (total > 0) percent = (int) (value * 100 / total);
        return percent;
    }

    public static String formatTime(long time) {
        // A new SimpleDateFormat is built on each call; the time is read in the default time zone.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
    }

    public static String formatThousands(int value) {
        // Integer division drops the remainder: 1500 gives "1K" and 999 gives "0K".
        return (value / 1000) + "K";
    }

    // the first argument is the starting index into UNITS; output always has two decimals
    public static String formatSize(int decimal, float value) {
        int index = decimal;
        float result = value;
        // Example: formatSize(0, 2048) divides once, giving 2.0 at index 1, so the result is
        // "2.00K"; formatSizeTwoDecimals starts the same value at index 2 and ends at UNITS[3].
        while (result > 1024 && index < UNITS.length) {
            ++index;
            result = result / 1024F;
        }
        return String.format(Locale.getDefault(), "%1$.2f%2$s", result, UNITS[index]);
    }
}
